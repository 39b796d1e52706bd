/*
 * onViewChanged ignores both arguments, so a null store is accepted.
 */
package app.ads.interop;

import androidx.annotation.Nullable;

import com.yandex.mobile.ads.impl.ac_2;
import com.yandex.mobile.ads.impl.wc1;

public final class ViewDefaults {
    public static void onViewChanged(@Nullable ac_2 store, wc1 value) {
    }
}
