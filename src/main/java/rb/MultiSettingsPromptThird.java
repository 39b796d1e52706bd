/*
 * Stateless singleton settings callback for a multi-permission request; the first argument is cast
 * to the requester and the second is ignored.
 */
package rb;

import com.zipoapps.permissions.MultiplePermissionsRequester;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import tc.j;

public final class MultiSettingsPromptThird implements j.b {
    public static final MultiSettingsPromptThird INSTANCE = new MultiSettingsPromptThird();

    @Override
    public final void a(Object obj, Object obj2, Object obj3) {
        MultiplePermissionsRequester multiplePermissionsRequester = (MultiplePermissionsRequester) obj;
        // With true, c receives permission_required, permission_rationale, open_settings and
        // later; with false nothing happens, and null throws on unboxing.
        if (((Boolean) obj3).booleanValue()) {
            multiplePermissionsRequester.c(R.string.permission_required, R.string.permission_rationale, R.string.open_settings, R.string.later);
        }
    }
}
