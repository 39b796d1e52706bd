// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name c20): a is its
// preload callback, c the reference a preload hands back, with an empty one (a_4.b()).
package com.yandex.mobile.ads.impl;

public class c20 {
    public interface a {
    }

    public static class c {
        public static final Companion a_4 = new Companion();
        private static final c EMPTY = new c();

        public static final class Companion {
            public c b() {
                return EMPTY;
            }
        }
    }
}
