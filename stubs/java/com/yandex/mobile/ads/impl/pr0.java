// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name pr0): wraps the
// JSON a parsing error concerns.
package com.yandex.mobile.ads.impl;

import org.json.JSONObject;

public class pr0 {
    public final JSONObject json;

    public pr0(JSONObject json) {
        this.json = json;
    }
}
