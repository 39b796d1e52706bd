/*
 * Handles a tap on a backup file by opening a dialog with the restore prompt; confirming hands
 * that same file to an ImportConfirmCallback.
 */
package app.restore.sms;

import androidx.appcompat.app.AppCompatActivity;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import callback.ItemClickListener;
import dialog.AlertDialogBuilder;
import model.BackupFile;

public final class ItemClickHandler implements ItemClickListener {

    public final BackupFilesFragment owner;

    public ItemClickHandler(BackupFilesFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(BackupFile item) {
        BackupFilesFragment owner = this.owner;
        // Restoring starts only after the user confirms.
        AlertDialogBuilder dialog = new AlertDialogBuilder((AppCompatActivity) owner.getActivity());
        // The listener is set before show, so the confirm action already has it.
        dialog.listener = new ImportConfirmCallback(owner, item);
        dialog.show(owner.getString(R.string.sms_restore_confirm));
    }
}
