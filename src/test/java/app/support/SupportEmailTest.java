/*
 * Drives the support screen's send path. Text typed into the screen, together with the address and
 * subject given to SupportEmailClickListener, ends up in a SENDTO mail intent wrapped inside
 * another intent, and the screen then finishes.
 */
package app.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zipoapps.premiumhelper.ui.support.ContactSupportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SupportEmailTest {
    @Test
    public void sendMailsTheTypedTextAndClosesTheScreen() {
        ContactSupportActivity activity = Robolectric.buildActivity(ContactSupportActivity.class).setup().get();
        activity.d().setText("The backup stops at 50%");
        new SupportEmailClickListener(activity, "help@example.com", "Support").onClick(null);
        // The started activity is a wrapper, and its EXTRA_INTENT extra holds the actual mail
        // intent, so the assertions read that inner intent.
        Intent email = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("help@example.com", email.getData().getSchemeSpecificPart());
        assertEquals("Support", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("The backup stops at 50%", email.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }
}
