// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name tt1): looks up a
// template by id (null when it has none).
package com.yandex.mobile.ads.impl;

public interface tt1 {
    tr0 a(String templateId);
}
