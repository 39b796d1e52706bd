package rb;

import tc.j;

public final class MultiGrantDispatcherFour implements j.c {
    public final PermissionManager permissionManager;

    public MultiGrantDispatcherFour(PermissionManager permissionManager) {
        this.permissionManager = permissionManager;
    }

    @Override
    public final void a(Object obj) {
        PermissionManager permissionManager = this.permissionManager;
        // Only multiGrantListener4 is notified; it is read when invoked, and a null listener is
        // skipped.
        PermissionManager.GrantListener listener = permissionManager.multiGrantListener4;
        if (listener != null) {
            listener.onGranted();
        }
    }
}
