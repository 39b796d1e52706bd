/*
 * Supplies a default c20 result: emptyCallback rejects a null div or callBack through Kotlin's
 * parameter checks, then returns c20.c.a_4.b() without reading owner.
 */
package app.ads.interop;

import com.yandex.mobile.ads.impl.c20;
import com.yandex.mobile.ads.impl.jv;
import com.yandex.mobile.ads.impl.qv;

import kotlin.jvm.internal.Intrinsics;

public final class CallbackDefaults {
    public static c20.c emptyCallback(qv owner, jv div, c20.a callBack) {
        Intrinsics.checkNotNullParameter(div, "div");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        return c20.c.a_4.b();
    }
}
