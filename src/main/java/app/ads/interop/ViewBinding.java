/*
 * Implements rv.a by bundling a view, its kv state, the jv div and the fr host in four final
 * references, set once in the constructor and never reassigned.
 */
package app.ads.interop;

import android.view.View;

import com.yandex.mobile.ads.impl.fr;
import com.yandex.mobile.ads.impl.jv;
import com.yandex.mobile.ads.impl.kv;
import com.yandex.mobile.ads.impl.rv;

public final class ViewBinding implements rv.a {

    public final View view;
    public final kv state;
    public final jv div;
    public final fr host;

    public ViewBinding(View view, kv state, jv div, fr host) {
        this.view = view;
        this.state = state;
        this.div = div;
        this.host = host;
    }
}
