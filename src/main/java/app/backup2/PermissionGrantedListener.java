package app.backup2;

import android.view.View;

import app.backup.CallLogManager;
import rb.PermissionManager;

public final class PermissionGrantedListener implements PermissionManager.GrantListener {
    public final BackupListFragment owner;

    public PermissionGrantedListener(BackupListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onGranted() {
        // On grant, this hides the permission prompt, shows progress and starts loading call logs
        // in a background task.
        BackupListFragment owner = this.owner;
        owner.permissionView.setVisibility(View.GONE);
        owner.showProgress();
        CallLogManager manager = owner.backupHelper.callLogManager;
        manager.new LoadTask(null).execute(new String[0]);
    }
}
