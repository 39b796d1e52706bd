/*
 * Drives BR_MainActivity under Robolectric through its start, setup gate, back button, drawer,
 * permission and bottom-navigation paths. The toolbar and bottom bar live in static fields that
 * outlive one instance, so each test begins from a reset AppController (not premium, empty config
 * and preferences) and a null bottom bar. The start helper can grant the required permissions,
 * builds the activity up to resumed and then drains the main looper so posted work is done before
 * the asserts. Permission replies are delivered by hand through answer, in the system's place.
 */
package com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import device.ContactsProvider;
import kotlin.NoWhenBranchMatchedException;
import rb.PermissionManager;
import uc.AppController;
import wc.SettingsKeys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final AppController controller = AppController.Companion.getInstance();

    @Before
    public void setUp() {
        // A contacts provider is registered under the contacts authority so that screens querying
        // contacts at start get answers.
        Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
        controller.premium = false;
        controller.appSettings.config.values.clear();
        controller.appSettings.preferences.values.clear();
        // Clearing the static bar lets later asserts tell whether this test's activity has built
        // the main screen.
        BR_MainActivity.bottomNavigation = null;
    }

    /**
     * When setupComplete is false nothing is granted, so the activity shows its setup gate instead
     * of the main screen.
     */
    private BR_MainActivity start(boolean setupComplete) {
        if (setupComplete) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.requiredPermissions);
        }
        BR_MainActivity activity = Robolectric.buildActivity(BR_MainActivity.class).setup().get();
        // Runs whatever the activity posted to the main looper while starting, so the asserts see
        // its settled state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startOpensMainScreenWithContactsTabAndStoresDefaultPathOnce() {
        BR_MainActivity activity = start(true);
        assertNotNull(BR_MainActivity.toolbar);
        assertNotNull(activity.drawerLayout);
        assertNotNull(BR_MainActivity.bottomNavigation);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_layout_main_container)
                instanceof app.contacts.ui.TabsFragment);
        // The default backup path is /Download/ followed by the app's name.
        String path = "/Download/" + activity.getString(R.string.app_name);
        assertEquals(path, app.getSharedPreferences("PathStatus", Context.MODE_PRIVATE).getString("backup_path", null));
        app.getSharedPreferences("PathStatus", Context.MODE_PRIVATE).edit().putString("backup_path", "/mine").commit();
        // A second start with "/mine" already stored keeps it, which shows the default is written
        // only when no path is stored.
        start(true);
        assertEquals("/mine", app.getSharedPreferences("PathStatus", Context.MODE_PRIVATE).getString("backup_path", null));
    }

    @Test
    public void setupGateRetriesUntilPermissionsAreGrantedAndExitFinishes() {
        BR_MainActivity activity = start(false);
        AlertDialog gate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(gate.isShowing());
        // The gate both shows a dialog and requests permissions with request code 1001.
        assertEquals(1001, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Pressing the negative button while permissions are still missing retries: the main
        // screen stays unbuilt and a new gate dialog appears.
        gate.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(BR_MainActivity.bottomNavigation);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.requiredPermissions);
        // Once the permissions are granted, the same button lets setup finish and the bottom bar
        // gets built.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(BR_MainActivity.bottomNavigation);

        // Permissions are revoked again so that a fresh activity shows the gate. On that gate, the
        // positive button exits by finishing the activity.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PermissionManager.requiredPermissions);
        BR_MainActivity other = start(false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(other.isFinishing());
    }

    @Test
    public void backClosesDrawerThenGoesHomeThenFollowsRateMode() {
        BR_MainActivity activity = start(true);
        activity.drawerLayout.openDrawer(Gravity.START);
        // With the drawer open, the first back press only closes the drawer.
        activity.onBackPressed();
        assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));

        // Mode 0: no dialog, the exit handler lets the activity close.
        controller.appSettings.config.set(SettingsKeys.RATE_DIALOG_MODE, SettingsKeys.RateDialogMode.NONE);
        // In NONE mode, with no drawer open, back ends the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Mode 2 shows the dialog only after a positive rate intent; mode 1 always.
        controller.appSettings.config.set(SettingsKeys.RATE_DIALOG_MODE, SettingsKeys.RateDialogMode.VALIDATE_INTENT);
        // VALIDATE_INTENT with no stored positive rate intent behaves like NONE.
        BR_MainActivity second = start(true);
        second.onBackPressed();
        assertTrue(second.isFinishing());
        controller.appSettings.preferences.put("rate_intent", "positive");
        BR_MainActivity third = start(true);
        // Dialogs are reset after the start so that the dialog found below can only come from this
        // back press. With rate_intent set to positive, that press shows a dialog instead of
        // finishing.
        ShadowDialog.reset();
        third.onBackPressed();
        assertFalse(third.isFinishing());
        assertNotNull(ShadowDialog.getLatestDialog());

        controller.appSettings.config.set(SettingsKeys.RATE_DIALOG_MODE, SettingsKeys.RateDialogMode.UNKNOWN);
        // An unrecognized mode makes the back handler's Kotlin when expression throw
        // NoWhenBranchMatchedException. Reaching the AssertionError line would mean nothing was
        // thrown.
        try {
            start(true).onBackPressed();
            throw new AssertionError("an unknown mode must throw");
        } catch (NoWhenBranchMatchedException expected) {
            // The mode this app does not know.
        }
    }

    @Test
    public void drawerHidesRemoveAdsForPremiumAndOpensSettings() {
        controller.premium = true;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.requiredPermissions);
        ActivityController<BR_MainActivity> controllerOfActivity = Robolectric.buildActivity(BR_MainActivity.class).setup();
        BR_MainActivity activity = controllerOfActivity.get();
        com.google.android.material.navigation.NavigationView nav = activity.findViewById(R.id.nav_view);
        assertFalse(nav.getMenu().findItem(R.id.removeAds).isVisible());
        controller.premium = false;
        // Premium hides the remove-ads item when the drawer is built. Turning premium off and
        // cycling pause and resume shows the item again, so its visibility is recomputed on
        // resume.
        controllerOfActivity.pause().resume();
        assertTrue(nav.getMenu().findItem(R.id.removeAds).isVisible());
        assertTrue(activity.ready);
        // Selecting the settings item starts BR_SettingActivity.
        activity.onNavigationItemSelected(nav.getMenu().findItem(R.id.settings));
        assertEquals(BR_SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareResultResetsCallSetting() {
        BR_MainActivity activity = start(true);
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putInt("call_setting", 5).commit();
        // Request code 1003 is the share result. A cancelled result leaves call_setting at 5,
        // while RESULT_OK resets it to 0.
        activity.onActivityResult(1003, Activity.RESULT_CANCELED, null);
        assertEquals(5, app.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("call_setting", -1));
        activity.onActivityResult(1003, Activity.RESULT_OK, new Intent());
        assertEquals(0, app.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("call_setting", -1));
    }

    /**
     * Replies to the activity's most recent permission request. Granting marks the permissions as
     * granted in the shadow application and sends the zero-filled array, 0 being
     * PERMISSION_GRANTED. Denying fills the array with -1, PERMISSION_DENIED. The request code and
     * permission names go back unchanged, so the matching requester handles the reply.
     */
    private static void answer(BR_MainActivity activity, boolean grant) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, -1);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    @Test
    public void eachRequesterReachesItsOwnGrantListener() {
        BR_MainActivity activity = start(false);
        PermissionManager manager = PermissionManager.getInstance();
        final StringBuilder granted = new StringBuilder();
        // Each grant listener appends its own word, so the final string shows which listeners
        // fired and in what order.
        manager.calendarGrantListener = () -> granted.append("calendar ");
        manager.contactsGrantListener = () -> granted.append("contacts ");
        manager.smsGrantListener = () -> granted.append("sms ");
        manager.callLogGrantListener = () -> granted.append("calls ");
        manager.singleGrantListener = () -> granted.append("storage ");
        // Storage first: the others ask for it too when it is missing.
        com.zipoapps.permissions.BasePermissionRequester[] requesters = {manager.storageRequester, manager.calendarRequester,
                manager.contactsRequester, manager.smsRequester, manager.callLogRequester};
        // Every request is answered with a grant before the next one starts, so each reply goes to
        // the request just made.
        for (com.zipoapps.permissions.BasePermissionRequester requester : requesters) {
            requester.request();
            answer(activity, true);
        }
        assertEquals("storage calendar contacts sms calls ", granted.toString());
    }

    @Test
    public void deniedShowsToastRationaleShowsDialogPermanentDenialOffersSettings() {
        BR_MainActivity activity = start(false);
        PermissionManager manager = PermissionManager.getInstance();
        // With the rationale flag set for READ_SMS, the SMS request first shows a dialog with the
        // permission_rationale text. Its positive button leads on to the actual request, which
        // answer then denies.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.READ_SMS", true);
        ShadowDialog.reset();
        manager.smsRequester.request();
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.permission_rationale), ((android.widget.TextView) rationale.findViewById(android.R.id.message)).getText().toString());
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        answer(activity, false);
        // A denial that follows a rationale shows the permission_denied toast.
        assertEquals(activity.getString(R.string.permission_denied), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Without the rationale flag, a denial is treated as permanent, and a dialog offers the
        // app's details page in system settings.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.READ_SMS", false);
        manager.smsRequester.request();
        answer(activity, false);
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void bottomNavigationSwitchesScreensAndBackReturnsHome() {
        // Providers for SMS, call log and calendar let each tab's screen load its data.
        Robolectric.setupContentProvider(device.SmsProvider.class, "sms");
        Robolectric.setupContentProvider(device.CallLogProvider.class, "call_log");
        Robolectric.setupContentProvider(device.CalendarProvider.class, "com.android.calendar");
        BR_MainActivity activity = start(true);
        // Items and screens are paired by index, and ending on item1 returns to the contacts tabs.
        int[] items = {R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item1};
        Class<?>[] screens = {app.restore.sms.BackupTabsFragment.class, app.backup2.TabsFragment.class,
                app.cyviria.CalendarTabsFragment.class, app.list.MainFragment.class, app.contacts.ui.TabsFragment.class};
        for (int i = 0; i < items.length; i++) {
            BR_MainActivity.bottomNavigation.setSelectedItemId(items[i]);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i], activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_layout_main_container).getClass());
        }
        // From another tab, back returns to item1 instead of finishing, and returnToHome ends up
        // false.
        BR_MainActivity.bottomNavigation.setSelectedItemId(R.id.item3);
        shadowOf(Looper.getMainLooper()).idle();
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.item1, BR_MainActivity.bottomNavigation.getSelectedItemId());
        assertFalse(activity.isFinishing());
        assertFalse(activity.returnToHome);
    }

    // A rebuild, as after a theme change: the container shows the contacts screen and the bar marks it.
    @Test
    public void rebuildMarksTheScreenThatTheContainerShows() {
        // After item3 is selected and the activity is recreated, the container shows the contacts
        // tabs and the bar marks item1 to match it.
        Robolectric.setupContentProvider(device.CallLogProvider.class, "call_log");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.requiredPermissions);
        ActivityController<BR_MainActivity> main = Robolectric.buildActivity(BR_MainActivity.class).setup();
        BR_MainActivity.bottomNavigation.setSelectedItemId(R.id.item3);
        shadowOf(Looper.getMainLooper()).idle();
        main.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.get().getSupportFragmentManager().findFragmentById(R.id.activity_main_layout_main_container)
                instanceof app.contacts.ui.TabsFragment);
        assertEquals(R.id.item1, BR_MainActivity.bottomNavigation.getSelectedItemId());
    }
}
