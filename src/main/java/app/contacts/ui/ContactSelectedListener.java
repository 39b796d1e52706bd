package app.contacts.ui;

import callback.ItemClickListener;
import dialogs.ContactsRestoreDialog;
import model.BackupFile;

/**
 * Handles a tap on a backup row by showing a restore dialog for that file.
 */
public final class ContactSelectedListener implements ItemClickListener {
    public final ContactsListFragment fragment;

    public ContactSelectedListener(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(Object obj) {
        ContactsListFragment fragment = this.fragment;
        // Adapter items are BackupFile instances, so the cast holds for this adapter.
        BackupFile backupFile = (BackupFile) obj;
        ContactsRestoreDialog dialog = new ContactsRestoreDialog();
        // The listener must be set before show so that the restore button reaches this file.
        dialog.restoreListener = new VcardShareAction(fragment, backupFile);
        dialog.show(fragment.getParentFragmentManager(), "ContactsRestoreDialog");
    }
}
