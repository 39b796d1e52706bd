package app.restore.sms;

import android.content.DialogInterface;

import app.backup.SmsBackupManager;

public final class DialogConfirmListener  implements DialogInterface.OnClickListener {
	public final SmsBackupFragment owner;

	public DialogConfirmListener(SmsBackupFragment f) {
		owner = f;
	}

	/**
	 * Closes the confirmation, shows progress, then starts the delete task bound to the fragment's
	 * backup manager.
	 */
	@Override public final void onClick(DialogInterface dialogInterface, int i) {
		SmsBackupFragment owner = this.owner;

		dialogInterface.cancel();
		owner.showProgress();
		SmsBackupManager manager = owner.smsManager.backupManager;
		manager.new DeleteBackupsTask(null).execute(new String[0]);
	}
}
