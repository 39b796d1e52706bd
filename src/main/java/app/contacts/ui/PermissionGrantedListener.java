package app.contacts.ui;

import android.view.View;

import rb.PermissionManager;

public final class PermissionGrantedListener implements PermissionManager.GrantListener {
    public final ContactBackupFragment fragment;

    public PermissionGrantedListener(ContactBackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGranted() {
        // The permission prompt is hidden before the views update and the contacts
        // load.
        fragment.permissionView.setVisibility(View.GONE);
        fragment.updateViews();
        fragment.backupManager.refresh();
    }
}
