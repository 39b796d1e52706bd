/*
 * Empty bodies for zb0 state callbacks; setEnabled, onReady and onIdle ignore the store and the
 * flag.
 */
package app.ads.interop;

import com.yandex.mobile.ads.impl.zb0;

public final class PlaybackDefaults {
    public static void setEnabled(zb0 jsonStore, boolean enabled) {}

    public static void onReady(zb0 jsonStore) {}

    public static void onIdle(zb0 jsonStore) {}
}
