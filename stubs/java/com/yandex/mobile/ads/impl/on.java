// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name on): h is an
// optional name, a_4 the value described when it is missing.
package com.yandex.mobile.ads.impl;

public class on {
    public String h;
    public Object a_4;
}
