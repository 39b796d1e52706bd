package app.contacts.ui;

import rb.PermissionManager;

public final class PermissionGrantedListener implements PermissionManager.GrantListener {
    public final ContactBackupFragment fragment;

    public PermissionGrantedListener(ContactBackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGranted() {
        // 8 is View.GONE. The permission prompt is hidden before the views update and the contacts
        // load.
        fragment.permissionView.setVisibility(8);
        fragment.updateViews();
        fragment.backupManager.refresh();
    }
}
