package rb;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import tc.j;

public final class MultiDeniedToastAlt implements j.a {
    public final AppCompatActivity activity;

    public MultiDeniedToastAlt(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override
    public final void a(Object obj, Object obj2) {
        // Both arguments are ignored; the 1 is Toast.LENGTH_LONG, the same message as the other
        // denied toasts.
        Toast.makeText(this.activity, 2131886436, 1).show();
    }
}
