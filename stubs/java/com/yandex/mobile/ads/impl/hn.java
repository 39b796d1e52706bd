// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name hn); the app's ad glue
// (app/ads/interop) only passes it on.
package com.yandex.mobile.ads.impl;

public interface hn {}
