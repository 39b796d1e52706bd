/*
 * Runs after storage permission is granted and replays a click on AppListFragment's static
 * floating button.
 */
package app.list;

import rb.PermissionManager;

public final class GrantedOpenerScan implements PermissionManager.GrantListener {
    public static final GrantedOpenerScan instance = new GrantedOpenerScan();

    @Override
    public final void onGranted() {
        AppListFragment.floatingButton.performClick();
    }
}
