/*
 * Static no-op bodies for zb_2 callbacks. Each method takes the listener first and returns without
 * reading it or any other argument, so routing a callback here has no effect and throws nothing,
 * even for null object arguments.
 */
package app.ads.interop;

import androidx.annotation.Nullable;

import com.yandex.mobile.ads.impl.ao;
import com.yandex.mobile.ads.impl.eo;
import com.yandex.mobile.ads.impl.ye0;
import com.yandex.mobile.ads.impl.zb_2;

public final class AudioSinkDefaults {

    public static void onIntLongLong(zb_2 listener, int size, long totalBytes, long writtenBytes) {}

    public static void onLong(zb_2 listener, long delay) {}

    public static void onReport(zb_2 listener, ao report) {}

    /**
     * Marked deprecated; the eo overload below, which marks input nullable, has an equally empty
     * body.
     */
    @Deprecated
    public static void onInput(zb_2 listener, ye0 input) {}

    public static void onInput(zb_2 listener, @Nullable ye0 input, eo info) {}

    public static void onException(zb_2 listener, Exception exception) {}

    public static void onReportAlt(zb_2 listener, ao report) {}

    public static void onExceptionAlt(zb_2 listener, Exception exception) {}

    public static void onString(zb_2 listener, String value) {}

    public static void onStringLongLong(zb_2 listener, String value, long first, long second) {}

    public static void onSkipSilenceEnabledChanged(zb_2 listener, boolean enabled) {}
}
