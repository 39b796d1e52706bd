package ie;

import kotlin.coroutines.CoroutineContext;

/**
 * Stand-in for kotlinx.coroutines.Delay (obfuscated as ie): a dispatcher that can run a task
 * after a delay.
 */
public interface Delay {
    /**
     * Lacks scheduleResumeAfterDelay, which kotlinx.coroutines' Delay requires of every
     * implementer.
     */
    DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context);
}
