/*
 * Forwards a single-permission grant to the manager's singleGrantListener, read at call time; the
 * argument is ignored.
 */
package rb;

import tc.j;

public final class SingleGrantDispatcher implements j.c {
    public final PermissionManager permissionManager;

    public SingleGrantDispatcher(PermissionManager permissionManager) {
        this.permissionManager = permissionManager;
    }

    @Override
    public final void a(Object obj) {
        PermissionManager.GrantListener listener = permissionManager.singleGrantListener;
        // With no listener set, the grant is dropped without notice.
        if (listener != null) {
            listener.onGranted();
        }
    }
}
