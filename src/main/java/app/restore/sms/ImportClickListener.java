/*
 * On click, registers a PermissionGrantedListener for the owning fragment, then asks for SMS
 * permission.
 */
package app.restore.sms;

import android.view.View;

import rb.PermissionManager;

public final class ImportClickListener implements View.OnClickListener {
	public final BackupFragment owner;

	public ImportClickListener(BackupFragment f) {
		owner = f;
	}

	@Override public final void onClick(View view) {
		PermissionManager permissions = PermissionManager.getInstance();
		// Set before the request, so the grant callback reaches this fragment.
		permissions.smsGrantListener = new PermissionGrantedListener(owner);
		permissions.smsRequester.request();
	}
}
