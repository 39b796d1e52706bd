// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name a60): decides
// whether it accepts a view (a); its listener a hears of views attached (a) and detached (b).
package com.yandex.mobile.ads.impl;

import android.view.View;

public interface a60 {
    boolean a(View view, t50 result);

    interface a {
        void a();

        void b();
    }
}
