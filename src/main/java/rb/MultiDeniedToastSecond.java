package rb;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import tc.j;

public final class MultiDeniedToastSecond implements j.a {
    public final AppCompatActivity activity;

    public MultiDeniedToastSecond(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override
    public final void a(Object obj, Object obj2) {
        // Arguments are unused; 1 is Toast.LENGTH_LONG, and the message matches every other
        // denied-permission toast here.
        Toast.makeText(this.activity, 2131886436, 1).show();
    }
}
