/*
 * Robolectric tests for the MineNor click listeners and runnables, run on a plain Activity whose
 * content holds a parent frame with a panel, an ad container with one child view, and a hidden
 * progress view, found through their resource ids. setUp gives the parent and the panel fixed
 * heights so that the end values of the slide animations can be checked as numbers. Tests that
 * start animations idle the main looper for a set time before asserting, so the animations have
 * finished. Each test also counts log entries under the tag "MineNor".
 */
package app.minenor;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MineNorTest {
    private Activity activity;
    private FrameLayout parent, panel, adContainer;
    private View progress;
    private MineNor mineNor;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        parent = new FrameLayout(activity);
        panel = new FrameLayout(activity);
        adContainer = new FrameLayout(activity);
        // The ad container and the progress view carry the ids the listeners look up in the
        // activity, so their ids must match these resources.
        adContainer.setId(R.id.ad_container);
        adContainer.addView(new View(activity));
        progress = new View(activity);
        progress.setId(R.id.ph_ad_close_progress);
        progress.setVisibility(View.GONE);
        parent.addView(panel);
        root.addView(parent);
        root.addView(adContainer);
        root.addView(progress);
        activity.setContentView(root);
        // Parent 400 px tall and panel 300 px tall: closing moves the parent down by the panel's
        // 300, and showing starts the panel at the parent's 400.
        parent.layout(0, 0, 100, 400);
        panel.layout(0, 0, 100, 300);
        mineNor = new MineNor(activity.getApplication());
        // Starts e as true, so the close and dismiss tests can see the listeners turn it false.
        mineNor.e = true;
    }

    @Test
    public void closeHidesThePanelAndReloadsTheExitAd() {
        new MineNorCloseClickListener(panel, mineNor, parent, activity, false).onClick(panel);
        assertFalse(mineNor.e);
        // Two seconds of looper time lets the slide-out run to its end before visibility and
        // translation are read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(300f, parent.getTranslationY(), 0f);
        assertEquals(View.GONE, parent.getVisibility());
        assertEquals(0, adContainer.getChildCount());
        // The expected minimum height is 250 dp in pixels, rounded; at a density of 1.5 that is
        // 375.
        assertEquals(Math.round(250 * activity.getResources().getDisplayMetrics().density), adContainer.getMinimumHeight());
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(1, ShadowLog.getLogsForTag("MineNor").size());
    }

    @Test
    public void dismissFinishesAndEmptiesTheAdContainer() {
        new MineNorDismissClickListener(activity, mineNor).onClick(null);
        assertTrue(activity.isFinishing());
        assertEquals(0, adContainer.getChildCount());
        assertFalse(mineNor.e);
    }

    @Test
    public void runnablesSlideAndFadeThePanelIn() {
        panel.setVisibility(View.GONE);
        new MineNorShowRunnable(panel, parent).run();
        // The panel has been placed one parent height (400) below its resting place, and idling
        // the looper slides it back to 0.
        assertEquals(400f, panel.getTranslationY(), 0f);
        new MineNorFadeInRunnable(adContainer).run();
        assertEquals(0f, adContainer.getAlpha(), 0f);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(0f, panel.getTranslationY(), 0f);
        assertEquals(1f, adContainer.getAlpha(), 0f);
    }

    @Test
    public void resumedMainActivityGetsTheExitAdUntilThePanelCloses() {
        // Building the activity while mainActivityClass names another class keeps its first resume
        // from counting as a main-activity resume.
        uc.h.v.a().g.b_3.mainActivityClass = OtherActivity.class;
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        uc.h.v.a().g.b_3.mainActivityClass = Activity.class;
        // Three pause and resume cycles with e true, then false, then true; only one "MineNor" log
        // entry is expected across them.
        other.pause().resume();
        mineNor.e = false;
        other.pause().resume();
        mineNor.e = true;
        other.pause().resume();
        assertEquals(1, ShadowLog.getLogsForTag("MineNor").size());
    }

    public static class OtherActivity extends Activity {
    }
}
