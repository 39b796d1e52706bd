package rb;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import tc.j;

public final class MultiDeniedToastThird implements j.a {
    public final AppCompatActivity activity;

    public MultiDeniedToastThird(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override
    public final void a(Object obj, Object obj2) {
        // Neither argument is used; 1 is Toast.LENGTH_LONG, giving the same long message as the
        // other denied toasts.
        Toast.makeText(this.activity, 2131886436, 1).show();
    }
}
