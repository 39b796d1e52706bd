/*
 * Converts dp values to pixels using the screen density.
 */
package display;

import android.content.Context;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    // Density-independent pixels to whole pixels, rounded.
    public static int dpToPx(Context context, int dp) {
        // For example, 3 dp at density 2.75 gives 8.25, which rounds to 8 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
