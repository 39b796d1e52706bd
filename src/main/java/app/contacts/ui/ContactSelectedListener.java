/*
 * Opens the restore dialog for a tapped backup file in the contacts list. The dialog's restore
 * action is a VcardShareAction that carries the fragment and the chosen file.
 */
package app.contacts.ui;

import callback.ItemClickListener;
import dialogs.ContactsRestoreDialog;
import model.BackupFile;

public final class ContactSelectedListener implements ItemClickListener {
    public final ContactsListFragment fragment;

    public ContactSelectedListener(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(BackupFile backupFile) {
        ContactsListFragment fragment = this.fragment;
        ContactsRestoreDialog dialog = new ContactsRestoreDialog();
        dialog.restoreListener = new VcardShareAction(fragment, backupFile);
        // The tag names the dialog in the parent fragment manager.
        dialog.show(fragment.getParentFragmentManager(), "ContactsRestoreDialog");
    }
}
