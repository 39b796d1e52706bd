/*
 * Singleton settings callback for a single request: it casts the first argument to
 * PermissionRequester and may call c with the permission_required, permission_storage_message,
 * open_settings and later strings.
 */
package rb;

import com.zipoapps.permissions.PermissionRequester;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import tc.j;

public final class SingleSettingsPrompt implements j.a {
    public static final SingleSettingsPrompt INSTANCE = new SingleSettingsPrompt();

    @Override
    public final void a(Object obj, Object obj2) {
        PermissionRequester permissionRequester = (PermissionRequester) obj;
        // Only a true second argument leads to c; false does nothing, and null throws on unboxing.
        if (((Boolean) obj2).booleanValue()) {
            permissionRequester.c(R.string.permission_required, R.string.permission_storage_message, R.string.open_settings, R.string.later);
        }
    }
}
