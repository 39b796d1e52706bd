// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name le0): one media
// extractor; c gives a new one as an extractor array.
package com.yandex.mobile.ads.impl;

public class le0 implements zc0 {
    public static zc0[] c() {
        return new zc0[] {new le0()};
    }
}
