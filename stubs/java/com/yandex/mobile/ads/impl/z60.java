// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name z60): a
// container that takes a value with a flag.
package com.yandex.mobile.ads.impl;

public interface z60 {
    void a(Object value, boolean flag);
}
