package app.restore.sms;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

public final class DialogShowListener implements AlertDialog.OnShowListener {
	public final BackupFragment fragment;
	public final AlertDialog dialog;

	public DialogShowListener(BackupFragment f, AlertDialog d) {
		fragment = f;
		dialog = d;
	}

	/**
	 * getButton returns null until the dialog is shown, so the colour of the positive button is
	 * applied here.
	 */
	@Override public final void onShow(DialogInterface dialogInterface) {
		// The fragment must still be attached, since getContext returns null after it is detached.
		this.dialog.getButton(DialogInterface.BUTTON_POSITIVE)
				.setTextColor(ContextCompat.getColor(fragment.getContext(),
						R.color.colorAccent));
	}
}
