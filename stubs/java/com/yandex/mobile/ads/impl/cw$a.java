// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name cw$a, imported
// as a top-level class): the default data source factory.
package com.yandex.mobile.ads.impl;

public class cw$a implements gt0 {
}
