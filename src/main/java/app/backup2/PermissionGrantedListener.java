/*
 * Starts loading the call log once call log permission is granted. It hides the ad container,
 * shows a progress dialog, then runs LoadLogsTask with no arguments.
 */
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
        BackupListFragment owner = this.owner;
        owner.adContainer.setVisibility(View.GONE);
        owner.showProgressDialog();
        CallLogManager manager = owner.helper.manager;
        // LoadLogsTask is an inner class, so it is created bound to this manager.
        manager.new LoadLogsTask(null).execute(new String[0]);
    }
}
