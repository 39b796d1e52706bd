/*
 * checkException only requires e to be non-null via Kotlin's parameter check; onValue is neither
 * checked nor used.
 */
package app.ads.interop;

import com.yandex.mobile.ads.impl.db1;
import com.yandex.mobile.ads.impl.mc0;

import kotlin.jvm.internal.Intrinsics;

public final class ExceptionDefaults {

    public static void checkException(mc0 onValue, db1 e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }
}
