/*
 * Holds a deprecated onCues body that ignores both the cu1 source and the list.
 */
package app.ads.interop;

import com.yandex.mobile.ads.impl.cu1;

import java.util.List;

public final class CuesDefaults {

    @Deprecated
    public static void onCues(cu1 source, List list) {}
}
