// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name cb1): receives
// errors, with (a) or without (b) a label.
package com.yandex.mobile.ads.impl;

public interface cb1 {
    void a(Exception error, String label);

    void b(Exception error);
}
