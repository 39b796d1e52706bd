package app.contacts.ui;

import android.content.DialogInterface;

import java.util.ArrayList;

import app.backup.ContactBackupJob;
import app.backup.ContactDeleteTask;
import model.ContactItem;
import presenter.ContactBackupPresenter;

public final class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final ContactBackupFragment fragment;

    public ConfirmDeleteListener(ContactBackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ContactBackupFragment fragment = this.fragment;
        dialogInterface.cancel();
        ContactBackupPresenter backupManager = fragment.backupManager;
        // The static list shared across fragments sizes the job's progress bar.
        ArrayList<ContactItem> contacts = ContactBackupFragment.contacts;
        // The progress bar is shown before the task starts, because the task's last step dismisses
        // it.
        ContactBackupJob job = backupManager.job;
        job.showProgress(contacts);
        // The delete runs off the main thread.
        new Thread(new ContactDeleteTask(job)).start();
    }
}
