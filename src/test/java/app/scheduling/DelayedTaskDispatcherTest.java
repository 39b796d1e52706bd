package app.scheduling;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DelayedTaskDispatcherTest {
    @Test
    public void taskRunsAfterItsDelayUnlessDisposed() {
        DelayedTaskDispatcher dispatcher = new HandlerContext(new Handler(Looper.getMainLooper()));
        List<String> ran = new ArrayList<>();
        dispatcher.scheduleAfterDelay(100, () -> ran.add("kept"), null);
        dispatcher.scheduleAfterDelay(100, () -> ran.add("disposed"), null).dispose();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(99));
        assertEquals(List.of(), ran);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("kept"), ran);
    }
}
