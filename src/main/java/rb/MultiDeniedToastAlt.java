package rb;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import tc.j;

public final class MultiDeniedToastAlt implements j.a {
    public final AppCompatActivity activity;

    public MultiDeniedToastAlt(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override
    public final void a(Object obj, Object obj2) {
        // Both arguments are ignored; a long toast with the same message as the other
        // denied toasts.
        Toast.makeText(this.activity, R.string.permission_denied, Toast.LENGTH_LONG).show();
    }
}
