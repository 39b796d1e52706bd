// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name te0): one media
// extractor; d gives a new one as an extractor array.
package com.yandex.mobile.ads.impl;

public class te0 implements zc0 {
    public static zc0[] d() {
        return new zc0[] {new te0()};
    }
}
