/*
 * defaultValue returns 0 pixels for any provider, null included.
 */
package app.ads.interop;

import androidx.annotation.Px;

import com.yandex.mobile.ads.impl.u60;

public final class PixelDefaults {

    @Px
    public static int defaultValue(u60 provider) {
        return 0;
    }
}
