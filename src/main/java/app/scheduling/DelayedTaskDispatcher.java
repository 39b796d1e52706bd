package app.scheduling;

import ie.Delay;
import ie.DisposableHandle;
import ie.MainCoroutineDispatcher;

import qd.CoroutineContext;

import analytics.Analytics;

import zd.DefaultConstructorMarker;

public abstract class DelayedTaskDispatcher extends MainCoroutineDispatcher implements Delay {
    public DelayedTaskDispatcher() {}

    /**
     * Same as the no-arg constructor; the marker only selects this overload.
     */
    public DelayedTaskDispatcher(DefaultConstructorMarker marker) {}

    @Override
    public DisposableHandle scheduleAfterDelay(long time, Runnable runnable, CoroutineContext block) {
        return Analytics.scheduleDelayed(time, runnable, block);
    }
}
