package ie;

import qd.CoroutineContext;

/**
 * Stand-in for kotlinx.coroutines.Delay (obfuscated as ie): a dispatcher that can run a task
 * after a delay.
 */
public interface Delay {
    DisposableHandle scheduleAfterDelay(long timeMillis, Runnable block, CoroutineContext context);
}
