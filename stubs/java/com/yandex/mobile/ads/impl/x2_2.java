// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name x2_2): a task
// run by a.
package com.yandex.mobile.ads.impl;

public interface x2_2 {
    void a();
}
