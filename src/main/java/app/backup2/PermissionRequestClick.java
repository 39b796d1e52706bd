package app.backup2;

import android.view.View;

import rb.PermissionManager;

public final class PermissionRequestClick implements View.OnClickListener {
    public final BackupListFragment owner;

    public PermissionRequestClick(BackupListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PermissionManager manager = PermissionManager.getInstance();
        // The manager holds a single grant listener. It is set before requesting so the result
        // reaches this fragment; the last one set wins.
        manager.grantListener = new PermissionGrantedListener(this.owner);
        manager.requester.request();
    }
}
