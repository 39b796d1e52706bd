// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name gt0): a data
// source factory.
package com.yandex.mobile.ads.impl;

public interface gt0 {
}
