// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name oc0): holds
// subscriptions (d) and releases itself (a).
package com.yandex.mobile.ads.impl;

import java.util.List;

public interface oc0 {
    List<rq> d();

    void a();
}
