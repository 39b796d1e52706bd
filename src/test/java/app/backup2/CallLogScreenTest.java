/*
 * Drives the call-log screen end to end under Robolectric. A CallLogProvider registered under the
 * call_log authority holds the calls, and external storage is mounted with a Backups path saved in
 * preferences. Each test opens the real main activity, selects the call-log tab, and waits for
 * background work by idling the main looper. Through calls() for the live log and files() for the
 * backup files, the tests read fragment fields and check lists, dialogs, toasts, started intents
 * and provider rows.
 */
package app.backup2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_MainActivity;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import device.CallLogProvider;
import model.CallLogItem;
import rb.PermissionManager;

@RunWith(RobolectricTestRunner.class)
public class CallLogScreenTest {
    /**
     * The call-log permissions that open(false) denies and that the grant test grants back.
     */
    static final String[] CALL_LOG = {"android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG", "android.permission.CALL_PHONE"};

    Application app;
    File folder;
    BR_MainActivity activity;
    TabsFragment tabs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Registers the provider under the call_log authority, so CallLog.Calls.CONTENT_URI
        // inserts and queries from both the app and these tests reach it.
        Robolectric.setupContentProvider(CallLogProvider.class, "call_log");
        ShadowEnvironment.addExternalDir("storage");
        // Checked right after adding the external dir and before the storage state is set to
        // mounted.
        assertTrue(analytics.Analytics.hasStoragePermission());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = new File(Environment.getExternalStorageDirectory(), "Backups");
        // With path_set true and backup_path "/Backups", backups go under the external storage's
        // Backups folder, and call-log files go into its CallLog subfolder, which the backup test
        // compares against.
        app.getSharedPreferences("PathStatus", 0).edit().putBoolean("path_set", true)
                .putString("backup_path", "/Backups").commit();
        folder = new File(root, "CallLog");
        // contactList is static, so it is reset before each test to drop rows left over from the
        // previous one.
        BackupListFragment.contactList = new ArrayList<>();
        // FileProvider keeps its roots from an earlier test; each test has its own storage folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * Every call is incoming, lasts 42 s and is marked new. A null name leaves CACHED_NAME unset,
     * and the first test shows that this ends up as an empty name.
     */
    void addCall(String number, String name, long date) {
        ContentValues values = new ContentValues();
        values.put(CallLog.Calls.NUMBER, number);
        values.put(CallLog.Calls.DATE, date);
        values.put(CallLog.Calls.DURATION, 42);
        values.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
        values.put(CallLog.Calls.NEW, 1);
        if (name != null) {
            values.put(CallLog.Calls.CACHED_NAME, name);
        }
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
    }

