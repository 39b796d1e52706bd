package permission;

import androidx.annotation.Nullable;

/**
 * Outcome of the storage permission request made through Analytics.requestStoragePermission.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied(@Nullable PermissionError error);
}
