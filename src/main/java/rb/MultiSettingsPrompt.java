/*
 * Stateless singleton settings callback for a multi-permission request; it reads only the first
 * and third arguments and leaves the second unused.
 */
package rb;

import com.zipoapps.permissions.MultiplePermissionsRequester;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import tc.j;

public final class MultiSettingsPrompt implements j.b {
    public static final MultiSettingsPrompt INSTANCE = new MultiSettingsPrompt();

    @Override
    public final void a(Object obj, Object obj2, Object obj3) {
        MultiplePermissionsRequester multiplePermissionsRequester = (MultiplePermissionsRequester) obj;
        // The third argument is unboxed, so null throws NullPointerException and a non-Boolean
        // throws ClassCastException; false returns without calling c.
        if (((Boolean) obj3).booleanValue()) {
            multiplePermissionsRequester.c(R.string.permission_required, R.string.permission_rationale, R.string.open_settings, R.string.later);
        }
    }
}
