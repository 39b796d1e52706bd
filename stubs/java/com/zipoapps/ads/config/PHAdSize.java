// Stand-in for the premium (PremiumHelper) SDK's ad size; the app uses only the size types below.
package com.zipoapps.ads.config;

public final class PHAdSize {
    public enum SizeType {
        MEDIUM_RECTANGLE,
        ADAPTIVE
    }
}
