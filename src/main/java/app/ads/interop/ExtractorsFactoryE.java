/*
 * Singleton dd0 whose b() returns h.b(). Its a(uri, headers) routes through ExtractorsDefaults
 * straight back into b(), so neither the uri nor the headers affect the zc0 array.
 */
package app.ads.interop;

import android.net.Uri;

import com.yandex.mobile.ads.impl.dd0;
import com.yandex.mobile.ads.impl.h;
import com.yandex.mobile.ads.impl.zc0;

import java.util.Map;

public final class ExtractorsFactoryE implements dd0 {
    public static final ExtractorsFactoryE INSTANCE = new ExtractorsFactoryE();

    /*
     * {@inheritDoc}
     */
    @Override
    public zc0[] a(Uri uri, Map headers) {
        return ExtractorsDefaults.getExtractors(this, uri, headers);
    }

    @Override
    public final zc0[] b() {
        return h.b();
    }
}
