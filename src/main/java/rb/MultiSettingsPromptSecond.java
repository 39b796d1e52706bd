/*
 * Shared stateless settings callback for a multi-permission request; it casts the first argument
 * to MultiplePermissionsRequester and never reads the second.
 */
package rb;

import com.zipoapps.permissions.MultiplePermissionsRequester;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import tc.j;

public final class MultiSettingsPromptSecond implements j.b {
    public static final MultiSettingsPromptSecond INSTANCE = new MultiSettingsPromptSecond();

    @Override
    public final void a(Object obj, Object obj2, Object obj3) {
        MultiplePermissionsRequester multiplePermissionsRequester = (MultiplePermissionsRequester) obj;
        // Unboxing the third argument means null throws NullPointerException; only true calls c
        // with the required, rationale, open_settings and later strings.
        if (((Boolean) obj3).booleanValue()) {
            multiplePermissionsRequester.c(R.string.permission_required, R.string.permission_rationale, R.string.open_settings, R.string.later);
        }
    }
}
