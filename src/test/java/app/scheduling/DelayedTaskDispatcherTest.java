/*
 * Checks that a dispatcher built on an Android Handler runs a timed task only once its full delay
 * has passed, drops a task whose returned handle is disposed, and runs the task on the looper of
 * the handler it wraps. The first test moves Robolectric's paused main looper forward by hand. The
 * second uses a real HandlerThread and waits on a latch.
 */
package app.scheduling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelayedTaskDispatcherTest {
    @Test
    public void taskRunsAfterItsDelayUnlessDisposed() {
        DelayedTaskDispatcher dispatcher = new HandlerContext(new Handler(Looper.getMainLooper()));
        List<String> ran = new ArrayList<>();
        dispatcher.invokeOnTimeout(100, () -> ran.add("kept"), null);
        dispatcher.invokeOnTimeout(100, () -> ran.add("disposed"), null).dispose();
        // After 99 ms both tasks are still one millisecond short of their 100 ms delay, so the
        // list stays empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertEquals(List.of(), ran);
        // One more millisecond reaches exactly 100 ms. Only the kept task runs, because the second
        // one was removed by dispose before it fell due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("kept"), ran);
    }

    @Test
    public void taskRunsOnTheThreadOfItsOwnHandler() throws InterruptedException {
        HandlerThread worker = new HandlerThread("worker");
        worker.start();
        CountDownLatch ran = new CountDownLatch(1);
        // A one-element array lets the lambda record the looper it ran on, since captured locals
        // must be effectively final.
        Looper[] looper = new Looper[1];
        new HandlerContext(new Handler(worker.getLooper())).invokeOnTimeout(0, () -> {
            looper[0] = Looper.myLooper();
            ran.countDown();
        }, null);
        // The test waits up to five seconds for the worker. Because countDown comes after the
        // write, the looper read below sees the value the worker stored.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertEquals(worker.getLooper(), looper[0]);
        worker.quit();
    }
}
