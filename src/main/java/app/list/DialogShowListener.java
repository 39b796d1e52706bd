package app.list;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import java.util.Objects;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final AppBackupFragment fragment;

    public DialogShowListener(AppBackupFragment fragment, AlertDialog alertDialog) {
        this.fragment = fragment;
        this.dialog = alertDialog;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        Objects.requireNonNull(fragment);
        // Dialog buttons exist only once it is shown, hence onShow. The positive button is
        // recoloured using the fragment's context.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(fragment.getContext(), R.color.colorAccent));
    }
}
