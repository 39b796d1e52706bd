// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name fr): the view
// that hosts the ad's layout.
package com.yandex.mobile.ads.impl;

import android.content.Context;
import android.widget.FrameLayout;

public class fr extends FrameLayout {
    public fr(Context context) {
        super(context);
    }
}
