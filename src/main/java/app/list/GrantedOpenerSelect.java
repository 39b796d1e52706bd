/*
 * Runs after storage permission is granted and replays a click on AppBackupFragment's static
 * floating action button.
 */
package app.list;

import rb.PermissionManager;

public final class GrantedOpenerSelect implements PermissionManager.GrantListener {
    public static final GrantedOpenerSelect instance = new GrantedOpenerSelect();

    @Override
    public final void onGranted() {
        AppBackupFragment.floatingActionButton.performClick();
    }
}
