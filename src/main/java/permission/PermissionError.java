/*
 * Carries the name of the one permission that a request did not grant.
 */
package permission;

/**
 * Why a permission request did not grant: the permission that is missing.
 */
public class PermissionError {
    public final String permission;

    public PermissionError(String permission) {
        this.permission = permission;
    }
}
