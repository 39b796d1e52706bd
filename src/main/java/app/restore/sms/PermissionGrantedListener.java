package app.restore.sms;

import android.view.View;

import app.backup.SmsBackupManager;
import rb.PermissionManager;

public final class PermissionGrantedListener implements PermissionManager.GrantListener {
    public final SmsBackupFragment owner;

    public PermissionGrantedListener(SmsBackupFragment f) {
        owner = f;
    }

    /**
     * Hides the permission prompt and shows progress before the backup task starts. The task is an
     * inner class bound to this manager.
     */
    @Override public final void onGranted() {
        SmsBackupFragment owner = this.owner;
        owner.permissionView.setVisibility(View.GONE);
        owner.showProgress();
        SmsBackupManager manager = owner.smsManager.backupManager;
        manager.new BackupTask(null).execute(new String[0]);
    }
}
