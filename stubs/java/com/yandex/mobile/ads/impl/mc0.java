// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name mc0), with its
// shared default instance a_4.
package com.yandex.mobile.ads.impl;

public class mc0 {
    public static final mc0 a_4 = new mc0();
}
