/*
 * Runs delayed work on the Handler it wraps: invokeOnTimeout posts the runnable after the delay
 * and returns a handle for it.
 */
package app.scheduling;

import android.os.Handler;

import ie.DisposableHandle;
import kotlin.coroutines.CoroutineContext;

/**
 * A dispatcher bound to one Handler; tasks scheduled through it are posted there.
 */
public final class HandlerContext extends DelayedTaskDispatcher {
    public final Handler handler;

    public HandlerContext(Handler handler) {
        this.handler = handler;
    }

    @Override
    public DisposableHandle invokeOnTimeout(long time, Runnable runnable, CoroutineContext context) {
        // The delay is in milliseconds on the uptime clock, so it does not advance while the
        // device is in deep sleep.
        handler.postDelayed(runnable, time);
        return new HandlerTaskDisposable(this, runnable);
    }
}
