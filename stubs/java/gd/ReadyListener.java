package gd;

import androidx.annotation.NonNull;

/**
 * Stand-in for the ad SDK's "ready" callback, called once its ads are set up for an activity.
 */
public interface ReadyListener {
    void onReady(@NonNull ReadyEvent event);
}
