/*
 * Denied callback for a single-permission request: it ignores its argument and shows a long Toast
 * with the permission_denied string, using the activity given to the constructor.
 */
package rb;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import tc.j;

public final class SingleDeniedToast implements j.c {
    /**
     * Context for the Toast, held as long as this object is.
     */
    public final AppCompatActivity activity;

    public SingleDeniedToast(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override
    public final void a(Object obj) {
        // The argument is ignored; a long toast, matching the multi-permission denied
        // toasts.
        Toast.makeText(this.activity, R.string.permission_denied, Toast.LENGTH_LONG).show();
    }
}
