// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name tc1) and its nested types; the app's
// ad glue (app/ads/interop) only passes them on.
package com.yandex.mobile.ads.impl;

public class tc1 {
    public interface d {
    }

    public static class b {
    }

    public static class c {
    }

    public static class e_2 {
    }
}
