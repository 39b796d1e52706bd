/*
 * Implements j.c by relaying each a call to PermissionManager's contacts grant listener. The
 * object argument plays no part, and there is no other state.
 */
package rb;

import tc.j;

public final class ContactsGrantDispatcher implements j.c {
    public final PermissionManager permissionManager;

    public ContactsGrantDispatcher(PermissionManager permissionManager) {
        this.permissionManager = permissionManager;
    }

    @Override
    public final void a(Object obj) {
        // Only contactsGrantListener is notified, read at call time so a later listener still fires;
        // null skips.
        PermissionManager.GrantListener listener = permissionManager.contactsGrantListener;
        if (listener != null) {
            listener.onGranted();
        }
    }
}
