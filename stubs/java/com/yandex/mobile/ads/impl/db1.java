// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name db1): a parsing
// error with its reason, message and the JSON it concerns.
package com.yandex.mobile.ads.impl;

public class db1 extends RuntimeException {
    public final fb1 reason;
    public final pr0 source;
    public final String json;

    /** Kotlin default-argument bridge: the mask names the arguments left at their defaults. */
    public db1(fb1 reason, String message, Throwable cause, pr0 source, String json, int mask) {
        super(message, cause);
        this.reason = reason;
        this.source = source;
        this.json = json;
    }
}
