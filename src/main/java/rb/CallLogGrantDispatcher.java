/*
 * Implements j.c so that each call of a reaches the call-log grant listener stored in
 * PermissionManager. The object passed to a is never read.
 */
package rb;

import tc.j;

public final class CallLogGrantDispatcher implements j.c {
    public final PermissionManager permissionManager;

    public CallLogGrantDispatcher(PermissionManager permissionManager) {
        this.permissionManager = permissionManager;
    }

    @Override
    public final void a(Object obj) {
        // Only callLogGrantListener is notified; it is read when invoked, and a null listener is
        // skipped.
        PermissionManager.GrantListener listener = permissionManager.callLogGrantListener;
        if (listener != null) {
            listener.onGranted();
        }
    }
}
