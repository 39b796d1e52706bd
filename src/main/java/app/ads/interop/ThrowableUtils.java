/*
 * throwError rethrows the given db1, so throwErrorDelegate always exits by throwing bound; the
 * noOpError pair ignores bound.
 */
package app.ads.interop;

import com.yandex.mobile.ads.impl.db1;

public final class ThrowableUtils {

    public static void throwErrorDelegate(db1 bound) {
        throwError(bound);
        throw null;
    }

    public static void throwError(db1 bound) {
        throw bound;
    }

    public static void noOpErrorDelegate(db1 bound) {
        noOpError(bound);
    }

    public static void noOpError(db1 bound) {}
}
