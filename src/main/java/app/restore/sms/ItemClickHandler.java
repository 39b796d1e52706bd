package app.restore.sms;

import dialogs.ConfirmDialog;
import listeners.ItemClickCallback;
import model.BackupFile;

public final class ItemClickHandler implements ItemClickCallback {

    public final BackupFilesFragment owner;

    public ItemClickHandler(BackupFilesFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(Object item) {
        BackupFilesFragment owner = this.owner;
        // Items must be BackupFile, or the cast throws. Restoring starts only after the user
        // confirms.
        BackupFile sms = (BackupFile) item;
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.listener = new ImportConfirmCallback(owner, sms);
        dialog.show(owner.getParentFragmentManager(), "SmsRestoreDialog");
    }
}
