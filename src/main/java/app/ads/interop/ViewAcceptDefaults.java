/*
 * Decides whether a view is accepted: defaultListener yields no a60.a, canAccept defers to
 * owner.a, and canAcceptView and canAcceptViewOrLog return true for every view whatever result
 * holds.
 */
package app.ads.interop;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.impl.a60;
import com.yandex.mobile.ads.impl.t50;

public final class ViewAcceptDefaults {

    @Nullable
    public static a60.a defaultListener(a60 owner) {
        return null;
    }

    public static boolean canAccept(@NonNull a60 owner, @NonNull View target, t50 result) {
        return owner.a(target, result);
    }

    public static boolean canAcceptView(View view, t50 result) {
        return true;
    }

    public static boolean canAcceptViewOrLog(View view, t50 result) {
        canAcceptView(view, result);
        return true;
    }
}
