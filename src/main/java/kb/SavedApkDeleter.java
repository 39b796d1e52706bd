/*
 * Starts deleting the selected saved APKs. It counts the selected rows, shows a non-cancelable
 * horizontal progress dialog with that maximum, and then runs the deleter and the poller on two
 * separate threads that share one progress state.
 */
package kb;

import android.app.Activity;
import android.app.ProgressDialog;

import java.util.ArrayList;

import app.backup.BackupFileDeleter;
import app.backup.BackupProgressState;
import app.backup.DeleteProgressPoller;
import app.list.AppBackupFragment;
import model.AppEntry;
import model.ApkInfo;

/**
 * Deletes the selected saved APKs of the saved-backups tab: a progress dialog counts the deleted
 * files while BackupFileDeleter deletes them and DeleteProgressPoller waits for the count, then
 * the tab refreshes.
 */
public class SavedApkDeleter {
    public final AppBackupFragment owner;

    public SavedApkDeleter(AppBackupFragment owner) {
        this.owner = owner;
    }

    public void deleteSelected(ArrayList<AppEntry> apps, ArrayList<ApkInfo> entries, Activity activity) {
        // This count sets both the dialog's maximum and the number the poller waits for; for
        // example, 3 selected of 10 apps gives a maximum of 3.
        int total = 0;
        for (AppEntry app : apps) {
            if (app.selected) {
                total++;
            }
        }
        BackupProgressState state = new BackupProgressState(activity, this);
        state.dialog = new ProgressDialog(activity);
        state.dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        state.dialog.setTitle(owner.title);
        state.dialog.setMax(total);
        // Not cancelable, so the dialog stays up until the background threads finish with it.
        state.dialog.setCancelable(false);
        state.dialog.show();
        new Thread(new BackupFileDeleter(state, apps, activity, entries)).start();
        new Thread(new DeleteProgressPoller(state, total)).start();
    }
}
