/*
 * Singleton dd0 whose b() returns te0.d(); a(uri, map) goes through ExtractorsDefaults back to
 * b(), so uri and map never change which zc0 array is returned.
 */
package app.ads.interop;

import android.net.Uri;

import com.yandex.mobile.ads.impl.dd0;
import com.yandex.mobile.ads.impl.te0;
import com.yandex.mobile.ads.impl.zc0;

import java.util.Map;

public final class ExtractorsFactoryC implements dd0 {

    public static final ExtractorsFactoryC INSTANCE = new ExtractorsFactoryC();

    @Override
    public zc0[] a(Uri uri, Map map) {
        return ExtractorsDefaults.getExtractors(this, uri, map);
    }

    @Override
    public final zc0[] b() {
        return te0.d();
    }
}
