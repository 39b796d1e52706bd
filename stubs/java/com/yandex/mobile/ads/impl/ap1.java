// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name ap1) and its nested types; the app's
// ad glue (app/ads/interop) only passes them on.
package com.yandex.mobile.ads.impl;

public class ap1 {
    public interface b {
    }
}
