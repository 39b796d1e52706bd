package app.restore.sms;

import android.content.DialogInterface;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_floatinActionButton.BR_RapidFloatingActionButton;

/**
 * Shared stateless instance. Any button cancels the dialog.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
	public static final CancelClickListener INSTANCE = new CancelClickListener();

	@Override public final void onClick(DialogInterface dialog, int which) {
		BR_RapidFloatingActionButton fab = BackupFragment.rapidFab;
		// Cancel rather than dismiss, so any cancel listener on the dialog also runs.
		dialog.cancel();
	}
}
