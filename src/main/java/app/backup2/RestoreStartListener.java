/*
 * Starts a restore after the user confirms. It shows an indeterminate progress dialog that the
 * back button can't dismiss, then starts a RestoreThread. The dialog is stored on the fragment so
 * RestoreCallback can dismiss it when the thread reports back.
 */
package app.backup2;

import android.app.ProgressDialog;
import android.graphics.Color;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import app.dialog.CallRestoreDialog;
import app.util.AppUtils;
import model.BackupFile;

public final class RestoreStartListener implements CallRestoreDialog.Listener {
    public final CallLogFragment owner;
    public final BackupFile entry;

    public RestoreStartListener(CallLogFragment owner, BackupFile entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void onRestoreStart() {
        CallLogFragment owner = this.owner;
        owner.progressDialog = new ProgressDialog(owner.getActivity());
        // The window background is transparent so only the custom layout below is visible.
        AppUtils.setWindowBackground(Color.TRANSPARENT, owner.progressDialog.getWindow());
        owner.progressDialog.setIndeterminate(true);
        owner.progressDialog.setCancelable(false);
        owner.progressDialog.show();
        // setContentView comes after show so the custom layout replaces the content the dialog
        // builds when first shown.
        owner.progressDialog.setContentView(R.layout.dialog_progress);
        RestoreCallback callback = new RestoreCallback(owner, this.entry);
        new RestoreThread(owner, this.entry, callback).start();
    }
}
