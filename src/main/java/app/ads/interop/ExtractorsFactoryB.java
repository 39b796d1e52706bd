/*
 * Singleton dd0 whose b() returns le0.c(); a(uri, map) routes through ExtractorsDefaults back into
 * b(), so neither the uri nor the map affects the returned zc0 array.
 */
package app.ads.interop;

import android.net.Uri;

import com.yandex.mobile.ads.impl.dd0;
import com.yandex.mobile.ads.impl.le0;
import com.yandex.mobile.ads.impl.zc0;

import java.util.Map;

public final class ExtractorsFactoryB implements dd0 {

    public static final ExtractorsFactoryB INSTANCE = new ExtractorsFactoryB();

    /** {@inheritDoc}. */
    @Override
    public zc0[] a(Uri uri, Map map) {
        return ExtractorsDefaults.getExtractors(this, uri, map);
    }

    @Override
    public final zc0[] b() {
        return le0.c();
    }
}
