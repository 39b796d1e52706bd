// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name dd0): a factory
// of media extractors, with (a) or without (b) the media's address and headers.
package com.yandex.mobile.ads.impl;

import android.net.Uri;

import java.util.Map;

public interface dd0 {
    zc0[] a(Uri uri, Map headers);

    zc0[] b();
}
