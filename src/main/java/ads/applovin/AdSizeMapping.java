/*
 * Maps each PHAdSize.SizeType ordinal to a case number: ADAPTIVE gives 1, MEDIUM_RECTANGLE gives
 * 2, and every other size stays 0.
 */
package ads.applovin;

import com.zipoapps.ads.config.PHAdSize;

// Ordinal-to-case table for switches over PHAdSize.SizeType
public final class AdSizeMapping {
    public static final int[] $SwitchMap$com$zipoapps$ads$config$PHAdSize$SizeType;

    static {
        PHAdSize.SizeType.values();
        int[] mapping = new int[PHAdSize.SizeType.values().length];
        // Each entry has its own try, so a constant missing at run time leaves its slot 0 and does
        // not stop class loading.
        try {
            PHAdSize.SizeType type = PHAdSize.SizeType.ADAPTIVE;
            mapping[type.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PHAdSize.SizeType type = PHAdSize.SizeType.MEDIUM_RECTANGLE;
            mapping[type.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$zipoapps$ads$config$PHAdSize$SizeType = mapping;
    }
}
