/*
 * Static no-op bodies for the tc1.d player listener callbacks. Each method takes the listener
 * first and returns without reading it or any other argument, so a call routed here has no effect,
 * throws nothing and accepts null objects. Event values, state flags, volume, surface size and the
 * deprecated forms are all handled the same way.
 */
package app.ads.interop;

import androidx.annotation.Nullable;

import com.yandex.mobile.ads.exo.metadata.Metadata;
import com.yandex.mobile.ads.impl.g52;
import com.yandex.mobile.ads.impl.gq;
import com.yandex.mobile.ads.impl.mc1;
import com.yandex.mobile.ads.impl.mw1;
import com.yandex.mobile.ads.impl.ou1;
import com.yandex.mobile.ads.impl.pc1;
import com.yandex.mobile.ads.impl.sw0;
import com.yandex.mobile.ads.impl.tc1;
import com.yandex.mobile.ads.impl.vw0;
import com.yandex.mobile.ads.impl.xm;

import java.util.List;

public final class PlayerEventDefaults {

    public static void onMetadata(tc1.d listener, Metadata metadata) {}

    /**
     * The single-value onEvent overloads differ only in the second parameter's type, so the one
     * called is chosen at compile time; passing a bare null there is ambiguous and needs a cast.
     */
    public static void onEvent(tc1.d listener, g52 value) {}

    public static void onEvent(tc1.d listener, gq value) {}

    public static void onEvent(tc1.d listener, mc1 value) {}

    public static void onEvent(tc1.d listener, mw1 value) {}

    public static void onEvent(tc1.d listener, ou1 value, int code) {}

    public static void onEvent(tc1.d listener, pc1 value) {}

    /**
     * listener is marked nullable here and in onEventAlt; since no body dereferences it, null is
     * accepted.
     */
    public static void onEvent(@Nullable tc1.d listener, sw0 value, int code) {}

    public static void onEvent(tc1.d listener, tc1.b value) {}

    public static void onEvent(tc1.d listener, tc1.e_2 oldValue, tc1.e_2 newValue, int code) {}

    public static void onEvent(tc1.d listener, tc1 source, tc1.c value) {}

    public static void onEvent(tc1.d listener, vw0 value) {}

    public static void onEvent(tc1.d listener, xm value) {}

    public static void onEventAlt(@Nullable tc1.d listener, mc1 value) {}

    @Deprecated
    public static void onCues(tc1.d listener, List cues) {}

    public static void onDeviceVolumeChanged(tc1.d listener, int volume, boolean muted) {}

    public static void onIsLoadingChanged(tc1.d listener, boolean isLoading) {}

    public static void onIsPlayingChanged(tc1.d listener, boolean isPlaying) {}

    /**
     * Marked deprecated next to onIsLoadingChanged; both bodies are empty, so callers see the same
     * outcome from either.
     */
    @Deprecated
    public static void onLoadingChanged(tc1.d listener, boolean isLoading) {}

    public static void onPlayWhenReadyChanged(tc1.d listener, boolean playWhenReady, int code) {}

    public static void onPlaybackStateChanged(tc1.d listener, int state) {}

    public static void onPlaybackSuppressionReasonChanged(tc1.d listener, int reason) {}

    @Deprecated
    public static void onPlayerStateChanged(tc1.d listener, boolean playWhenReady, int state) {}

    @Deprecated
    public static void onPositionDiscontinuity(tc1.d listener, int reason) {}

    public static void onRenderedFirstFrame(tc1.d listener) {}

    @Deprecated
    public static void onSeekProcessed(tc1.d listener) {}

    public static void onSkipSilenceEnabledChanged(tc1.d listener, boolean enabled) {}

    public static void onSurfaceSizeChanged(tc1.d listener, int width, int height) {}

    public static void onVolumeChanged(tc1.d listener, float volume) {}
}
