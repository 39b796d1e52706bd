// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name t50); the app's ad glue
// (app/ads/interop) only passes it on.
package com.yandex.mobile.ads.impl;

public class t50 {}
