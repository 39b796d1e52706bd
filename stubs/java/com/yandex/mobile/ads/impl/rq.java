// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name rq): a
// subscription that can be closed; a is the empty one.
package com.yandex.mobile.ads.impl;

public interface rq {
    rq a = () -> {
    };

    void close();
}
