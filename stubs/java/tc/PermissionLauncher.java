package tc;

import android.app.Activity;

/**
 * Stand-in for the premium SDK's permission check before a launch.
 */
public final class PermissionLauncher {
    private PermissionLauncher() {
    }

    public static boolean checkPermission(Activity activity, String permission) {
        return j.a(activity, permission);
    }
}
