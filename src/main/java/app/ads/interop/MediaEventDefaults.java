/*
 * Static no-op bodies for c52 callbacks. Each method takes the listener first and returns without
 * reading any argument, so a callback routed here has no effect and null objects are accepted.
 */
package app.ads.interop;

import androidx.annotation.Nullable;

import com.yandex.mobile.ads.impl.ao;
import com.yandex.mobile.ads.impl.c52;
import com.yandex.mobile.ads.impl.eo;
import com.yandex.mobile.ads.impl.g52;
import com.yandex.mobile.ads.impl.ye0;

public final class MediaEventDefaults {

    public static void onIntLong(c52 listener, int first, long second) {}

    public static void onLongInt(c52 listener, long first, int second) {}

    public static void onEvent(c52 listener, g52 value) {}

    public static void onObjectLong(c52 listener, Object value, long number) {}

    public static void onString(c52 listener, String value) {}

    public static void onStringLongLong(c52 listener, String value, long first, long second) {}

    /**
     * Marked deprecated; the eo overload below, whose input is nullable, is just as empty.
     */
    @Deprecated
    public static void onInput(c52 listener, ye0 input) {}

    public static void onInput(c52 listener, @Nullable ye0 input, eo info) {}

    /**
     * onReport and onReportAlt share a parameter list and both do nothing, so either name gives
     * the same result for an ao report.
     */
    public static void onReport(c52 listener, ao report) {}

    public static void onException(c52 listener, Exception exception) {}

    public static void onReportAlt(c52 listener, ao report) {}
}
