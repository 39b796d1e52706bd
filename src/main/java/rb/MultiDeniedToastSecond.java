package rb;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import tc.j;

public final class MultiDeniedToastSecond implements j.a {
    public final AppCompatActivity activity;

    public MultiDeniedToastSecond(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override
    public final void a(Object obj, Object obj2) {
        // Arguments are unused; a long toast, and the message matches every other
        // denied-permission toast here.
        Toast.makeText(this.activity, R.string.permission_denied, Toast.LENGTH_LONG).show();
    }
}
