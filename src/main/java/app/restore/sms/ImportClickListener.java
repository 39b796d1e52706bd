package app.restore.sms;

import android.view.View;

import rb.PermissionManager;

public final class ImportClickListener implements View.OnClickListener {
	public final SmsBackupFragment owner;

	public ImportClickListener(SmsBackupFragment f) {
		owner = f;
	}

	@Override public final void onClick(View view) {
		SmsBackupFragment owner = this.owner;
		PermissionManager permissions = PermissionManager.getInstance();
		// Set before request so the grant reaches this fragment. Each click replaces the previous
		// listener.
		permissions.multiGrantListener2 = new PermissionGrantedListener(owner);
		permissions.multiRequester2.request();
	}
}
