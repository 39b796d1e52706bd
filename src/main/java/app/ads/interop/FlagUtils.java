/*
 * Builds int capability masks by bitwise OR of flag fields.
 */
package app.ads.interop;

import android.annotation.SuppressLint;

public final class FlagUtils {

    /**
     * Utility function to extend flag combination to include default.
     */
    public static int withDefaultFlags(int formatSupport) {
        // Only 0x080 is added to formatSupport: 0x04 becomes 0x84, and a value already holding
        // 0x080 is unchanged because OR is idempotent.
        return combineFlags(formatSupport, 0, 0, 0, 0x080);
    }

    @SuppressLint("WrongConstant")
    public static int combineFlags(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport, int decoderSupport) {
        // Overlapping bits merge rather than add, so 0x3 | 0x1 stays 0x3.
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAccelerationSupport | decoderSupport;
    }
}
