/*
 * onEvent is an empty body that accepts any ne_2.f_2, null included.
 */
package app.ads.interop;

import com.yandex.mobile.ads.impl.ne_2;

public final class ListenerDefaults {

    public static void onEvent(ne_2.f_2 onValue) {
    }
}
