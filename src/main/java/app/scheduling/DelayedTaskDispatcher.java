/*
 * Base for main-thread coroutine dispatchers that also act as Delay. Timeout requests pass the
 * delay, runnable and context to Analytics.scheduleDelayed and return its handle for disposal.
 */
package app.scheduling;

import ie.Delay;
import ie.DisposableHandle;
import ie.MainCoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;

import analytics.Analytics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DelayedTaskDispatcher extends MainCoroutineDispatcher implements Delay {
    public DelayedTaskDispatcher() {}

    public DelayedTaskDispatcher(DefaultConstructorMarker marker) {}

    @Override
    public DisposableHandle invokeOnTimeout(long time, Runnable runnable, CoroutineContext context) {
        return Analytics.scheduleDelayed(time, runnable, context);
    }
}
