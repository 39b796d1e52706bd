/*
 * onTimestamp ignores both the et0 listener and the value.
 */
package app.ads.interop;

import com.yandex.mobile.ads.impl.et0;

public final class TimestampDefaults {
    public static void onTimestamp(et0 listener, long value) {
    }
}
