// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name c01): one media
// extractor; g gives a new one as an extractor array.
package com.yandex.mobile.ads.impl;

public class c01 implements zc0 {
    public static zc0[] g() {
        return new zc0[] {new c01()};
    }
}
