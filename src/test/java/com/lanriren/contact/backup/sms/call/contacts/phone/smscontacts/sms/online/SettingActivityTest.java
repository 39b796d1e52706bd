package com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        app.getSharedPreferences("PathStatus", Context.MODE_PRIVATE).edit().putString("backup_path", "/Backups").commit();
        BR_SettingActivity activity = Robolectric.buildActivity(BR_SettingActivity.class).setup().get();
        assertEquals("/Backups", ((TextView) activity.findViewById(R.id.backup_path)).getText().toString());
        assertTrue(app.getSharedPreferences("PathStatus", Context.MODE_PRIVATE).getBoolean("path_set", false));
        activity.findViewById(R.id.clearOption).performClick();
        String defaultPath = "/Download/" + activity.getString(R.string.app_name);
        assertEquals(defaultPath, app.getSharedPreferences("PathStatus", Context.MODE_PRIVATE).getString("backup_path", null));
        assertEquals(defaultPath, ((TextView) activity.findViewById(R.id.backup_path)).getText().toString());
    }

    @Test
    public void optionsDoWhatTheyNameAndBackFinishes() {
        AppController.Companion.getInstance().premium = false;
        BR_SettingActivity activity = Robolectric.buildActivity(BR_SettingActivity.class).setup().get();
        activity.findViewById(R.id.removeAdsOption).performClick();
        assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.ratings_option).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
        activity.findViewById(R.id.moreAppOption).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.languageOption).performClick();
        assertEquals(android.provider.Settings.ACTION_LOCALE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.privacyOption).performClick();
        assertNotNull(ShadowDialog.getLatestDialog());
        activity.findViewById(R.id.themeOption).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
