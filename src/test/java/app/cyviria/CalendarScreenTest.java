/*
 * Robolectric tests that drive the main activity's calendar tab against a CalendarProvider that is
 * registered for the calendar authority. seed() fills that provider with one calendar, two events,
 * a reminder and an attendee, and dump() reads every table back as text for comparison. start()
 * opens the activity and selects the calendar tab; waitUntil then polls the main looper until the
 * tab's background loads have filled the adapters. The tests cover listing, search, the permission
 * panel, XML backup, share, clearing, restoring and the files tab. The fields resolver, folder,
 * activity and denyCalendar are shared, and setUp must run before seed(), since seed() uses the
 * resolver that setUp stores.
 */
package app.cyviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_MainActivity;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import device.CalendarProvider;
import app.ui.list.ExpandableItemAdapter;
import rb.PermissionManager;

@RunWith(RobolectricTestRunner.class)
public class CalendarScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ContentResolver resolver;
    private File folder;
    private BR_MainActivity activity;
    /**
     * Read by start(), so a test sets it before calling start() to make the calendar tab open
     * without calendar permissions.
     */
    private boolean denyCalendar;

    @Before
    public void setUp() throws Exception {
        // The CalendarContract URIs that seed(), dump() and the screen use all resolve to this
        // provider once it is registered under its authority.
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarProvider.AUTHORITY);
        resolver = app.getContentResolver();
        // Storage counts as granted through all-files access (Environment.isExternalStorageManager).
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        // An external dir plus the "mounted" state give Environment.getExternalStorageDirectory()
        // a usable path, and the backup folder below is built on that path.
        ShadowEnvironment.addExternalDir("storage");
        ShadowEnvironment.setExternalStorageState("mounted");
        // The default backup path that the main screen stores.
        folder = new File(Environment.getExternalStorageDirectory(), "Download/" + app.getString(R.string.app_name));
        // Setup is complete: the app holds what it asks for at start.
        shadowOf(app).grantPermissions(PermissionManager.requiredPermissions);
        // FileProvider keeps its roots from an earlier test; each test has its own storage folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * The rows carry explicit _id values, so a restore that reinserts them can be compared row for
     * row with the dump taken before. The integer columns hold distinct small values, so a value
     * written to the wrong column changes the dump.
     */
    private void seed() {
        ContentValues calendar = new ContentValues();
        calendar.put("_id", 3);
        calendar.put("account_name", "me@example.com");
        calendar.put("account_type", "LOCAL");
        calendar.put("name", "work");
        calendar.put("calendar_displayName", "Work");
        calendar.put("ownerAccount", "me@example.com");
        calendar.put("calendar_access_level", 700);
        calendar.put("calendar_timezone", "UTC");
        calendar.put("sync_events", 1);
        resolver.insert(CalendarContract.Calendars.CONTENT_URI, calendar);
        // The first description contains an apostrophe and an ampersand, which XML must escape, so
        // the XML backup and restore round trip exercises escaping.
        String[][] events = {{"11", "Dentist", "Check-up at Dr Müller's & co", "Clinic"}, {"12", "Standup", "Daily", "Office"}};
        for (String[] e : events) {
            ContentValues event = new ContentValues();
            event.put("_id", e[0]);
            event.put("calendar_id", 3);
            event.put("title", e[1]);
            event.put("description", e[2]);
            event.put("eventLocation", e[3]);
            event.put("eventTimezone", "UTC");
            event.put("allDay", 0);
            // dtend is dtstart plus 3,600,000 ms, so each event lasts one hour.
            event.put("dtstart", 1700000000000L);
            event.put("dtend", 1700003600000L);
            event.put("deleted", 0);
            event.put("hasAlarm", 1);
            event.put("eventStatus", 2);
            event.put("selfAttendeeStatus", 3);
            event.put("organizer", "boss@example.com");
            event.put("hasAttendeeData", 5);
            event.put("accessLevel", 6);
            event.put("availability", 7);
            resolver.insert(CalendarContract.Events.CONTENT_URI, event);
        }
        // The reminder and the attendee both point at event 11, so only "Dentist" has child rows.
        ContentValues reminder = new ContentValues();
        reminder.put("_id", 21);
        reminder.put("event_id", 11);
        reminder.put("method", 1);
        reminder.put("minutes", 15);
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder);
        ContentValues attendee = new ContentValues();
        attendee.put("_id", 31);
        attendee.put("event_id", 11);
        attendee.put("attendeeName", "Ann");
        attendee.put("attendeeEmail", "ann@example.com");
        attendee.put("attendeeType", 1);
        attendee.put("attendeeRelationship", 2);
        attendee.put("attendeeStatus", 4);
        resolver.insert(CalendarContract.Attendees.CONTENT_URI, attendee);
    }

    // Every row of every table, each column as text.
    private List<String> dump() {
        List<String> rows = new ArrayList<>();
        for (Uri uri : new Uri[]{CalendarContract.Calendars.CONTENT_URI, CalendarContract.Events.CONTENT_URI,
                CalendarContract.Reminders.CONTENT_URI, CalendarContract.Attendees.CONTENT_URI}) {
            // Sorting by _id keeps the row order stable, so two dumps can be compared as lists.
            try (Cursor cursor = resolver.query(uri, null, null, null, "_id")) {
                while (cursor.moveToNext()) {
                    // Each row starts with the table's last path segment, for example "events", so
                    // rows from different tables never look alike; a null column prints as "null".
                    StringBuilder row = new StringBuilder(uri.getLastPathSegment());
                    for (int i = 0; i < cursor.getColumnCount(); i++) {
                        row.append(' ').append(cursor.getColumnName(i)).append('=').append(cursor.getString(i));
                    }
                    rows.add(row.toString());
                }
            }
        }
        return rows;
    }

    /**
     * Up to 500 rounds, each idling the main looper and then sleeping 10 ms, give background work
     * about 5 s to post its results. The final assert fails the test if the condition never
     * becomes true.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    // The started app; the calendar item of its bottom navigation.
    private CalendarTabsFragment start() throws InterruptedException {
        activity = Robolectric.buildActivity(BR_MainActivity.class).setup().get();
        // getNextStartedActivityForResult removes each queued request, so this loop empties the
        // queue. Later checks then see only requests made after start().
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // The start's own requests are not what these tests look at.
        }
        // The denial comes after setup, so the activity's own start sees the grants from setUp,
        // and only the calendar tab finds the permissions missing.
        if (denyCalendar) {
            shadowOf(app).denyPermissions("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
        }
        // Selecting this bottom navigation item puts the CalendarTabsFragment into the main
        // container, which is cast on the next lines; the idle lets the fragment transaction run.
        BR_MainActivity.bottomNavigation.setSelectedItemId(R.id.item4);
        shadowOf(Looper.getMainLooper()).idle();
        CalendarTabsFragment tabs = (CalendarTabsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.activity_main_layout_main_container);
        // The files tab fills its adapter in the background; start() returns only once that
        // adapter exists.
        waitUntil(() -> tabs.pagerAdapter.backupFragment != null && tabs.pagerAdapter.backupFragment.adapter != null);
        return tabs;
    }

    /**
     * The events adapter is created only after the events have loaded. Tests that expect the
     * permission panel read calendarFragment directly and do not call this helper.
     */
    private CalendarListFragment events(CalendarTabsFragment tabs) throws InterruptedException {
        CalendarListFragment fragment = tabs.pagerAdapter.calendarFragment;
        waitUntil(() -> fragment.adapter != null);
        return fragment;
    }

    /**
     * The tests use label position 0 for backup, 1 for the action that empties the calendar, and 2
     * for share.
     */
    private void clickFabItem(CalendarListFragment fragment, int position) {
        fragment.fabController.labelList.getChildAt(position).performClick();
    }

    /**
     * The assert requires that exactly one file sits in the "Calendar" subfolder of the backup
     * folder.
     */
    private File onlyBackup() {
        File[] files = new File(folder, "Calendar").listFiles();
        assertEquals(1, files.length);
        return files[0];
    }

    /**
     * An empty string is returned when the latest dialog has no message view, so the startsWith
     * and contains checks inside waitUntil just stay false.
     */
    private String latestDialogText() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    @Test
    public void eventsTabListsTheDevicesEvents() throws Exception {
        seed();
        CalendarListFragment fragment = events(start());
        // The count is 2 because seed() inserts events 11 and 12.
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals(View.GONE, fragment.emptyLabel.getVisibility());
        assertEquals(View.VISIBLE, CalendarListFragment.rapidFab.getVisibility());
        waitUntil(() -> fragment.recyclerView.findViewHolderForAdapterPosition(0) != null);
        TextView title = fragment.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_name);
        assertEquals("Dentist", title.getText().toString());
        // A new ExpandableItemAdapter built on an empty list reports zero items.
        assertEquals(0, new ExpandableItemAdapter(app, new ArrayList<>()).getItemCount());
    }

    @Test
    public void anEventWithoutDescriptionShowsItsTitle() throws Exception {
        seed();
        ContentValues values = new ContentValues();
        values.put("description", "");
        resolver.update(CalendarContract.Events.CONTENT_URI, values, "_id = 12", null);
        CalendarListFragment fragment = events(start());
        // Position 1 holds event 12, "Standup", because "Dentist" comes first at position 0.
        waitUntil(() -> fragment.recyclerView.findViewHolderForAdapterPosition(1) != null);
        TextView heading = fragment.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_heading);
        assertEquals(View.VISIBLE, heading.getVisibility());
        assertEquals("Standup", heading.getText().toString());
    }

    @Test
    public void withoutPermissionThePanelAsksAndTheGrantLoadsTheEvents() throws Exception {
        seed();
        denyCalendar = true;
        CalendarTabsFragment tabs = start();
        CalendarListFragment fragment = tabs.pagerAdapter.calendarFragment;
        // Without permission, adContainer (the permission panel) is shown and the FAB is hidden.
        assertEquals(View.VISIBLE, fragment.adContainer.getVisibility());
        assertEquals(View.GONE, CalendarListFragment.rapidFab.getVisibility());
        fragment.getView().findViewById(R.id.btn_permission).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR");
        // A new int[] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every requested
        // permission is reported as granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        waitUntil(() -> fragment.adapter != null);
        assertEquals(2, fragment.adapter.getItemCount());
    }

    @Test
    public void searchMatchesTitleOrCalendarNameAndEmptyQueryRestores() throws Exception {
        seed();
        CalendarListFragment fragment = events(start());
        SearchView search = (SearchView) BR_MainActivity.toolbar.getMenu().findItem(R.id.search).getActionView();
        // "dent" matches only the title "Dentist", giving 1. "WORK" matches the calendar name
        // "Work" of both events regardless of case, giving 2. "nothing" gives 0, and an empty
        // query brings back both events.
        search.setQuery("dent", false);
        assertEquals(1, fragment.recyclerView.getAdapter().getItemCount());
        search.setQuery("WORK", false);
        assertEquals(2, fragment.recyclerView.getAdapter().getItemCount());
        search.setQuery("nothing", false);
        assertEquals(0, fragment.recyclerView.getAdapter().getItemCount());
        search.setQuery("", false);
        assertEquals(2, fragment.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void emptyCalendarShowsTheEmptyTextAndBacksUpNothing() throws Exception {
        // No seed() here, so the calendar has no events.
        CalendarListFragment fragment = events(start());
        assertEquals(View.VISIBLE, fragment.emptyLabel.getVisibility());
        assertTrue(!fragment.searchMenuItem.isVisible());
        clickFabItem(fragment, 0);
        assertEquals(app.getString(R.string.no_backup_data), ShadowToast.getTextOfLatestToast());
        // The backup folder may be missing or may exist with no files; both cases pass.
        assertTrue(!new File(folder, "Calendar").exists() || new File(folder, "Calendar").list().length == 0);
    }

    @Test
    public void backupWritesTheFileShowsTheSummaryAndReloadsTheFilesTab() throws Exception {
        seed();
        CalendarTabsFragment tabs = start();
        CalendarListFragment fragment = events(tabs);
        clickFabItem(fragment, 0);
        CyviRiaFragment files = tabs.pagerAdapter.backupFragment;
        waitUntil(() -> files.adapter.getItemCount() == 1);
        File backup = onlyBackup();
        // The backup file is named "calender_" followed by digits and ".xml".
        assertTrue(backup.getName().matches("calender_\\d+\\.xml"));
        assertEquals(backup.getPath(), files.adapter.items.get(0).path);
        assertTrue(latestDialogText().contains(backup.getPath()));
        // The summary ends with the total_items text followed directly by 2, the number of seeded
        // events.
        assertTrue(latestDialogText().endsWith(app.getString(R.string.total_items) + 2));
    }

    @Test
    public void anAttendeeWithoutNameOrRelationshipIsBackedUp() throws Exception {
        seed();
        ContentValues attendee = new ContentValues();
        attendee.put("_id", 32);
        attendee.put("event_id", 12);
        attendee.put("attendeeEmail", "bo@example.com");
        attendee.put("attendeeType", 1);
        resolver.insert(CalendarContract.Attendees.CONTENT_URI, attendee);
        CalendarTabsFragment tabs = start();
        clickFabItem(events(tabs), 0);
        waitUntil(() -> tabs.pagerAdapter.backupFragment.adapter.getItemCount() == 1);
        // The missing name and relationship must still appear in the file, each as an empty
        // attribute.
        assertTrue(Files.readString(onlyBackup().toPath()).contains("attendeeEmail=\"bo@example.com\" attendeeName=\"\" attendeeRelationship=\"\""));
    }

    @Test
    public void backupAndShareThatCannotWriteCloseTheProgressAndSayWhy() throws Exception {
        seed();
        // A plain file named "Calendar" takes the place of the backup folder, so the backup file
        // cannot be created under it.
        folder.mkdirs();
        // A file stands where the backup folder belongs.
        new FileOutputStream(new File(folder, "Calendar")).close();
        CalendarListFragment fragment = events(start());
        // Item 0 (backup) and item 2 (share) both write a backup first, so each must close its
        // progress dialog and show a toast naming the "calender_" file.
        for (int item : new int[]{0, 2}) {
            // The toast count is taken before the click, so the wait below detects a new toast
            // rather than an old one.
            int toasts = ShadowToast.shownToastCount();
            clickFabItem(fragment, item);
            waitUntil(() -> ShadowToast.shownToastCount() > toasts);
            assertTrue(!fragment.progressDialog.isShowing());
            assertTrue(ShadowToast.getTextOfLatestToast().contains("calender_"));
        }
    }

    @Test
    public void restoringABackupFileInsertsEveryRowWithEachColumnInPlace() throws Exception {
        seed();
        // The snapshot is taken before the app starts, so it reflects only what seed() inserted.
        List<String> before = dump();
        CalendarTabsFragment tabs = start();
        CalendarListFragment events = events(tabs);
        clickFabItem(events, 0);
        CyviRiaFragment files = tabs.pagerAdapter.backupFragment;
        waitUntil(() -> files.adapter.getItemCount() == 1);
        // The FAB's restore action empties the calendar first.
        clickFabItem(events, 1);
        // Confirms the alert that empties the calendar.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> events.adapter.getItemCount() == 0);
        // Calls the files list's listener directly with the first backup, then confirms the
        // appcompat dialog that opens.
        files.adapter.listener.onItemSelected(files.adapter.items.get(0));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> latestDialogText().startsWith(app.getString(R.string.restored_from)));
        // Equal dumps mean that every table got back the same rows, with the same ids, and each
        // value in its own column.
        assertEquals(before, dump());
        assertTrue(latestDialogText().endsWith(app.getString(R.string.total_items) + 2));
        waitUntil(() -> events.adapter.getItemCount() == 2);
    }

    @Test
    public void restoreActionEmptiesTheCalendarAfterConfirming() throws Exception {
        seed();
        CalendarListFragment fragment = events(start());
        clickFabItem(fragment, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> fragment.adapter.getItemCount() == 0);
        assertEquals(new ArrayList<String>(), dump());
        assertEquals(View.VISIBLE, fragment.emptyLabel.getVisibility());
        // The second line of the summary dialog reports the total_items text followed by 2.
        assertEquals(app.getString(R.string.total_items) + 2, latestDialogText().split("\n")[1]);
    }

    @Test
    public void shareHandsTheBackupToTheChooser() throws Exception {
        seed();
        CalendarTabsFragment tabs = start();
        clickFabItem(events(tabs), 2);
        // peek leaves the request queued, so the get on the next line can still take it.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream URI must end with the name of the backup file just written.
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(onlyBackup().getName()));
    }

    // Leaving the screen while the share's backup runs: the finished backup starts nothing.
    @Test
    public void leavingTheScreenDuringTheShareStartsNothing() throws Exception {
        seed();
        CalendarTabsFragment tabs = start();
        CalendarListFragment events = events(tabs);
        clickFabItem(events, 2);
        // commitNow removes the tabs fragment at once, while the share's backup is still running.
        activity.getSupportFragmentManager().beginTransaction().remove(tabs).commitNow();
        waitUntil(() -> !events.progressDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void filesTabListsXmlBackupsSearchesAndAddsAPickedFile() throws Exception {
        File dir = new File(folder, "Calendar");
        dir.mkdirs();
        // Only the two .xml files should be listed; notes.txt is left out.
        for (String name : new String[]{"alpha.xml", "beta.xml", "notes.txt"}) {
            new FileOutputStream(new File(dir, name)).close();
        }
        CalendarTabsFragment tabs = start();
        CyviRiaFragment files = tabs.pagerAdapter.backupFragment;
        waitUntil(() -> files.adapter.getItemCount() == 2);
        // Switching to page 1 makes the files tab's search item, action_search, the one the
        // toolbar holds.
        tabs.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        SearchView search = (SearchView) BR_MainActivity.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("alp", false);
        search.setQuery("", false);
        // After clearing the "alp" query, "bet" must filter the full list again, leaving beta.xml
        // first.
        search.setQuery("bet", false);
        assertEquals("beta.xml", files.adapter.items.get(0).name);
        search.setQuery("", false);
        assertEquals(2, files.adapter.getItemCount());

        File picked = new File(app.getFilesDir(), "picked.xml");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // The picked file holds a minimal XML document for the files tab to accept.
            out.write("<allcalendars/>".getBytes());
        }
        files.fab.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The result hands back a FileProvider URI under the authority packageName + ".provider",
        // as a picker would.
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(FileProvider.getUriForFile(app, app.getPackageName() + ".provider", picked)));
        waitUntil(() -> files.adapter.getItemCount() == 3);
        // The picked file is copied into the backup folder under a new name, "calendar" followed
        // by digits and ".xml", and the copy is listed first.
        assertTrue(files.adapter.items.get(0).name.matches("calendar\\d+\\.xml"));
        assertTrue(new File(files.adapter.items.get(0).path).exists());
    }
}
