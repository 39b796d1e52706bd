/*
 * backupSelected opens a progress dialog sized to the selection and shows the shared loading view.
 * It then starts two threads that share one ProgressHolder: one copies the APKs and one waits for
 * the count. Nothing here blocks the caller.
 */
package selection;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.View;

import java.util.ArrayList;

import app.backup.ApkBackupTask;
import app.backup.ProgressHolder;
import app.backup.ProgressWaitTask;
import app.list.AppBackupFragment;
import app.list.AppListFragment;
import callback.DataCallback;
import loader.DataLoader;

/**
 * Starts the backup of the selected installed apps: a progress dialog counts the copied APKs
 * while ApkBackupTask copies them and ProgressWaitTask waits for the count.
 */
public class AppSelectionHelper {
    public final Activity activity;
    public final AppListFragment fragment;

    public AppSelectionHelper(Activity activity, AppListFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /**
     * The activity parameter shadows the field and is the one used for the dialog and both tasks.
     * The size of the raw selected list sets both the dialog maximum and the count that
     * ProgressWaitTask is given.
     */
    public void backupSelected(ArrayList selected, Activity activity, DataCallback callback, DataLoader loader) {
        ProgressHolder holder = new ProgressHolder(activity, this);
        holder.progressDialog = new ProgressDialog(activity);
        holder.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        holder.progressDialog.setTitle(fragment.operationTitle);
        // With 3 apps selected the bar has 3 steps; an empty selection gives a maximum of 0.
        holder.progressDialog.setMax(selected.size());
        // Not cancelable, so the user cannot dismiss it while the two threads are still running.
        holder.progressDialog.setCancelable(false);
        holder.progressDialog.show();
        AppBackupFragment.loadingView.setVisibility(View.VISIBLE);
        // The threads start without waiting on each other and coordinate only through holder.
        new Thread(new ApkBackupTask(holder, activity, selected, new ArrayList(), new ArrayList(), callback)).start();
        new Thread(new ProgressWaitTask(holder, selected.size(), loader)).start();
    }
}
