/*
 * attachSpaceDelegate forwards to attachSpace, which builds an android.widget.Space from divView's
 * context, so divView must be non-null; div and callback are not read.
 */
package app.ads.interop;

import android.widget.Space;

import com.yandex.mobile.ads.impl.fr;
import com.yandex.mobile.ads.impl.jv;
import com.yandex.mobile.ads.impl.rv;

public final class SpaceAttacher {

    public static void attachSpaceDelegate(jv div, fr divView, rv.a callback) {
        attachSpace(div, divView, callback);
    }

    public static void attachSpace(jv div, fr divView, rv.a callback) {
        Space space = new Space(divView.getContext());
    }
}
