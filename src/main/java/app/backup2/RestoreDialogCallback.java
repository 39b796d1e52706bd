/*
 * Turns a tap on a backup file into a confirmation dialog. The dialog's listener is bound to that
 * file, so confirming restores it.
 */
package app.backup2;

import app.dialog.CallRestoreDialog;
import callback.ItemClickListener;
import model.BackupFile;

public final class RestoreDialogCallback implements ItemClickListener {
    public final CallLogFragment owner;

    public RestoreDialogCallback(CallLogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(BackupFile entry) {
        CallRestoreDialog dialog = new CallRestoreDialog();
        dialog.listener = new RestoreStartListener(this.owner, entry);
        // The parent fragment manager shows the dialog with this tag.
        dialog.show(this.owner.getParentFragmentManager(), "CallRestoreDialog");
    }
}
