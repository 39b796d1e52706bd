package com.android.facebook;

import android.app.Activity;

import gd.ReadyEvent;
import gd.ReadyListener;

/**
 * Stand-in for the ad SDK's entry that sets up ads for an activity. No ads are loaded here; an
 * activity that listens is told at once that the SDK is ready.
 */
public final class ads {
    private ads() {
    }

    public static void get(Activity activity) {
        if (activity instanceof ReadyListener) {
            ((ReadyListener) activity).onReady(new ReadyEvent());
        }
    }
}
