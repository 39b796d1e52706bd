/*
 * Exercises BR_SettingActivity: the backup path it shows and resets, what each option does when
 * clicked, and its rebuild in the dark theme. The path lives in the PathStatus shared preferences
 * and is read when the screen is created. The night mode set by the dark-theme test applies to the
 * whole process, so an After method sets it back to follow the system before the next test.
 */
package com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.graphics.ColorUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import uc.AppController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void showsAndKeepsTheStoredPathAndClearResetsIt() {
        // The path is stored before the activity is built, because the screen reads it on
        // creation.
        app.getSharedPreferences("PathStatus", Context.MODE_PRIVATE).edit().putString("backup_path", "/Backups").commit();
        BR_SettingActivity activity = Robolectric.buildActivity(BR_SettingActivity.class).setup().get();
        assertEquals("/Backups", ((TextView) activity.findViewById(R.id.backup_path)).getText().toString());
        // Showing a stored path also sets path_set to true.
        assertTrue(app.getSharedPreferences("PathStatus", Context.MODE_PRIVATE).getBoolean("path_set", false));
        // Clear writes the default path, /Download/ plus the app name, and updates the shown text
        // right away.
        activity.findViewById(R.id.clearOption).performClick();
        String defaultPath = "/Download/" + activity.getString(R.string.app_name);
        assertEquals(defaultPath, app.getSharedPreferences("PathStatus", Context.MODE_PRIVATE).getString("backup_path", null));
        assertEquals(defaultPath, ((TextView) activity.findViewById(R.id.backup_path)).getText().toString());
    }

    @Test
    public void optionsDoWhatTheyNameAndBackFinishes() {
        AppController.Companion.getInstance().premium = false;
        BR_SettingActivity activity = Robolectric.buildActivity(BR_SettingActivity.class).setup().get();
        // With premium off, remove-ads starts a purchase that does not complete here, and the
        // screen reports that with a toast.
        activity.findViewById(R.id.removeAdsOption).performClick();
        assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ratings_option).performClick();
        // Each getNextStartedActivity call consumes one started intent, so the checks must follow
        // the click order. Rating opens a market link with this app's package id.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
        activity.findViewById(R.id.moreAppOption).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.languageOption).performClick();
        // The language option hands off to the system locale settings.
        assertEquals(android.provider.Settings.ACTION_LOCALE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.privacyOption).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        // Privacy and theme both open dialogs, and the theme dialog must be showing.
        activity.findViewById(R.id.themeOption).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @After
    public void themeAsTheSystem() {
        // Night mode is global to AppCompat, so resetting it to unspecified keeps the dark choice
        // from leaking into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
    }

    // Theme, "Dark": the screen is rebuilt dark, its options light on it.
    @Test
    public void darkThemeRebuildsTheScreenDarkWithReadableText() {
        // AppCompat still holds the activities of earlier tests; only this one is to be rebuilt.
        ((java.util.Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
        ActivityController<BR_SettingActivity> controller = Robolectric.buildActivity(BR_SettingActivity.class).setup();
        controller.get().findViewById(R.id.themeOption).performClick();
        AlertDialog themes = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking position 1 in the theme list picks the dark entry. Idling the looper lets the
        // rebuild run before the activity is read back from the controller.
        themes.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        BR_SettingActivity activity = controller.get();
        TypedValue background = new TypedValue();
        // colorBackground is resolved from the current theme, and a luminance below 0.1 means a
        // near-black background.
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        assertTrue(ColorUtils.calculateLuminance(background.data) < 0.1);
        // The option row's first child is its label. A luminance above 0.7 means light text that
        // stays readable on the dark background.
        TextView option = (TextView) ((ViewGroup) activity.findViewById(R.id.themeOption)).getChildAt(0);
        assertTrue(ColorUtils.calculateLuminance(option.getCurrentTextColor()) > 0.7);
    }
}
