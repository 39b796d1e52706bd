/*
 * Robolectric tests that start BR_MainActivity with content providers registered under the "sms"
 * and "com.android.contacts" authorities, open the SMS tab of the bottom navigation, and drive its
 * inbox list, search, details screen, backup, share, files tab and restore flow. setUp prepares
 * mounted external storage with all-files access, stored path settings and the backup folder.
 * Helpers insert inbox rows, write backup XML files with chosen modification times, and read list
 * rows and dialog text. Background work is awaited with waitUntil, which alternately idles the
 * main looper and sleeps until its condition holds. The floating button, its label list and the
 * toolbar are reached through static fields of BackupFragment and BR_MainActivity.
 */
package app.restore.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.role.RoleManager;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_MainActivity;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_SmsDetailsActivity;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import analytics.Analytics;
import app.backup.SmsBackupManager;
import app.ui.list.CheckableExpandableAdapter;
import device.ContactsProvider;
import device.SmsProvider;
import model.BackupFile;
import model.SmsMessage;
import rb.PermissionManager;

/** The SMS screen of the started app, on the SMS provider stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SmsScreenTest {
    Application app;
    /**
     * Backup folder taken from Analytics.getBackupDirectory; tests write backup files into it and
     * read the files the app writes.
     */
    File folder;
    /**
     * The main activity built by start(), used to read the activities it starts and to deliver
     * their results.
     */
    BR_MainActivity host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // All-files access: Environment.isExternalStorageManager() checks it for the first external dir.
        ShadowEnvironment.addExternalDir("external");
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(SmsProvider.class, "sms");
        Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
        // Stored before getBackupDirectory is called and before any activity starts, so both can
        // read these path settings.
        app.getSharedPreferences("PathStatus", 0).edit().putBoolean("path_set", true).putString("backup_path", "/Backups").commit();
        // FileProvider keeps its roots from an earlier test; each test has its own storage folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        folder = new File(Analytics.getBackupDirectory(app));
        // The folder must exist before backupFile writes into it and before the files tab lists
        // it.
        folder.mkdirs();
    }

    /**
     * Inserts one inbox row through the registered SMS provider; date is in milliseconds, and
     * tests insert rows out of date order to check the sorting.
     */
    void inbox(String address, String body, long date) {
        ContentValues values = new ContentValues();
        values.put("address", address);
        values.put("body", body);
        values.put("date", date);
        app.getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
    }

    /**
     * Checks the condition before each round, so a condition that already holds returns at once.
     * Each round runs the main-looper work posted from background threads, then sleeps 10 ms so
     * worker threads can progress. Fails with "timed out" after 10000 ms.
     */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    // The app as the launcher starts it, with its permissions granted (SMS as given); then the SMS
    // item of the bottom navigation.
    BackupFragment start(boolean sms) throws InterruptedException {
        // Granted before the activity is built, so its creation finds the permissions in place.
        shadowOf(app).grantPermissions(PermissionManager.requiredPermissions);
        host = Robolectric.buildActivity(BR_MainActivity.class).setup().get();
        // Drains the for-result starts made during launch, so later reads of started activities
        // see only what the test itself triggers.
        while (shadowOf(host).getNextStartedActivityForResult() != null) {
            // the start's own permission request
        }
        // Denied only after setup and before the SMS tab opens, so the fragment finds READ_SMS
        // missing when it loads.
        if (!sms) {
            shadowOf(app).denyPermissions(Manifest.permission.READ_SMS);
        }
        ((BottomNavigationView) host.findViewById(R.id.activity_main_bottom_nav)).setSelectedItemId(R.id.item2);
        // Runs the fragment transaction that the navigation item queues.
        shadowOf(Looper.getMainLooper()).idle();
        // The SMS fragment is created later by the tabs fragment's pager adapter, hence the wait
        // for both the fragment and its view.
        SmsPagerAdapter pager = ((BackupTabsFragment) host.getSupportFragmentManager()
                .findFragmentById(R.id.activity_main_layout_main_container)).pagerAdapter;
        waitUntil(() -> pager.smsFragment != null && pager.smsFragment.getView() != null);
        return pager.smsFragment;
    }

    /**
     * Addresses of the adapter's items in display order; an empty list while no adapter is set, so
     * waiting on the size also covers the time before the list is filled.
     */
    static List<String> rows(RecyclerView list) {
        List<String> addresses = new ArrayList<>();
        CheckableExpandableAdapter adapter = (CheckableExpandableAdapter) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            addresses.add(adapter.items.get(i).message.address);
        }
        return addresses;
    }

    BackupFilesFragment filesTab(BackupFragment sms) throws InterruptedException {
        // Reaches the pager through the fragment's tabCallback, then waits until the files
        // fragment and its adapter exist.
        SmsPagerAdapter pager = ((SmsPagerAdapter.FragmentBinding) sms.tabCallback).owner;
        waitUntil(() -> pager.filesFragment != null && pager.filesFragment.fileAdapter != null);
        return pager.filesFragment;
    }

    static String dialogText(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * setLastModified sets the order of the files tab and of the newest-backup choice: a file
     * stamped 2000 comes before one stamped 1000.
     */
    File backupFile(String name, String xml, long modified) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(xml.getBytes());
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * A document with one message; address and body are inserted without escaping, so callers pass
     * only plain text.
     */
    static String xml(String address, String body) {
        return "<?xml version='1.0' encoding='UTF-8' standalone='yes' ?><allsms count=\"1\"><sms address=\""
                + address + "\" time=\"\" date=\"1000\" body=\"" + body + "\" read=\"1\" id=\"1\" service_center=\"\" /></allsms>";
    }

    @Test
    public void inboxIsListedAndSearchedAndOpened() throws Exception {
        // Two rows share an address; dated 2000, 3000 and 1000, so BANK (3000) must head the list.
        inbox("5550100", "Lunch at noon", 2000);
        inbox("BANK", "Your code is 42", 3000);
        inbox("5550100", "See you", 1000);
        BackupFragment sms = start(true);
        waitUntil(() -> rows(sms.recyclerView).size() == 3);
        assertEquals("BANK", rows(sms.recyclerView).get(0));
        assertEquals(View.GONE, sms.permissionView.getVisibility());

        // The search matches address or body, ignoring case.
        SearchView search = (SearchView) BR_MainActivity.toolbar.getMenu().findItem(R.id.search).getActionView();
        // "code" matches only the body of the BANK row, and "555" matches the address of the other
        // two rows.
        search.setQuery("code", false);
        assertEquals(List.of("BANK"), rows(sms.recyclerView));
        search.setQuery("555", false);
        assertEquals(List.of("5550100", "5550100"), rows(sms.recyclerView));

        // A tap opens the details of that address: its messages, oldest first.
        sms.recyclerView.measure(0, 0);
        sms.recyclerView.layout(0, 0, 480, 800);
        // Position 0 of the filtered list is a 5550100 row, so the details screen opens for that
        // address.
        sms.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(BR_SmsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("5550100", details.getStringExtra("address"));
        BR_SmsDetailsActivity activity = Robolectric.buildActivity(BR_SmsDetailsActivity.class, details).setup().get();
        // Oldest first: "See you" (1000) comes before "Lunch at noon" (2000).
        assertEquals(List.of("See you", "Lunch at noon"), List.of(activity.list.get(0).body, activity.list.get(1).body));
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 480, 800);
        TextView date = activity.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_info);
        assertTrue(date.getText().length() > 0);
    }

    @Test
    public void permissionPanelAsksAndTheGrantLoadsTheInbox() throws Exception {
        inbox("5550100", "Hello", 1000);
        BackupFragment sms = start(false);
        assertEquals(View.VISIBLE, sms.permissionView.getVisibility());
        // With READ_SMS missing, the permission panel shows and the floating button stays hidden.
        assertEquals(View.GONE, BackupFragment.rapidFab.getVisibility());
        host.findViewById(R.id.btn_allow_permission).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_SMS, request.requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS);
        // Grants the permission first, then reports result 0, which is
        // PackageManager.PERMISSION_GRANTED, so the fragment reloads the inbox.
        host.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        waitUntil(() -> rows(sms.recyclerView).size() == 1);
        assertEquals(View.GONE, sms.permissionView.getVisibility());
    }

    @Test
    public void emptyInboxShowsTheNewestBackupOrTheEmptyView() throws Exception {
        BackupFragment sms = start(true);
        // With no messages the empty view shows and the list has no rows.
        waitUntil(() -> sms.emptyView.getVisibility() == View.VISIBLE);
        assertTrue(rows(sms.recyclerView).isEmpty());

        backupFile("sms_1000.xml", xml("OLD", "old"), 1000);
        backupFile("sms_2000.xml", xml("NEW", "new"), 2000);
        // With an empty message list the fragment falls back to the backup with the newest
        // modification time, here the one stamped 2000, so NEW is shown.
        sms.loadOrShowSms(new ArrayList<>());
        waitUntil(() -> rows(sms.recyclerView).size() == 1);
        assertEquals("NEW", rows(sms.recyclerView).get(0));
        assertEquals(View.GONE, sms.emptyView.getVisibility());
    }

    @Test
    public void backupWritesTheFileShowsTheSummaryAndReloadsTheFilesTab() throws Exception {
        inbox("5550100", "Hello", 1000);
        inbox("Dr Weber", "Please confirm by Friday", 2000);
        BackupFragment sms = start(true);
        waitUntil(() -> rows(sms.recyclerView).size() == 2);
        BackupFilesFragment files = filesTab(sms);

        // The first label of the floating menu.
        BackupFragment.rapidFab.performClick();
        // Label 0 of the floating menu writes a backup; the wait lasts until the files tab has
        // reloaded and lists it.
        BackupFragment.fabController.labelList.getChildAt(0).performClick();
        waitUntil(() -> files.fileAdapter.getItemCount() == 1);
        File[] written = folder.listFiles();
        assertEquals(1, written.length);
        assertTrue(written[0].getName().matches("sms_\\d+\\.xml"));
        // The written file holds the message dated 2000 first, then the one dated 1000.
        assertEquals(List.of("Dr Weber", "5550100"), addresses(Analytics.parseMessages(Analytics.readFile(written[0]))));
        String summary = dialogText(ShadowDialog.getLatestDialog());
        // The label text and the count are joined without a space, so the summary must contain the
        // total_items string directly followed by 2.
        assertTrue(summary, summary.contains(written[0].getPath()) && summary.contains(app.getString(R.string.total_items) + 2));
        assertEquals(written[0].getName(), files.fileAdapter.items.get(0).name);

        // The second label shares such a file through the app's FileProvider.
        BackupFragment.fabController.labelList.getChildAt(1).performClick();
        waitUntil(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        Intent chooser = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared stream sits inside the chooser's EXTRA_INTENT, and its authority is the
        // package name plus ".provider".
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        // A second file in the folder shows that sharing wrote its own backup and did not reuse
        // the first.
        assertEquals(2, folder.listFiles().length);
    }

    static List<String> addresses(List<SmsMessage> messages) {
        List<String> addresses = new ArrayList<>();
        for (SmsMessage message : messages) {
            addresses.add(message.address);
        }
        return addresses;
    }

    @Test
    public void filesTabListsSearchesAddsAndLoadsBackups() throws Exception {
        inbox("5550100", "Hello", 1000);
        backupFile("sms_1000.xml", xml("OLD", "old"), 1000);
        backupFile("sms_2000.xml", xml("NEW", "new"), 2000);
        // notes.txt is left out of the list, because only .xml files count.
        backupFile("notes.txt", "text", 3000);
        BackupFragment sms = start(true);
        waitUntil(() -> rows(sms.recyclerView).size() == 1);
        BackupFilesFragment files = filesTab(sms);

        // The .xml files, newest first; search by name.
        waitUntil(() -> files.fileAdapter.getItemCount() == 2);
        assertEquals("sms_2000.xml", files.fileAdapter.items.get(0).name);
        ((ViewPager2) host.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        host.invalidateOptionsMenu();
        waitUntil(() -> files.searchItem != null);
        SearchView search = (SearchView) BR_MainActivity.toolbar.getMenu().findItem(R.id.search).getActionView();
        // Name search: "1000" matches one file, and "SMS_" matches both because case is ignored.
        search.setQuery("1000", false);
        assertEquals(1, files.fileAdapter.getItemCount());
        search.setQuery("", false);
        search.setQuery("SMS_", false);
        assertEquals(2, files.fileAdapter.getItemCount());
        search.setQuery("", false);

        // A picked file is copied into the folder and listed on top.
        File picked = new File(app.getFilesDir(), "picked.xml");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(xml("PICKED", "hi").getBytes());
        }
        files.addButton.performClick();
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(FileProvider.getUriForFile(app, app.getPackageName() + ".provider", picked)));
        waitUntil(() -> files.fileAdapter.getItemCount() == 3);
        // The copy is listed at position 0, and the folder then holds three .xml files.
        BackupFile added = files.fileAdapter.items.get(0);
        assertEquals(3, folder.list((dir, name) -> name.endsWith(".xml")).length);

        // Tap, confirm; the SMS tab shows the file's messages and a summary.
        files.recyclerView.measure(0, 0);
        files.recyclerView.layout(0, 0, 480, 800);
        files.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> rows(sms.recyclerView).equals(List.of("PICKED")));
        String summary = dialogText(ShadowDialog.getLatestDialog());
        assertTrue(summary, summary.contains(added.name) && summary.contains(app.getString(R.string.turbo_permission) + 1));

        // A malformed file: the error is shown and the list stays.
        backupFile("sms_3000.xml", "<allsms><sms address=", System.currentTimeMillis() + 100000);
        files.loadBackupFiles();
        waitUntil(() -> files.fileAdapter.getItemCount() == 4);
        // Lays the list out again, so the view holder at position 0 is bound to the reloaded
        // items.
        files.recyclerView.layout(0, 0, 480, 800);
        files.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // After the parse error the list still shows the rows loaded earlier.
        assertEquals(List.of("PICKED"), rows(sms.recyclerView));
    }

    @Test
    public void backupXmlIsParsedBackTheSame() throws Exception {
        SmsMessage message = new SmsMessage();
        message.address = "Dr Weber";
        // The body carries non-ASCII letters, an ampersand, quotes, an apostrophe and a less-than
        // sign, so the round trip checks how buildXml escapes them.
        message.body = "Grüße aus Köln & \"Tom's\" <3";
        message.date = "1700000000000";
        message.time = "Tue Nov 14";
        message.read = "1";
        message.id = "7";
        ArrayList<SmsMessage> list = new ArrayList<>(List.of(message));
        SmsBackupManager manager = new SmsBackupManager(app, null, null);
        SmsMessage parsed = Analytics.parseMessages(manager.buildXml(list)).get(0);
        // serviceCenter is never set on the message and comes back as an empty string.
        assertEquals(List.of("Dr Weber", "Grüße aus Köln & \"Tom's\" <3", "1700000000000", "Tue Nov 14", "1", "7", ""),
                List.of(parsed.address, parsed.body, parsed.date, parsed.time, parsed.read, parsed.id, parsed.serviceCenter));
    }

    @Test
    public void failedShareClosesTheProgressAndShowsTheError() throws Exception {
        inbox("5550100", "Hello", 1000);
        BackupFragment sms = start(true);
        waitUntil(() -> rows(sms.recyclerView).size() == 1);
        // A file stands where the backup folder should be, so the backup cannot be written.
        assertTrue(folder.delete() && folder.createNewFile());
        BackupFragment.rapidFab.performClick();
        BackupFragment.fabController.labelList.getChildAt(1).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // On failure a toast is shown and the progress dialog is closed.
        assertFalse(sms.progressDialog.isShowing());
    }

    // Leaving the screen while the share's backup runs: the finished backup starts nothing.
    @Test
    public void leavingTheScreenDuringTheShareStartsNothing() throws Exception {
        inbox("5550100", "Hello", 1000);
        BackupFragment sms = start(true);
        waitUntil(() -> rows(sms.recyclerView).size() == 1);
        BackupFragment.rapidFab.performClick();
        BackupFragment.fabController.labelList.getChildAt(1).performClick();
        // Removes the tabs fragment right after the share starts, while its backup is still
        // running.
        host.getSupportFragmentManager().beginTransaction()
                .remove(host.getSupportFragmentManager().findFragmentById(R.id.activity_main_layout_main_container)).commitNow();
        // Waits for the backup to finish, seen as the progress dialog closing; after that no
        // activity may have been started.
        waitUntil(() -> !sms.progressDialog.isShowing());
        assertNull(shadowOf(host).getNextStartedActivityForResult());
    }

    @Test
    public void restoreAsksForTheSmsRoleAndGivesItBack() throws Exception {
        inbox("5550100", "Hello", 1000);
        BackupFragment sms = start(true);
        waitUntil(() -> rows(sms.recyclerView).size() == 1);
        // Makes the SMS role available, so the role request intent can be built.
        shadowOf(app.getSystemService(RoleManager.class)).addAvailableRole(RoleManager.ROLE_SMS);
        Intent request = null;
        // First no default SMS app, then another app as the default.
        for (String before : new String[]{null, "com.example.sms"}) {
            ShadowTelephony.ShadowSms.setDefaultSmsPackage(before);
            // Sets pendingAction to 2 and runs it; each time the confirmation dialog is accepted
            // and a role request must be started.
            sms.pendingAction = 2;
            sms.runPendingAction();
            ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitUntil(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
            request = shadowOf(host).getNextStartedActivityForResult().intent;
            assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.getAction());
        }
        // The user makes this app the default: the messages are deleted and the role handed back.
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.getPackageName());
        // Delivers RESULT_OK for the last role request, after this app has been set as the default
        // SMS package.
        shadowOf(host).receiveResult(request, Activity.RESULT_OK, new Intent());
        waitUntil(() -> shadowOf(host).peekNextStartedActivityForResult() != null && !sms.progressDialog.isShowing());
        // The role is handed back to the package that was the default before, named in the
        // "package" extra.
        assertEquals("com.example.sms", shadowOf(host).getNextStartedActivityForResult().intent.getStringExtra("package"));
    }
}
