/*
 * Singleton rationale callback for a single request: it casts its argument to PermissionRequester
 * and passes d the permission_required and permission_storage_message strings with the platform OK
 * string.
 */
package rb;

import com.zipoapps.permissions.PermissionRequester;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import tc.j;

public final class SingleRationaleDialog implements j.c {
    public static final SingleRationaleDialog INSTANCE = new SingleRationaleDialog();

    @Override
    public final void a(Object obj) {
        ((PermissionRequester) obj).d(R.string.permission_required, R.string.permission_storage_message, android.R.string.ok);
    }
}
