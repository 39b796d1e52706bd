/*
 * Holds serializable shadow settings and the circle size, and works out the square side that a
 * shadowed circle needs.
 */
package app.shadow;

import android.content.Context;

import display.DisplayUtils;

import size.SizeSpec;

import java.io.Serializable;

public class ShadowConfig implements Serializable {

    public int shadowDx;
    public int shadowColor;
    public int shadowDy;
    public int shadowRadius;
    public SizeSpec sizeSpec;

    public int measureWithShadow(Context context) {
        int minSize = DisplayUtils.dpToPx(context, sizeSpec.getDpSize());
        return minSize + getShadowExtent() * 2;
    }

    public int getShadowExtent() {
        if (shadowRadius <= 0) {
            return 0;
        }

        // A radius of 0 or less gives no padding even when offsets are set; radius 4, dx 1 and dy
        // 3 give 4 + 3 = 7, which measureWithShadow adds on both sides.
        return shadowRadius + Math.max(shadowDx, shadowDy);
    }
}
