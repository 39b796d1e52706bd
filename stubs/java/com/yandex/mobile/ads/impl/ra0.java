// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name ra0): a
// renderer; d reports one of its errors, here to the log.
package com.yandex.mobile.ads.impl;

import android.util.Log;

public class ra0 {
    public static void d(ra0 renderer, Exception error) {
        Log.e("ra0", "renderer error in " + renderer, error);
    }
}