    int callCount() {
        try (Cursor cursor = app.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /**
     * Checks up to 500 times, idling the main looper and sleeping 10 ms between checks, about 5 s
     * in all, so background threads can finish and post back. A final idle runs anything posted
     * after the last check, before the timeout assertion.
     */
    static void idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    // The app as it starts, with setup done; the call-log item of the bottom navigation.
    void open(boolean granted) {
        // Everything is granted before the activity starts, so setup never stops at a permission
        // screen; open(false) then revokes only the call-log set.
        shadowOf(app).grantPermissions(PermissionManager.requiredPermissions);
        activity = Robolectric.buildActivity(BR_MainActivity.class).setup().get();
        // Drains every activity started for result during setup, so later calls of
        // getNextStartedActivityForResult see only what the test itself triggers.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // The start's own permission request is not what the tests look at.
        }
        if (!granted) {
            shadowOf(app).denyPermissions(CALL_LOG);
        }
        // BottomNavigationListener's item3 branch creates this TabsFragment for the main
        // container.
        BR_MainActivity.bottomNavigation.setSelectedItemId(R.id.item3);
        shadowOf(Looper.getMainLooper()).idle();
        tabs = (TabsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_layout_main_container);
        // Waits until the pager has built the files fragment and its adapter, because later calls
        // of files() assume both exist.
        idleUntil(() -> tabs.pagerAdapter.filesFragment != null && tabs.pagerAdapter.filesFragment.adapter != null);
        if (granted) {
            // With permission the calls list loads in the background, so the test waits until the
            // list's adapter is an InitialsAdapter before checking rows.
            idleUntil(() -> calls().recyclerView.getAdapter() instanceof app.ui.list.InitialsAdapter);
        }
    }

    BackupListFragment calls() {
        return tabs.pagerAdapter.callsFragment;
    }

    CallLogFragment files() {
        return tabs.pagerAdapter.filesFragment;
    }

    /**
     * RecyclerView creates its view holders only after measure and layout; an exact 1080x1920 pass
     * makes the first rows reachable by position.
     */
    static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    static String message(android.app.Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    File writeBackup(String name, String xml) throws IOException {
        // Creates the CallLog folder first, so the write works on fresh storage.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(xml);
        }
        return file;
    }

    @Test
    public void callsTabListsTheCallLogNewestFirst() {
        addCall("5550100", "Anna", 1000L);
        addCall("5550199", null, 2000L);
        open(true);
        assertEquals(2, calls().recyclerView.getAdapter().getItemCount());
        // Newest first: the call dated 2000 comes before the one dated 1000, and its missing
        // cached name becomes "".
        assertEquals("5550199", BackupListFragment.contactList.get(0).number);
        assertEquals("", BackupListFragment.contactList.get(0).name);
        // With permission granted, the permission panel stays hidden.
        assertEquals(View.GONE, calls().adContainer.getVisibility());
    }

    // Without permission the panel asks; on grant the list loads.
    @Test
    public void permissionPanelAsksAndLoadsOnGrant() {
        addCall("5550100", "Anna", 1000L);
        open(false);
        assertEquals(View.VISIBLE, calls().adContainer.getVisibility());
        // The grant button asks for permissions, and the test answers by hand with an all-zero
        // result array, where 0 is PERMISSION_GRANTED.
        calls().getView().findViewById(R.id.grand_permission).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(CALL_LOG);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        idleUntil(() -> calls().recyclerView.getAdapter() != null);
        assertEquals(1, calls().recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, calls().adContainer.getVisibility());
    }

    // A tap on a row, also on a search result, calls the number shown in that row.
    @Test
    public void searchByNameOrNumberAndTapToCall() {
        addCall("5550100", "Anna", 1000L);
        addCall("5550199", "Bert", 2000L);
        open(true);
        SearchView search = (SearchView) BR_MainActivity.toolbar.getMenu().findItem(R.id.action_settings).getActionView();
        // Matching ignores case on names, so "ANN" finds Anna, and it also matches part of a
        // number, so "0199" finds 5550199.
        search.setQuery("ANN", false);
        assertEquals(1, calls().recyclerView.getAdapter().getItemCount());
        search.setQuery("0199", false);
        assertEquals(1, calls().recyclerView.getAdapter().getItemCount());
        search.setQuery("anna", false);
        // Laid out after filtering, so row 0 is Anna's.
        layOut(calls().recyclerView);
        calls().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The row starts ACTION_CALL with a tel: URI built from that row's number.
        assertEquals("tel:5550100", call.getDataString());
        search.setQuery("", false);
        // Clearing the query restores the full list.
        assertEquals(2, calls().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void backUpWritesTheXmlShowsSummaryAndReloadsFilesTab() throws IOException {
        addCall("5550100", "Anna", 1000L);
        open(true);
        // onItemClick positions used in these tests: 0 backs up, 1 deletes all after a confirm,
        // and 2 shares.
        calls().onItemClick(0, null);
        // The files tab reloads after the backup, so its count reaching 1 shows that the write has
        // finished.
        idleUntil(() -> files().adapter.getItemCount() == 1);
        File backup = new File(files().adapter.items.get(0).path);
        assertEquals(folder.getCanonicalFile(), backup.getParentFile().getCanonicalFile());
        // The file is named calllog_ followed by digits and .xml, and its root element carries the
        // number of calls, here 1.
        assertTrue(backup.getName().matches("calllog_\\d+\\.xml"));
        String xml = new String(Files.readAllBytes(backup.toPath()));
        assertTrue(xml, xml.contains("<alllogs count=\"1\"><log time="));
        // The summary dialog names the full path of the written file.
        assertTrue(message(ShadowDialog.getLatestDialog()).contains(backup.getPath()));
    }

    // A file where the backup folder belongs: the backup and the share show the write error.
    @Test
    public void backUpAndShareThatCannotBeWrittenShowTheError() throws IOException {
        addCall("5550100", "Anna", 1000L);
        open(true);
        // Replaces the CallLog folder with a plain file of the same name, so the backup cannot be
        // created inside it.
        folder.getParentFile().mkdirs();
        folder.delete();
        assertTrue(folder.createNewFile());
        calls().onItemClick(0, null);
        // The failure shows up as a toast naming the calllog_ file, and the progress dialog is
        // closed.
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("calllog_"));
        assertFalse(calls().progressDialog.isShowing());
        // The share goes through the same write and must also close its dialog when that write
        // fails.
        calls().onItemClick(2, null);
        idleUntil(() -> !calls().progressDialog.isShowing());
        assertFalse(calls().progressDialog.isShowing());
    }

    @Test
    public void deleteAllAfterConfirmEmptiesTheList() {
        addCall("5550100", "Anna", 1000L);
        addCall("5550199", "Bert", 2000L);
        open(true);
        calls().onItemClick(1, null);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming starts the delete; afterwards the list is empty and the provider holds no
        // calls.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> calls().recyclerView.getAdapter().getItemCount() == 0);
        assertEquals(0, callCount());
        assertEquals(View.VISIBLE, calls().emptyView.getVisibility());
        // The summary ends with the total_items text followed by the number of calls removed, 2.
        assertTrue(message(ShadowDialog.getLatestDialog()).endsWith("\n" + app.getString(R.string.total_items) + 2));
    }

    @Test
    public void shareSendsTheBackupThroughTheChooser() {
        addCall("5550100", "Anna", 1000L);
        open(true);
        calls().onItemClick(2, null);
        idleUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The share starts for result with request code 1003; the chooser wraps the send intent in
        // EXTRA_INTENT, and that intent's stream points to an .xml file.
        assertEquals(1003, started.requestCode);
        Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(stream.toString(), stream.getPath().endsWith(".xml"));
    }

    // Leaving the screen while the share's backup runs: the finished backup starts nothing.
    @Test
    public void leavingTheScreenDuringTheShareStartsNothing() {
        addCall("5550100", "Anna", 1000L);
        open(true);
        BackupListFragment calls = calls();
        calls.onItemClick(2, null);
        // commitNow removes the tabs at once, while the share's backup is still running on its own
        // thread.
        activity.getSupportFragmentManager().beginTransaction().remove(tabs).commitNow();
        idleUntil(() -> !calls.progressDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void filesTabListsXmlBackupsAndSearches() throws IOException {
        // Two .xml files and one .txt: only the .xml files are listed, so the count is 2.
        writeBackup("calllog_1.xml", "<alllogs count=\"0\"></alllogs>");
        writeBackup("work_calls.xml", "<alllogs count=\"0\"></alllogs>");
        writeBackup("notes.txt", "");
        open(true);
        idleUntil(() -> files().adapter.getItemCount() == 2);
        // Switching to the files page sets up that page's search item in the toolbar.
        tabs.pager.setCurrentItem(1, false);
        idleUntil(() -> files().searchItem != null);
        SearchView search = (SearchView) BR_MainActivity.toolbar.getMenu().findItem(R.id.menu_search).getActionView();
        // The filter ignores case, so "WORK" keeps only work_calls.xml.
        search.setQuery("WORK", false);
        assertEquals("work_calls.xml", files().adapter.items.get(0).name);
        assertEquals(1, files().adapter.getItemCount());
        // Clearing, filtering again and clearing must bring back both files, so each filter starts
        // from the full list and not from the last result.
        search.setQuery("", false);
        search.setQuery("calllog", false);
        search.setQuery("", false);
        assertEquals(2, files().adapter.getItemCount());
    }

    @Test
    public void addBackupFromStorageCopiesItIntoTheFolder() throws IOException {
        open(true);
        // The fab opens a GET_CONTENT picker, whose result is fed back by hand with a FileProvider
        // URI for a file in app storage.
        files().fab.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = new File(app.getFilesDir(), "calls.xml");
        Files.write(picked.toPath(), "<alllogs count=\"0\"></alllogs>".getBytes());
        // The authority is the package name plus ".provider".
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(FileProvider.getUriForFile(app, app.getPackageName() + ".provider", picked)));
        idleUntil(() -> files().adapter.getItemCount() == 1);
        File copy = new File(files().adapter.items.get(0).path);
        // The picked file is copied under a calllog_ name whatever it was called, and the empty
        // view is hidden.
        assertTrue(copy.getName().startsWith("calllog_"));
        assertEquals(View.GONE, files().emptyView.getVisibility());
    }

    @Test
    public void restoreInsertsTheBackupsCallsAndReloads() throws IOException {
        // Two logs with every attribute set; the second has an empty name and is the newer one,
        // dated 2000.
        writeBackup("calllog_1.xml", "<?xml version='1.0' encoding='UTF-8' standalone='yes' ?><alllogs count=\"2\">"
                + "<log time=\"t\" date=\"1000\" name=\"Anna\" type=\"1\" new=\"1\" duration=\"42\" number=\"5550100\" />"
                + "<log time=\"t\" date=\"2000\" name=\"\" type=\"2\" new=\"0\" duration=\"7\" number=\"5550199\" /></alllogs>");
        open(true);
        idleUntil(() -> files().adapter.getItemCount() == 1);
        // Layout lets the test tap row 0, which opens a confirm dialog once the looper runs.
        layOut(files().recyclerView);
        files().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The restore reloads the calls list, and two rows there mean both logs were inserted.
        idleUntil(() -> BackupListFragment.contactList.size() == 2);
        assertEquals(2, callCount());
        // Newest first again: the number of the call dated 2000 leads.
        assertEquals("5550199", BackupListFragment.contactList.get(0).number);
        String summary = message(ShadowDialog.getLatestDialog());
        // The summary names the restored file and ends with the count, 2.
        assertTrue(summary, summary.contains("calllog_1.xml") && summary.endsWith("2"));
    }

    // The backup's XML read back into the provider gives the same calls.
    @Test
    public void backupXmlRoundTripsIntoTheProvider() throws Exception {
        // A name with an accent and an apostrophe checks that the text survives buildXml followed
        // by parseLogs unchanged.
        addCall("5550100", "Émile O'Neil", 1000L);
        open(true);
        String xml = calls().helper.manager.buildXml(BackupListFragment.contactList);
        // Empties the provider, so only the reinserted rows remain.
        app.getContentResolver().delete(CallLog.Calls.CONTENT_URI, null, null);
        for (CallLogItem log : files().parseLogs(xml)) {
            // insertLog returns true for each row it writes.
            assertTrue(files().insertLog(log.number, log.date, log.type, log.name, log.isNew, log.duration));
        }
        try (Cursor cursor = app.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("5550100", cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER)));
            assertEquals(1000L, cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE)));
            assertEquals(42, cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION)));
            assertEquals(CallLog.Calls.INCOMING_TYPE, cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE)));
            assertEquals("Émile O'Neil", cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME)));
        }
    }

    // An empty call log: empty view, no search, nothing to back up.
    @Test
    public void emptyLogShowsEmptyViewAndBacksUpNothing() {
        open(true);
        assertEquals(View.VISIBLE, calls().emptyView.getVisibility());
        // With no rows, the search item stays hidden.
        assertTrue(!calls().searchMenuItem.isVisible());
        calls().onItemClick(0, null);
        // Backing up an empty log only shows the no_contacts_to_backup toast, and the folder gets
        // no file.
        assertEquals(app.getString(R.string.no_contacts_to_backup), ShadowToast.getTextOfLatestToast());
        assertTrue(!folder.exists() || folder.list().length == 0);
        assertEquals(View.VISIBLE, files().emptyView.getVisibility());
    }
}
