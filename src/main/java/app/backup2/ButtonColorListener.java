/*
 * Recolours the positive button of an AlertDialog with the app's accent color when the dialog
 * appears. The buttons only exist once the dialog is shown.
 */
package app.backup2;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

public final class ButtonColorListener implements DialogInterface.OnShowListener {
    public final BackupListFragment owner;
    public final AlertDialog dialog;

    public ButtonColorListener(BackupListFragment owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onShow(DialogInterface shownDialog) {
        // The color is resolved from the owner's context at show time.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(this.owner.getContext(), R.color.colorAccent));
    }
}
