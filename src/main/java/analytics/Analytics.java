package analytics;

import android.os.Handler;
import android.os.Looper;

import app.scheduling.HandlerContext;
import app.scheduling.HandlerTaskDisposable;
import ie.DisposableHandle;
import qd.CoroutineContext;

/**
 * The app's helper facade: every screen imports it (it stood under several package names).
 * Static helpers only, grouped by the screens and packages that call them.
 */
public final class Analytics {
    private Analytics() {
    }

    // Throws IllegalArgumentException when the condition does not hold.
    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    // ---- scheduling ----

    // Posts the task on the main thread's handler to run after delayMillis; disposing the
    // returned handle removes it if it has not run yet.
    public static DisposableHandle scheduleDelayed(long delayMillis, Runnable task, CoroutineContext context) {
        HandlerContext handlerContext = new HandlerContext(new Handler(Looper.getMainLooper()));
        handlerContext.handler.postDelayed(task, delayMillis);
        return new HandlerTaskDisposable(handlerContext, task);
    }
}
