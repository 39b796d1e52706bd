/*
 * Picks a display string for an on: its h field when non-null, otherwise a_4.toString(); describe
 * is a plain alias.
 */
package app.ads.interop;

import com.yandex.mobile.ads.impl.on;

public final class DisplayNameUtils {

    public static String describeOrDefault(on eventListener) {
        String userAgent = eventListener.h;
        // When h is null, a_4 must be non-null or toString throws.
        return userAgent == null ? eventListener.a_4.toString() : userAgent;
    }

    public static String describe(on listener) {
        return describeOrDefault(listener);
    }
}
