/*
 * Cancels a runnable posted to its owner's handler: dispose removes any still-pending posts of
 * that same runnable instance.
 */
package app.scheduling;

import ie.DisposableHandle;

public final class HandlerTaskDisposable implements DisposableHandle {
    public final Runnable task;
    public final HandlerContext owner;

    public HandlerTaskDisposable(final HandlerContext handler, final Runnable runnable) {
        this.owner = handler;
        this.task = runnable;
    }

    @Override
    public final void dispose() {
        this.owner.handler.removeCallbacks(this.task);
    }
}
