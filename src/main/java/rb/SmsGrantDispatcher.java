/*
 * Implements j.c so that every call of a fires PermissionManager's SMS grant listener. The
 * argument object is ignored, and the manager is the only state.
 */
package rb;

import tc.j;

public final class SmsGrantDispatcher implements j.c {
    public final PermissionManager permissionManager;

    public SmsGrantDispatcher(PermissionManager permissionManager) {
        this.permissionManager = permissionManager;
    }

    @Override
    public final void a(Object obj) {
        // Only smsGrantListener is notified; reading it at call time picks up listeners set
        // later, null skips.
        PermissionManager.GrantListener listener = permissionManager.smsGrantListener;
        if (listener != null) {
            listener.onGranted();
        }
    }
}
