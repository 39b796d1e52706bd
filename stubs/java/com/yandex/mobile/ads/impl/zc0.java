// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name zc0): a media
// extractor.
package com.yandex.mobile.ads.impl;

public interface zc0 {
}
