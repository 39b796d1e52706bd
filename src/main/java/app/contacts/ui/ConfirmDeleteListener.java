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
        // The static selection shared across fragments is handed to the job.
        ArrayList<ContactItem> contacts = ContactBackupFragment.selectedContacts;
        // The contacts must be set on the job before the task starts, because the task reads them
        // from the job.
        ContactBackupJob job = backupManager.job;
        job.setContacts(contacts);
        // The delete runs off the main thread.
        new Thread(new ContactDeleteTask(job)).start();
    }
}
