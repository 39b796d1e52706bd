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
        // The call-log requester reports to callLogGrantListener. It is set before requesting so the result
        // reaches this fragment; the last one set wins.
        manager.callLogGrantListener = new PermissionGrantedListener(this.owner);
        manager.callLogRequester.request();
    }
}
