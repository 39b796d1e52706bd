/*
 * onFloatValues declares ib0, but its empty body never throws and ignores store and both floats.
 */
package app.ads.interop;

import com.yandex.mobile.ads.impl.ib0;
import com.yandex.mobile.ads.impl.oh1;

public final class FloatCallbackDefaults {
    public static void onFloatValues(oh1 store, float first, float second) throws ib0 {
    }
}
