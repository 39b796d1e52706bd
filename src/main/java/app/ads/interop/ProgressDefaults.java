/*
 * Two empty onProgress overloads: a float argument binds to the primitive form, while a Float or
 * null binds to the boxed one.
 */
package app.ads.interop;

import com.yandex.mobile.ads.impl.ap1;

public final class ProgressDefaults {
    public static void onProgress(ap1.b listener , float progress) {
    }

    public static void onProgress(ap1.b listener, Float progress) {
    }
}
