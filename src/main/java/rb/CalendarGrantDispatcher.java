/*
 * Implements j.c by forwarding every call of a to PermissionManager's calendar grant listener. The
 * argument is ignored, and the outcome depends only on that one field.
 */
package rb;

import tc.j;

public final class CalendarGrantDispatcher implements j.c {
    public final PermissionManager permissionManager;

    public CalendarGrantDispatcher(PermissionManager permissionManager) {
        this.permissionManager = permissionManager;
    }

    @Override
    public final void a(Object obj) {
        // Only calendarGrantListener is notified; it is read at call time and skipped when null.
        PermissionManager.GrantListener listener = permissionManager.calendarGrantListener;
        if (listener != null) {
            listener.onGranted();
        }
    }
}
