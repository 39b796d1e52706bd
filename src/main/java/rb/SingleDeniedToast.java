package rb;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import tc.j;

public final class SingleDeniedToast implements j.c {
    public final AppCompatActivity activity;

    public SingleDeniedToast(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
    }

    @Override
    public final void a(Object obj) {
        // The argument is ignored; 1 is Toast.LENGTH_LONG, matching the multi-permission denied
        // toasts.
        Toast.makeText(this.activity, 2131886436, 1).show();
    }
}
