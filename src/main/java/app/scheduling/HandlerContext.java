package app.scheduling;

import android.os.Handler;

/**
 * A dispatcher bound to one Handler; tasks scheduled through it are posted there.
 */
public final class HandlerContext extends DelayedTaskDispatcher {
    public final Handler handler;

    public HandlerContext(Handler handler) {
        this.handler = handler;
    }
}
