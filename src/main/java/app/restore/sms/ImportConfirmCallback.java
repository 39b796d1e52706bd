/*
 * Runs once the user confirms a restore: it shows a blocking progress dialog on the fragment, then
 * starts an XmlReadThread for the chosen file with a BackupFileCallback for that same file.
 */
package app.restore.sms;

import android.app.ProgressDialog;
import android.graphics.Color;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import app.util.AppUtils;
import dialog.AlertDialogBuilder;
import model.BackupFile;

public final class ImportConfirmCallback implements AlertDialogBuilder.ConfirmListener {

    public final BackupFilesFragment owner;
    public final BackupFile item;

    public ImportConfirmCallback(BackupFilesFragment owner, BackupFile item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onConfirm() {
        BackupFilesFragment owner = this.owner;
        BackupFile item = this.item;
        // Kept in owner.progressDialog, replacing any dialog held there before.
        owner.progressDialog = new ProgressDialog(owner.getActivity());
        AppUtils.setWindowBackground(Color.TRANSPARENT, owner.progressDialog.getWindow());
        owner.progressDialog.setIndeterminate(true);
        // Not cancelable, so the user cannot dismiss it while the file is read.
        owner.progressDialog.setCancelable(false);
        owner.progressDialog.show();
        // Called after show, because showing builds the default progress content; setting the
        // layout afterwards replaces it.
        owner.progressDialog.setContentView(R.layout.dialog_progress);
        BackupFileCallback callback = new BackupFileCallback(owner, item);
        new XmlReadThread(owner, item, callback).start();
    }
}
