/*
 * After SMS permission is granted, hides the fragment's permission view, shows its progress view
 * and starts an SmsReadTask on the backup manager.
 */
package app.restore.sms;

import android.view.View;

import app.backup.SmsBackupManager;
import rb.PermissionManager;

public final class PermissionGrantedListener implements PermissionManager.GrantListener {
    public final BackupFragment owner;

    public PermissionGrantedListener(BackupFragment f) {
        owner = f;
    }

    @Override public final void onGranted() {
        BackupFragment owner = this.owner;
        owner.permissionView.setVisibility(View.GONE);
        owner.showProgress();
        SmsBackupManager manager = owner.backupHost.manager;
        // The task is an inner task of that manager, run with a null argument and no parameters.
        manager.new SmsReadTask(null).execute(new String[0]);
    }
}
