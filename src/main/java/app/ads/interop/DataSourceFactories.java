/*
 * Both methods return a new cw$a built with its no-argument constructor; createDataSource only
 * delegates to createDataSourceFactory, and neither reads activity, adWebViewName or params.
 */
package app.ads.interop;

import com.yandex.mobile.ads.impl.cw$a;
import com.yandex.mobile.ads.impl.fr;
import com.yandex.mobile.ads.impl.gt0;
import com.yandex.mobile.ads.impl.q10;

public final class DataSourceFactories {
    public static gt0 createDataSource(fr activity, String adWebViewName, q10 params) {
        return createDataSourceFactory(activity, adWebViewName, params);
    }

    public static gt0 createDataSourceFactory(fr activity, String adWebViewName, q10 params) {
        return new cw$a();
    }
}
