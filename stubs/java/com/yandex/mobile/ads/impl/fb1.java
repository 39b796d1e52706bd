// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name fb1): the
// reasons of a parsing error.
package com.yandex.mobile.ads.impl;

public enum fb1 {
    MISSING_TEMPLATE
}
