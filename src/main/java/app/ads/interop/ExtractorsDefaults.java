/*
 * getExtractors ignores uri and headers and returns the factory's own b() array, so a dd0 can
 * implement a(uri, headers) by deferring here.
 */
package app.ads.interop;

import android.net.Uri;

import com.yandex.mobile.ads.impl.dd0;
import com.yandex.mobile.ads.impl.zc0;

import java.util.Map;

public final class ExtractorsDefaults {

    public static zc0[] getExtractors(dd0 extractors, Uri uri, Map headers) {
        return extractors.b();
    }
}
