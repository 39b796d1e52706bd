package rb;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import tc.j;

public final class MultiDeniedToast implements j.a {
    public final AppCompatActivity activity;

    public MultiDeniedToast(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override
    public final void a(Object obj, Object obj2) {
        // Both arguments are ignored; the long toast keeps the message up longer.
        Toast.makeText(this.activity, R.string.permission_denied, Toast.LENGTH_LONG).show();
    }
}
