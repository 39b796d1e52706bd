// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name rv1): a track
// output that takes sample data from an input (a, returning the count read) or from bytes.
package com.yandex.mobile.ads.impl;

import java.io.IOException;

public interface rv1 {
    int a(hn input, int length, boolean allowEndOfInput, int part) throws IOException;

    void a(sa1 data, int length, int part);
}
