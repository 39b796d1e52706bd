package app.backup2;

import app.callback.ResultCallback;
import app.dialog.CallRestoreDialog;
import app.model.BackupFile;

public final class RestoreDialogCallback implements ResultCallback {
    public final CallLogFragment owner;

    public RestoreDialogCallback(CallLogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(Object value) {
        // The adapter reports the tapped backup. Confirming the dialog then starts restoring that
        // file through RestoreStartListener.
        BackupFile entry = (BackupFile) value;
        CallRestoreDialog dialog = new CallRestoreDialog();
        dialog.listener = new RestoreStartListener(this.owner, entry);
        dialog.show(this.owner.getParentFragmentManager(), "CallRestoreDialog");
    }
}
