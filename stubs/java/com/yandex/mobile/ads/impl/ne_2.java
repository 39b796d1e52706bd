// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name ne_2) and its nested types; the app's
// ad glue (app/ads/interop) only passes them on.
package com.yandex.mobile.ads.impl;

public class ne_2 {
    public static class f_2 {
    }
}
