/*
 * Keeps one lazily created process-wide instance holding the permission names the app uses, grant
 * listeners and requesters for each area, and checks for whether each area's permissions are held.
 * Each has* check joins j.a results for that area's names with short-circuit AND.
 * resolvePermissions appends the storage name only when hasStoragePermission is false. Nothing in
 * this class assigns the listener or requester fields.
 */
package rb;

import android.content.Context;

import com.zipoapps.permissions.MultiplePermissionsRequester;
import com.zipoapps.permissions.PermissionRequester;

import tc.j;

public class PermissionManager {
    /**
     * Nine names covering storage, contacts, SMS, calendar, call log and calling; READ_SMS is the
     * only SMS entry.
     */
    public static final String[] requiredPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS", "android.permission.READ_SMS", "android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR", "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG", "android.permission.CALL_PHONE"};
    public static PermissionManager instance;
    public GrantListener calendarGrantListener;
    public GrantListener contactsGrantListener;
    public GrantListener smsGrantListener;
    public GrantListener callLogGrantListener;
    public MultiplePermissionsRequester calendarRequester;
    public MultiplePermissionsRequester contactsRequester;
    public MultiplePermissionsRequester smsRequester;
    public MultiplePermissionsRequester callLogRequester;
    /**
     * SingleGrantDispatcher reads this field each time it fires, so replacing it takes effect on
     * the next grant.
     */
    public GrantListener singleGrantListener;
    public PermissionRequester storageRequester;

    public interface GrantListener {
        void onGranted();
    }

    /**
     * The method and the inner block lock the same class object, which is reentrant, so only the
     * first caller creates the instance and later callers get the same one.
     */
    public static synchronized PermissionManager getInstance() {
        synchronized (PermissionManager.class) {
            if (instance == null) {
                instance = new PermissionManager();
            }
        }
        return instance;
    }

    // Adds the storage permission to the requested ones when it is not granted yet.
    public final String[] resolvePermissions(Context context, String[] permissions) {
        // Example: with two names and storage not held, a three-slot array gets both names in
        // order and WRITE_EXTERNAL_STORAGE last, leaving the input array unchanged; an empty input
        // yields just the storage name, and a name already present is appended again. When storage
        // is held the same array is returned.
        if (!hasStoragePermission(context)) {
            String[] withStorage = new String[permissions.length + 1];
            for (int i = 0; i < permissions.length; i++) {
                withStorage[i] = permissions[i];
            }
            withStorage[withStorage.length - 1] = "android.permission.WRITE_EXTERNAL_STORAGE";
            permissions = withStorage;
        }
        return permissions;
    }

    public boolean hasCalendarPermissions(Context context) {
        // True only when j.a is true for both calendar names; the second is not checked once the
        // first is false.
        return j.a(context, "android.permission.READ_CALENDAR") && j.a(context, "android.permission.WRITE_CALENDAR");
    }

    public boolean hasCallLogPermissions(Context context) {
        // All three names must pass, so CALL_PHONE is part of the call-log check.
        return j.a(context, "android.permission.READ_CALL_LOG") && j.a(context, "android.permission.WRITE_CALL_LOG") && j.a(context, "android.permission.CALL_PHONE");
    }

    public boolean hasContactsPermissions(Context context) {
        return j.a(context, "android.permission.READ_CONTACTS") && j.a(context, "android.permission.WRITE_CONTACTS");
    }

    public boolean hasSmsPermissions(Context context) {
        return j.a(context, "android.permission.READ_SMS");
    }

    public boolean hasStoragePermission(Context context) {
        return j.a(context, "android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
