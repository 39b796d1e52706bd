/*
 * Shared stateless callback that casts its first argument to MultiplePermissionsRequester and
 * calls d with permission_required, permission_rationale and android.R.string.ok; the second
 * argument is never read, and a wrong type throws ClassCastException.
 */
package rb;

import com.zipoapps.permissions.MultiplePermissionsRequester;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import tc.j;

public final class MultiRationaleDialogAlt implements j.a {
    public static final MultiRationaleDialogAlt INSTANCE = new MultiRationaleDialogAlt();

    @Override
    public final void a(Object obj, Object obj2) {
        ((MultiplePermissionsRequester) obj).d(R.string.permission_required, R.string.permission_rationale, android.R.string.ok);
    }
}
