/*
 * Singleton dd0 whose b() returns v6_2.c(). Its a(uri, responseHeaders) routes through
 * ExtractorsDefaults straight back into b(), so neither argument affects which zc0 array comes
 * back.
 */
package app.ads.interop;

import android.net.Uri;

import com.yandex.mobile.ads.impl.dd0;
import com.yandex.mobile.ads.impl.v6_2;
import com.yandex.mobile.ads.impl.zc0;

import java.util.Map;

public final class ExtractorsFactoryF implements dd0 {
    public static final ExtractorsFactoryF INSTANCE = new ExtractorsFactoryF();

    /**
     * {@inheritDoc}.
     */
    @Override
    public zc0[] a(Uri uri, Map responseHeaders) {
        return ExtractorsDefaults.getExtractors(this, uri, responseHeaders);
    }

    @Override
    public final zc0[] b() {
        return v6_2.c();
    }
}
