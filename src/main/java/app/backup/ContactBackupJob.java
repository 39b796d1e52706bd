/*
 * Shared state for contact export and delete work: the context, the main-looper handler that
 * worker runnables post to, the job's own progress dialog, and the path of the last export file.
 * ContactExportTask, ContactDeleteTask, ContactProgressTask, DismissDialogTask,
 * ContactListCallback and the two done tasks each hold this object as owner.
 */
package app.backup;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import app.contacts.ui.ContactBackupFragment;
import model.ContactItem;
import presenter.ContactBackupPresenter;

public class ContactBackupJob {
    public Context context;
    /**
     * Set by ContactExportTask before it writes, and read by ContactExportDoneTask for the "saved
     * to" message.
     */
    public String backupPath;
    public ProgressDialog progressDialog;
    public Handler handler = new Handler(Looper.getMainLooper());
    public int total;
    /**
     * ContactExportTask uses it to show an error dialog when it has no callback. The done tasks go
     * through host.fragment instead.
     */
    public final ContactBackupFragment fragment;
    public ContactBackupPresenter host;

    public ContactBackupJob(Context context, ContactBackupFragment frag, ContactBackupPresenter host) {
        this.context = context;
        this.host = host;
        this.fragment = frag;
    }

    /**
     * Shows a non-cancelable horizontal bar whose maximum is the contact count.
     * ContactProgressTask values 1 to N then fill it. Each call replaces the previous dialog
     * reference.
     */
    public void showProgress(ArrayList<ContactItem> contacts) {
        progressDialog = new ProgressDialog(context);
        int max = contacts.size();
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setMax(max);
        progressDialog.show();
    }
}
