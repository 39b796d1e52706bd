// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name ib0): an error
// of its playback renderers.
package com.yandex.mobile.ads.impl;

public class ib0 extends Exception {
}
