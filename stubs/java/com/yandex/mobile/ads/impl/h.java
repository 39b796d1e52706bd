// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name h): one media
// extractor; b gives a new one as an extractor array.
package com.yandex.mobile.ads.impl;

public class h implements zc0 {
    public static zc0[] b() {
        return new zc0[] {new h()};
    }
}
