/*
 * Fills the trailing int argument of rv1's a overloads with 0: read forwards data, length and flag
 * and returns the int result, and write forwards bytes and length.
 */
package app.ads.interop;

import com.yandex.mobile.ads.impl.hn;
import com.yandex.mobile.ads.impl.rv1;
import com.yandex.mobile.ads.impl.sa1;

import java.io.IOException;

public final class StreamDefaults {

    public static int read(rv1 source, hn data, int length, boolean flag) throws IOException {
        return source.a(data, length, flag, 0);
    }

    public static void write(rv1 source, sa1 bytes, int length) {
        source.a(bytes, length, 0);
    }
}
