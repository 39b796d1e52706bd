/*
 * Tints the positive button of an alert dialog with the accent colour once the dialog is shown,
 * reading the colour through the owning fragment's context.
 */
package app.contacts.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

public final class ButtonColorListener implements DialogInterface.OnShowListener {
    /**
     * Supplies the context for the colour lookup, so the fragment must still be attached when the
     * dialog appears, since getContext returns null otherwise.
     */
    public final ContactBackupFragment fragment;
    public final AlertDialog dialog;

    public ButtonColorListener(ContactBackupFragment fragment, AlertDialog alertDialog) {
        this.fragment = fragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // This must run on show, because AlertDialog.getButton returns null before then.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.colorAccent));
    }
}
