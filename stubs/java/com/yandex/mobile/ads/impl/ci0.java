// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name ci0): takes a
// named timing with its unit and count.
package com.yandex.mobile.ads.impl;

import java.util.concurrent.TimeUnit;

public interface ci0 {
    void a(String name, long first, long second, long third, TimeUnit unit, long count);
}
