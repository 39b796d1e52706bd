/*
 * Main-thread update that moves the job's progress bar to one fixed value. ContactExportTask posts
 * one per contact, with values 1 to N. The null check skips the update when no dialog was shown.
 */
package app.backup;

import android.app.ProgressDialog;

public final class ContactProgressTask implements Runnable {
    public final ContactBackupJob owner;
    public final int progress;

    public ContactProgressTask(ContactBackupJob owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public final void run() {
        ProgressDialog progressDialog = owner.progressDialog;

        if (progressDialog != null) {
            progressDialog.setProgress(progress);
        }
    }
}
