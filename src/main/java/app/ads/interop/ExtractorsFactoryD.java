/*
 * Singleton dd0 whose b() returns ff0.c(). Its a(uri, map) routes through ExtractorsDefaults
 * straight back into b(), so neither the uri nor the map affects the zc0 array.
 */
package app.ads.interop;

import android.net.Uri;

import com.yandex.mobile.ads.impl.dd0;
import com.yandex.mobile.ads.impl.ff0;
import com.yandex.mobile.ads.impl.zc0;

import java.util.Map;

public final class ExtractorsFactoryD implements dd0 {
    public static final ExtractorsFactoryD INSTANCE = new ExtractorsFactoryD();

    /**
     * {@inheritDoc}.
     */
    @Override
    public zc0[] a(Uri uri, Map map) {
        return ExtractorsDefaults.getExtractors(this, uri, map);
    }

    @Override
    public final zc0[] b() {
        return ff0.c();
    }
}
