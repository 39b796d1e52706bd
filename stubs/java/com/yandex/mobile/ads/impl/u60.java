// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name u60): gives a
// size in pixels (b).
package com.yandex.mobile.ads.impl;

public interface u60 {
    int b();
}
