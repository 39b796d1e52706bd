/*
 * On confirm, closes the dialog, shows the fragment's progress view and starts a
 * DefaultSmsRoleTask on the fragment's backup manager.
 */
package app.restore.sms;

import android.content.DialogInterface;

import app.backup.SmsBackupManager;

public final class DialogConfirmListener  implements DialogInterface.OnClickListener {
	public final BackupFragment owner;

	public DialogConfirmListener(BackupFragment f) {
		owner = f;
	}

	@Override public final void onClick(DialogInterface dialogInterface, int i) {
		BackupFragment owner = this.owner;

		dialogInterface.cancel();
		owner.showProgress();
		SmsBackupManager manager = owner.backupHost.manager;
		// Created through manager.new, so the task belongs to that manager.
		manager.new DefaultSmsRoleTask(null).execute(new String[0]);
	}
}
