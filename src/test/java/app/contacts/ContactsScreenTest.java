/*
 * Drives the app's main activity under Robolectric and checks the contacts tab and the
 * backup-files tab from end to end: listing, searching, dialing, backing up to a .vcf file,
 * sharing, deleting, importing and restoring. Each test seeds rows through addContact into the
 * registered contacts provider, then calls start to grant permissions and build the activity. It
 * polls with waitFor because loading and backups finish off the main thread. setUp resets the
 * static state that outlives a test, such as the fragment's contact list, FileProvider's cached
 * roots and VcardReads' switches, so no test depends on the order the tests run in.
 */
package app.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import app.contacts.ui.ContactBackupFragment;
import app.contacts.ui.ContactsListFragment;
import app.contacts.ui.TabsFragment;
import app.shadow.CircleShadowDrawable;
import display.DisplayUtils;
import device.ContactsProvider;
import model.BackupFile;
import model.ContactItem;
import presenter.ContactBackupPresenter;
import rb.PermissionManager;

/**
 * The contacts screen as the app starts it (BR_MainActivity puts TabsFragment in its container),
 * on contacts kept by the contacts-provider stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsScreenTest {
    /**
     * One application serves the content resolver, the permission grants and every string lookup,
     * so seeded rows and the activity see the same provider.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private BR_MainActivity activity;
    private TabsFragment tabs;

    @Before
    public void setUp() {
        // Both addContact and the app's own reads go through this authority; tests that need
        // VcardReads register it again under the same authority before seeding.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        // With a storage volume, Environment.isExternalStorageManager() answers true.
        ShadowEnvironment.addExternalDir("sdcard");
        // The backup folder lies under external storage, so the storage is marked mounted before
        // any activity starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The field is static, so without this reset the previous test's contacts would still be
        // in it.
        ContactBackupFragment.contacts = new ArrayList<>();
        // FileProvider keeps its roots from the first test; each test has its own storage folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Restores the default behaviour: no failing key, and a gate with count 0, so await
        // returns at once.
        VcardReads.unreadable = null;
        VcardReads.gate = new CountDownLatch(0);
        VcardReads.reader = null;
        // given is static and final, so it is emptied rather than replaced.
        VcardReads.given.clear();
    }

    // The stand-in, where one lookup key's vCard cannot be read, reads wait for the gate, and the
    // descriptors handed out are kept.
    public static class VcardReads extends ContactsProvider {
        /**
         * Compared with the last segment of each opened URI; null matches nothing, so every read
         * succeeds.
         */
        static String unreadable;
        static CountDownLatch gate;
        /**
         * The thread that last called openFile, kept so a test can attach a handler to it and join
         * it while its read is paused.
         */
        static Thread reader;
        static final List<ParcelFileDescriptor> given = new ArrayList<>();

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Recorded before waiting, so a test polling for a non-null reader finds it while the
            // read is still blocked.
            reader = Thread.currentThread();
            try {
                // With a count of 1 the read stays paused until the test calls countDown; with 0
                // it passes straight through.
                gate.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // The check runs after the gate, so an unreadable read also waits; the test stores a
            // lookupKey here, so that contact's read fails.
            if (uri.getLastPathSegment().equals(unreadable)) {
                throw new FileNotFoundException(unreadable);
            }
            // Only descriptors that actually opened are recorded. With one unreadable contact out
            // of three, the list ends with two entries.
            ParcelFileDescriptor fd = super.openFile(uri, mode);
            given.add(fd);
            return fd;
        }
    }

    private void addContact(String name, String... numbers) {
        // Each call makes a new raw contact, so two calls with the same name give two separate
        // contacts.
        Uri raw = app.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues());
        String id = raw.getLastPathSegment();
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        // A null name is stored as null, which gives the nameless contact used by the recycling
        // test.
        values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
        app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        // The same ContentValues is reused for the phone rows. StructuredName.DISPLAY_NAME and
        // Phone.NUMBER are both the data1 column, so each put replaces the previous value and each
        // number becomes its own row, in order.
        for (String number : numbers) {
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
            app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        }
    }

    /**
     * With contactsGranted false, every required permission whose name contains "CONTACTS" is
     * withheld, so the contacts tab opens on its permission panel.
     */
    private void start(boolean contactsGranted) {
        for (String permission : PermissionManager.requiredPermissions) {
            if (contactsGranted || !permission.contains("CONTACTS")) {
                shadowOf(app).grantPermissions(permission);
            }
        }
        // setup() runs create, start, resume and visible, so the fragments are attached before the
        // wait below.
        activity = Robolectric.buildActivity(BR_MainActivity.class).setup().get();
        tabs = (TabsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.activity_main_layout_main_container);
        // Contacts tests need the contacts tab resumed and file tests need the files tab's view,
        // so start waits for both.
        waitFor(() -> contactsTab() != null && contactsTab().isResumed() && filesTab() != null && filesTab().getView() != null);
        // The start's own permission request is not what the tests look at.
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
        }
    }

    private ContactBackupFragment contactsTab() {
        return tabs.pagerAdapter.contactsFragment;
    }

    private ContactsListFragment filesTab() {
        return tabs.pagerAdapter.logsFragment;
    }

    /**
     * Polls up to 300 times with a 10 ms sleep, which gives background work about three seconds.
     * It idles the main looper first on each pass so that results posted from other threads are
     * applied before the check.
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met");
    }

    /**
     * Reads the adapter's current items, so the result reflects any active search filter, not the
     * full contact list.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (ContactItem item : contactsTab().adapter.items) {
            names.add(item.name);
        }
        return names;
    }

    private List<String> fileNames() {
        List<String> names = new ArrayList<>();
        for (BackupFile file : filesTab().adapter.items) {
            names.add(file.name);
        }
        return names;
    }

    /**
     * The list gets no layout pass on its own here. Measuring it at exactly 1080 by 1920 and
     * laying it out creates holders for the rows that fit, without which
     * findViewHolderForAdapterPosition returns null.
     */
    private View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // Taps the floating menu's label: 0 back up, 1 delete, 2 share.
    private void fabAction(int position) {
        // The labels are only tapped after the menu button is opened; both are static fields on
        // ContactBackupFragment, so they belong to the fragment created last.
        ContactBackupFragment.rfaBtn.performClick();
        ContactBackupFragment.mRFAC.labelList.getChildAt(position).performClick();
    }

    private void search(SearchView searchView, String query) {
        // With submit false only the text-change listener runs; idling then lets any filtering
        // posted to the main thread finish before the assertions.
        searchView.setQuery(query, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File contactsFolder() {
        // Backup path: the external storage root, then Download, the app name and Contacts. Tests
        // compare canonical files because the leading slashes give a path string that differs from
        // the app's.
        return new File(Environment.getExternalStorageDirectory(), "/Download/" + app.getString(R.string.app_name) + "/Contacts");
    }

    private String latestDialogMessage() {
        // Works for any dialog class, because it reads the standard android.R.id.message view.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void listsTheContactsWithTheirNumbers() {
        // Bob is seeded before Ann, yet Ann is listed first, so the list is ordered by name and
        // not by insertion.
        addContact("Bob", "777");
        addContact("Ann", "5551000", "5551001");
        start(true);
        waitFor(() -> contactsTab().adapter != null && contactsTab().adapter.getItemCount() == 2);

        assertEquals(Arrays.asList("Ann", "Bob"), names());
        View row = row(contactsTab().contactsRecyclerView, 0);
        assertEquals("Ann", ((TextView) row.findViewById(R.id.text_name)).getText().toString());
        // Ann's two numbers appear joined by a newline in one text view.
        assertTrue(((TextView) row.findViewById(R.id.text_lines)).getText().toString().contains("5551000\n5551001"));
        assertEquals(View.GONE, contactsTab().permissionView.getVisibility());
    }

    @Test
    public void aRecycledRowBoundToANamelessContactShowsNoOldName() {
        addContact("Ann", "5551000");
        // The nameless contact sorts before Ann, which puts Ann at position 1.
        addContact(null, "999");
        start(true);
        waitFor(() -> contactsTab().adapter != null && contactsTab().adapter.getItemCount() == 2);
        View row = row(contactsTab().contactsRecyclerView, 1);
        assertEquals("Ann", ((TextView) row.findViewById(R.id.text_name)).getText().toString());

        // Rebinding Ann's holder to the nameless position 0 must clear both the name and the
        // initial, not leave Ann's text behind.
        contactsTab().adapter.onBindViewHolder(contactsTab().contactsRecyclerView.getChildViewHolder(row), 0);
        assertEquals("", ((TextView) row.findViewById(R.id.text_name)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.text_initial)).getText().toString());
    }

    // The floating menu's icon circles are built with the shadow that the screen sets.
    @Test
    public void fabIconCirclesCarryTheScreensShadow() {
        start(true);
        // The second child of the first label is its icon view, and state drawable 1 of its
        // background is the circle checked below.
        View icon = ((ViewGroup) ContactBackupFragment.mRFAC.labelList.getChildAt(0)).getChildAt(1);
        CircleShadowDrawable circle = (CircleShadowDrawable) ((StateListDrawable) icon.getBackground()).getStateDrawable(1);
        // Expected values: a 5 dp shadow radius, a gray shadow and a 50 dp icon width, each
        // converted with the same DisplayUtils call the screen uses.
        assertEquals(DisplayUtils.dpToPx(app, 5), circle.config.shadowRadius);
        assertEquals(Color.GRAY, circle.config.shadowColor);
        assertEquals(DisplayUtils.dpToPx(app, 50), icon.getLayoutParams().width);
    }

    @Test
    public void withoutPermissionThePanelAsksAndTheListLoadsOnGrant() {
        addContact("Ann", "5551000");
        // Contacts permissions are withheld, so the panel shows and the floating button is hidden.
        start(false);
        assertEquals(View.VISIBLE, contactsTab().permissionView.getVisibility());
        assertEquals(View.GONE, ContactBackupFragment.rfaBtn.getVisibility());

        contactsTab().getView().findViewById(R.id.request_permission_btn).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_CONTACTS));
        // The shadow grant has to come before the callback, because the fragment can check the
        // permission again when it loads.
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // A new int array holds zeros, and zero is PERMISSION_GRANTED, so every requested
        // permission is reported as granted.
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);

        waitFor(() -> contactsTab().adapter != null && contactsTab().adapter.getItemCount() == 1);
        assertEquals(View.GONE, contactsTab().permissionView.getVisibility());
        assertEquals(View.VISIBLE, ContactBackupFragment.rfaBtn.getVisibility());
    }

    @Test
    public void searchMatchesNameLookupKeyOrWholeNumberAndEmptyQueryRestores() {
        addContact("Ann", "5551000");
        addContact("Bob", "777");
        start(true);
        waitFor(() -> contactsTab().adapter != null && contactsTab().adapter.getItemCount() == 2);
        SearchView searchView = (SearchView) BR_MainActivity.toolbar.getMenu().findItem(R.id.searchHere).getActionView();

        // Matching is case-insensitive: "aN" finds Ann.
        search(searchView, "aN");
        assertEquals(Arrays.asList("Ann"), names());
        search(searchView, "777");
        assertEquals(Arrays.asList("Bob"), names());
        // "555" is only a prefix of 5551000 and finds nothing, so a number must match in full.
        search(searchView, "555");
        assertEquals(new ArrayList<String>(), names());
        // Index 1 of the static list is Bob, because that list is in the same name order as the
        // screen.
        search(searchView, ContactBackupFragment.contacts.get(1).lookupKey);
        assertEquals(Arrays.asList("Bob"), names());
        // An empty query brings back the full, sorted list.
        search(searchView, "");
        assertEquals(Arrays.asList("Ann", "Bob"), names());
    }

    @Test
    public void tapAContactPicksANumberAndDialsIt() {
        addContact("Ann", "5551000", "5551001");
        addContact("Bob", "777");
        start(true);
        waitFor(() -> contactsTab().adapter != null && contactsTab().adapter.getItemCount() == 2);

        // Ann at position 0 has two numbers; choosing item 1 dials the second one, 5551001.
        row(contactsTab().contactsRecyclerView, 0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5551001", dial.getData().toString());

        // In search results the tapped row's own numbers are offered.
        search((SearchView) BR_MainActivity.toolbar.getMenu().findItem(R.id.searchHere).getActionView(), "bob");
        // After the "bob" search, position 0 is Bob, so the dialog must take its numbers from the
        // filtered list and not from Ann at full-list position 0.
        row(contactsTab().contactsRecyclerView, 0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("tel:777", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void backUpWritesEveryVcardIntoOneFileAndReloadsTheBackupsTab() throws Exception {
        addContact("Ann", "5551000");
        addContact("Bob", "777", "778");
        start(true);
        waitFor(() -> contactsTab().adapter != null && contactsTab().adapter.getItemCount() == 2);

        // Index 0 of the menu is the backup action. The tab shows one file once its list reloads.
        fabAction(0);
        waitFor(() -> filesTab().adapter.getItemCount() == 1);
        File backup = new File(filesTab().adapter.items.get(0).path);
        assertEquals(contactsFolder().getCanonicalFile(), backup.getParentFile().getCanonicalFile());
        String vcf = new String(Files.readAllBytes(backup.toPath()), StandardCharsets.UTF_8);
        // A split with limit -1 keeps trailing empty parts, so the count of parts minus one is the
        // count of markers: two vCards give three parts, and the result is 2.
        assertEquals(2, vcf.split("BEGIN:VCARD", -1).length - 1);
        // Bob's second number, 778, must also be present, so every phone row goes into the vCard.
        assertTrue(vcf.contains("FN:Ann") && vcf.contains("TEL;TYPE=CELL:778"));
        String message = latestDialogMessage();
        // The summary names the file and shows the total_items text followed directly by the
        // count, 2.
        assertTrue(message, message.contains(backup.getName()) && message.contains(app.getString(R.string.total_items) + 2));
    }

    // A contact whose vCard cannot be read is left out, the later ones are still written, and
    // each vCard's descriptor is closed.
    @Test
    public void anUnreadableVcardIsSkippedAndEveryDescriptorClosed() throws Exception {
        // Registered before seeding, so all three contacts and every vCard read go through
        // VcardReads.
        Robolectric.setupContentProvider(VcardReads.class, ContactsContract.AUTHORITY);
        addContact("Ann", "5551000");
        addContact("Bob", "777");
        addContact("Cy", "888");
        // The first contact the presenter reads is marked unreadable; the assertion below shows
        // this is Ann.
        VcardReads.unreadable = ContactBackupPresenter.readContacts(app.getContentResolver()).get(0).lookupKey;
        start(true);
        waitFor(() -> contactsTab().adapter != null && contactsTab().adapter.getItemCount() == 3);

        fabAction(0);
        waitFor(() -> filesTab().adapter.getItemCount() == 1);
        String vcf = new String(Files.readAllBytes(new File(filesTab().adapter.items.get(0).path).toPath()), StandardCharsets.UTF_8);
        assertTrue(vcf, !vcf.contains("FN:Ann") && vcf.contains("FN:Bob") && vcf.contains("FN:Cy"));
        // Ann's open fails before a descriptor exists, so only Bob's and Cy's are recorded; an
        // invalid FileDescriptor means the app closed it.
        assertEquals(2, VcardReads.given.size());
        for (ParcelFileDescriptor fd : VcardReads.given) {
            assertFalse(fd.getFileDescriptor().valid());
        }
    }

    @Test
    public void shareSendsTheBackupThroughTheFileProvider() {
        addContact("Ann", "5551000");
        start(true);
        waitFor(() -> contactsTab().adapter != null && contactsTab().adapter.getItemCount() == 1);

        // Index 2 is share. It first writes a backup and then starts the send, which is why the
        // test waits.
        fabAction(2);
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1003, started.requestCode);
        // The started intent wraps the actual ACTION_SEND intent in EXTRA_INTENT, and the test
        // unwraps it from there.
        Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI must come from the package's ".provider" FileProvider and not be a raw
        // file path.
        assertEquals(app.getPackageName() + ".provider", stream.getAuthority());
        assertTrue(stream.getPath().endsWith(".vcf"));
    }

    // A file where the backup folder belongs: the share reports the error and shares nothing, and
    // the backup to the phone shows the error instead of a saved file.
    @Test
    public void shareAndBackUpThatCannotBeWrittenReportTheError() throws Exception {
        addContact("Ann", "5551000");
        start(true);
        waitFor(() -> contactsTab().adapter != null && contactsTab().adapter.getItemCount() == 1);
        // Ensures the parent exists, removes any folder at that path, and then puts a plain file
        // where the backup folder should be, so the write fails.
        contactsFolder().getParentFile().mkdirs();
        contactsFolder().delete();
        assertTrue(contactsFolder().createNewFile());

        fabAction(2);
        // Both the fragment's progress dialog and the backup job's progress dialog must close, so
        // the failure path dismisses both.
        waitFor(() -> !contactsTab().progressDialog.isShowing() && !contactsTab().backupManager.job.progressDialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // The toast reports the failed file, whose name contains "contact_".
        assertTrue(ShadowToast.getTextOfLatestToast().contains("contact_"));

        fabAction(0);
        // Waits until a newer dialog replaces the job's progress dialog, which here is the error
        // dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != contactsTab().backupManager.job.progressDialog);
        assertTrue(latestDialogMessage().startsWith(app.getString(R.string.backup_error_text)));
    }

    // Leaving the screen while the share's backup runs: the finished backup starts nothing.
    @Test
    public void leavingTheScreenDuringTheShareStartsNothing() throws Exception {
        Robolectric.setupContentProvider(VcardReads.class, ContactsContract.AUTHORITY);
        // A gate with count 1 holds the share's vCard read open on its background thread.
        VcardReads.gate = new CountDownLatch(1);
        addContact("Ann", "5551000");
        start(true);
        waitFor(() -> contactsTab().adapter != null && contactsTab().adapter.getItemCount() == 1);

        fabAction(2);
        waitFor(() -> VcardReads.reader != null);
        Throwable[] thrown = {null};
        // Any exception the finished read throws after the screen is gone is stored here instead
        // of escaping unseen.
        VcardReads.reader.setUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
        // commitNow removes the tabs synchronously, so the screen is already gone when the gate
        // opens.
        activity.getSupportFragmentManager().beginTransaction().remove(tabs).commitNow();
        VcardReads.gate.countDown();
        // Joining the reader makes sure its work is done, and the idle that follows runs anything
        // it posted to the main thread.
        VcardReads.reader.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(thrown[0]);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void deleteAllAfterTheWarningEmptiesTheList() {
        addContact("Ann", "5551000");
        addContact("Bob", "777");
        start(true);
        waitFor(() -> contactsTab().adapter != null && contactsTab().adapter.getItemCount() == 2);

        fabAction(1);
        // Index 1 is delete; it only proceeds once the warning's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> contactsTab().adapter.getItemCount() == 0);
        assertEquals(0, ContactBackupPresenter.readContacts(app.getContentResolver()).size());
        assertEquals(app.getString(R.string.contacts_deleted), ShadowToast.getTextOfLatestToast());
        // The summary ends with the total_items text and the number of contacts deleted, 2.
        assertTrue(latestDialogMessage().endsWith(app.getString(R.string.total_items) + 2));
        // With the list empty, the info text shows.
        assertEquals(View.VISIBLE, contactsTab().text_info.getVisibility());
    }

    @Test
    public void backupsTabListsTheVcfFilesNewestFirstAndSearchesByName() throws Exception {
        File folder = contactsFolder();
        folder.mkdirs();
        // A non-.vcf file is left out of the list.
        new File(folder, "notes.txt").createNewFile();
        File old = new File(folder, "contact_1.vcf");
        old.createNewFile();
        // A last-modified time of 1000 ms makes contact_1.vcf older than march.vcf, which was
        // created just now, so march.vcf is listed first.
        old.setLastModified(1000);
        new File(folder, "march.vcf").createNewFile();
        start(true);
        waitFor(() -> filesTab().adapter.getItemCount() == 2);
        assertEquals(Arrays.asList("march.vcf", "contact_1.vcf"), fileNames());
        assertEquals(View.GONE, filesTab().emptyView.getVisibility());

        // The search menu item for this tab exists only after the pager switches to it.
        tabs.viewPager.setCurrentItem(1, false);
        waitFor(() -> filesTab().searchMenuItem != null);
        SearchView searchView = (SearchView) BR_MainActivity.toolbar.getMenu().findItem(R.id.menu_search).getActionView();
        // "MAR" matches march.vcf regardless of case.
        search(searchView, "MAR");
        assertEquals(Arrays.asList("march.vcf"), fileNames());
        search(searchView, "");
        // Filtering twice in a row and then clearing must give back both files, so each filter
        // runs on the full list and not on the last result.
        search(searchView, "contact");
        search(searchView, "");
        assertEquals(Arrays.asList("march.vcf", "contact_1.vcf"), fileNames());
    }

    @Test
    public void addedVcfIsCopiedIntoTheFolderAndListedOnTop() throws Exception {
        File picked = new File(app.getFilesDir(), "picked.vcf");
        // The picked file sits under the app's files directory so FileProvider can make a URI for
        // it; setUp clears its cached roots.
        Files.write(picked.toPath(), "BEGIN:VCARD\r\nFN:Zoe\r\nEND:VCARD\r\n".getBytes(StandardCharsets.UTF_8));
        start(true);
        tabs.viewPager.setCurrentItem(1, false);
        waitFor(() -> filesTab().searchMenuItem != null);

        filesTab().getView().findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Returns the picked URI as the result of the ACTION_GET_CONTENT request, as a file picker
        // would.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(FileProvider.getUriForFile(app, app.getPackageName() + ".provider", picked)));
        waitFor(() -> filesTab().adapter.getItemCount() == 1);

        File copy = new File(filesTab().adapter.items.get(0).path);
        assertEquals(contactsFolder().getCanonicalFile(), copy.getParentFile().getCanonicalFile());
        assertTrue(new String(Files.readAllBytes(copy.toPath()), StandardCharsets.UTF_8).contains("FN:Zoe"));
        assertEquals(View.GONE, filesTab().emptyView.getVisibility());
        search((SearchView) BR_MainActivity.toolbar.getMenu().findItem(R.id.menu_search).getActionView(), "contact_");
        // The copy gets a new name starting with "contact_", and only it matches that search.
        assertEquals(Arrays.asList(copy.getName()), fileNames());
    }

    @Test
    public void restoreHandsTheFileToAContactsAppAndReloadsOnReturn() throws Exception {
        File folder = contactsFolder();
        folder.mkdirs();
        new File(folder, "contact_2.vcf").createNewFile();
        start(true);
        waitFor(() -> filesTab().adapter.getItemCount() == 1 && contactsTab().adapter != null);
        // No contacts are seeded, so the contacts tab starts empty.
        assertEquals(0, contactsTab().adapter.getItemCount());

        row(filesTab().recyclerView, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult view = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, view.intent.getAction());
        assertEquals("text/x-vcard", view.intent.getType());
        assertEquals(app.getPackageName() + ".provider", view.intent.getData().getAuthority());
        // Without the read-grant flag the receiving app could not open the provider URI.
        assertTrue((view.intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Simulates what a contacts app would have imported while the user was away.
        addContact("Zoe", "123");
        shadowOf(activity).receiveResult(view.intent, Activity.RESULT_OK, null);
        // idleFor moves the main looper's clock forward, so a delayed reload after the return also
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        waitFor(() -> contactsTab().adapter.getItemCount() == 1);
        assertEquals(Arrays.asList("Zoe"), names());
    }

    @Test
    public void emptyCases() {
        start(true);
        waitFor(() -> contactsTab().adapter != null);
        // With no contacts and no files, both tabs show their empty messages.
        assertEquals(View.VISIBLE, contactsTab().text_info.getVisibility());
        assertEquals(View.VISIBLE, filesTab().emptyView.getVisibility());

        // With no contacts, neither a backup nor a delete starts.
        fabAction(0);
        fabAction(1);
        assertEquals(app.getString(R.string.no_contact), ShadowToast.getTextOfLatestToast());
        // Two toasts, one for each action, show that both backup and delete were turned away; the
        // folder check shows that no file was written.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(!contactsFolder().exists() || contactsFolder().list().length == 0);
    }
}
