// Stand-in for a Yandex Mobile Ads SDK type (obfuscated name yr0): a is the
// JSON written out for an error message, with the given indent.
package com.yandex.mobile.ads.impl;

import org.json.JSONException;
import org.json.JSONObject;

public final class yr0 {
    private yr0() {
    }

    public static String a(JSONObject json, int indent, int mask) {
        try {
            return indent > 0 ? json.toString(indent) : json.toString();
        } catch (JSONException e) {
            return json.toString();
        }
    }
}
