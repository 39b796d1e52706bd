/*
 * Routes view attach and detach events to an a60.a: onViewAttached calls listener.a() and
 * onViewDetached calls listener.b(), ignoring view and result, while the deprecated one-argument
 * forms do nothing.
 */
package app.ads.interop;

import android.view.View;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.impl.a60;
import com.yandex.mobile.ads.impl.t50;

public final class ViewEventDefaults {

    @Deprecated
    public static void onAttached(a60.a listener) {
    }

    public static void onViewAttached(@NonNull a60.a listener, @NonNull View view, t50 result) {
        listener.a();
    }

    @Deprecated
    public static void onDetached(a60.a listener) {
    }

    public static void onViewDetached(@NonNull a60.a listener, @NonNull View view, t50 result) {
        listener.b();
    }
}
