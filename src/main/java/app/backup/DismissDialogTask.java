/*
 * Closes the job's own progress dialog, the one showProgress creates, when one exists. The
 * fragment's dialog is closed by the done tasks.
 */
package app.backup;

import android.app.ProgressDialog;

public final class DismissDialogTask implements Runnable {
    public final ContactBackupJob owner;

    public DismissDialogTask(ContactBackupJob owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ProgressDialog progressDialog = this.owner.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
