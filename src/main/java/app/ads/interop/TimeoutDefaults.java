/*
 * applyTimeout passes every argument to target.a in the same order, so what name, the three longs,
 * unit and count mean is decided by ci0.
 */
package app.ads.interop;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.impl.ci0;

import java.util.concurrent.TimeUnit;

public final class TimeoutDefaults {

    public static void applyTimeout(@NonNull ci0 target, String name, long first, long second, @NonNull long third, TimeUnit unit, int count) {
        target.a(name, first, second, third, unit, count);
    }
}
