/*
 * Robolectric tests for the app list screen. MainFragment is hosted in a plain AppCompatActivity,
 * apps are installed through the shadow package manager, and each app has a small fake APK file in
 * the cache dir. The screen exposes its lists, adapters, buttons and menu items as static fields
 * of MainFragment, AppListFragment and AppBackupFragment. For this reason setUp resets
 * AppListFragment.searching, and openScreen waits for the static pager adapter and search item.
 * waitFor advances the main looper while background work runs, and the h1000dp qualifier makes the
 * screen tall enough that every row is laid out as a child view the helpers can find.
 */
package app.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import model.ApkInfo;
import model.AppEntry;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AppsScreenTest {
    AppCompatActivity activity;
    MainFragment screen;
    File apkFolder;

    @Before
    public void setUp() {
        // Storage counts as granted (all-files access) once the device has external storage.
        ShadowEnvironment.addExternalDir("storage");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        activity = controller.get();
        // The theme is set on the activity before setup() builds its views, so the Material
        // components in the screen find a MaterialComponents theme.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_DarkActionBar);
        controller.setup();
        File backups = new File(Environment.getExternalStorageDirectory(), "Backups");
        // backup_path is relative to external storage, so APK copies land in
        // <external>/Backups/APK, which is apkFolder.
        activity.getSharedPreferences("PathStatus", 0).edit().putString("backup_path", "/Backups").commit();
        apkFolder = new File(backups, "APK");
        // This static flag would otherwise keep its value from an earlier test in the same JVM.
        AppListFragment.searching = false;
        // FileProvider keeps its roots from an earlier test; each test has its own storage folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * The fake APK contains "apk of " plus the package name, so a backup copy can be checked byte
     * for byte. versionName is "1." plus the version code, and the label comes from
     * nonLocalizedLabel.
     */
    void install(String packageName, String label, long versionCode) throws Exception {
        File apk = new File(activity.getCacheDir(), packageName + ".apk");
        Files.write(apk.toPath(), ("apk of " + packageName).getBytes());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1." + versionCode;
        info.setLongVersionCode(versionCode);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /**
     * Each of up to 300 rounds sleeps 20 ms and advances the main looper clock by 20 ms, about 6 s
     * in total, before the final assert.
     */
    void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.getAsBoolean());
    }

    void openScreen() throws InterruptedException {
        screen = new MainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        // The screen counts as ready once the static view pager has its adapter and the app list
        // has published its search menu item.
        waitFor(() -> MainFragment.viewPager.getAdapter() != null && AppListFragment.searchMenuItem != null);
    }

    // Checks the row of the app in a tab's list, as a tap on its checkbox does.
    void check(RecyclerView list, String appName) {
        // Only rows that are laid out are searched. If no row shows the name, the test fails with
        // that name as the message.
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            if (((TextView) row.findViewById(2131362812)).getText().toString().equals(appName)) {
                row.findViewById(2131362036).performClick();
                return;
            }
        }
        throw new AssertionError(appName);
    }

    void fabAction(int position) {
        // The FAB opens its menu, and the label at the given position is clicked. Tests use 0 for
        // backup, 1 for share and 2 for uninstall.
        AppListFragment.floatingButton.performClick();
        ((ViewGroup) AppListFragment.floatingController.labelList).getChildAt(position).performClick();
    }

    String latestMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    ArrayList<String> names(ArrayList<? extends ApkInfo> apps) {
        ArrayList<String> names = new ArrayList<>();
        for (ApkInfo app : apps) {
            names.add(app.appName);
        }
        return names;
    }

    @Test
    public void screenListsInstalledAppsAndSavedApks() throws Exception {
        install("org.beta", "Beta", 3);
        install("org.alpha", "Alpha", 7);
        // A saved APK is named <package>_<versionCode>.apk. org.beta_3 matches an installed app,
        // while gone.app matches none.
        assertTrue(new File(apkFolder, "org.beta_3.apk").getParentFile().mkdirs());
        new FileOutputStream(new File(apkFolder, "org.beta_3.apk")).close();
        new FileOutputStream(new File(apkFolder, "gone.app_5.apk")).close();
        openScreen();
        assertEquals(2, MainFragment.tabLayout.getTabCount());
        assertEquals("Saved APKs", MainFragment.tabLayout.getTabAt(1).getText().toString());
        assertFalse(screen.progressDialog.isShowing());
        // The list is sorted by label, so Alpha comes before Beta even though Beta was installed
        // first.
        assertEquals("[Alpha, Beta]", names(AppListFragment.appAdapter.items).toString());
        assertEquals(2, AppListFragment.recyclerView.getChildCount());
        // Entry 1 is Beta, marked as backed up because org.beta_3.apk exists in apkFolder.
        assertTrue(MainFragment.entries.get(1).backedUp);
        assertEquals(2, AppBackupFragment.savedAdapter.getItemCount());
        for (AppEntry saved : MainFragment.items) {
            // The saved APK of an installed app shows that app's label. The one with no installed
            // app shows the name from its file, "gone.app".
            assertEquals(saved.installed ? "Beta" : "gone.app", saved.appName);
        }
        MainFragment.tabLayout.getTabAt(1).select();
        assertEquals(1, MainFragment.viewPager.getCurrentItem());
    }

    @Test
    public void selectAllWhileSearchingSelectsTheResultsAndKeepsThem() throws Exception {
        install("org.alpha", "Alpha", 1);
        install("org.alpine", "Alpine", 1);
        install("org.beta", "Beta", 1);
        openScreen();
        // The first check selects Beta and shows the FAB. The second check clears the selection
        // and hides the FAB again.
        check(AppListFragment.recyclerView, "Beta");
        assertEquals(View.VISIBLE, AppListFragment.floatingButton.getVisibility());
        check(AppListFragment.recyclerView, "Beta");
        assertEquals(View.GONE, AppListFragment.floatingButton.getVisibility());

        AppListFragment.searchMenuItem.expandActionView();
        SearchView search = (SearchView) AppListFragment.searchMenuItem.getActionView();
        search.setQuery("ALP", false);
        assertEquals("[Alpha, Alpine]", names(AppListFragment.appAdapter.items).toString());
        // Select all while filtered selects only the two results. Clearing the query shows all
        // three apps, with the same two still selected.
        AppListFragment.selectAllBox.setChecked(true);
        search.setQuery("", false);
        assertEquals(3, AppListFragment.appAdapter.getItemCount());
        assertEquals("[Alpha, Alpine]", names(AppListFragment.appAdapter.getSelectedItems()).toString());
        assertEquals(View.VISIBLE, AppListFragment.floatingButton.getVisibility());
    }

    @Test
    public void backupCopiesTheSelectedApksAndDeleteFindsThem() throws Exception {
        install("org.alpha", "Alpha", 7);
        install("org.beta", "Beta", 3);
        install("org.gone", "Gone", 1);
        // With Gone's APK deleted, its backup copy must fail, while Beta's copy still succeeds.
        assertTrue(new File(activity.getCacheDir(), "org.gone.apk").delete());
        openScreen();
        check(AppListFragment.recyclerView, "Beta");
        check(AppListFragment.recyclerView, "Gone");
        fabAction(0);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("Backup completed successfully", latestMessage());
        File copy = new File(apkFolder, "org.beta_3.apk");
        assertEquals("apk of org.beta", new String(Files.readAllBytes(copy.toPath())));
        assertTrue(MainFragment.entries.get(1).backedUp);
        // The app whose APK could not be read is not saved.
        assertEquals("[Beta]", names(MainFragment.items).toString());
        assertFalse(new File(apkFolder, "org.gone_1.apk").exists());
        assertTrue(AppListFragment.appAdapter.getSelectedItems().isEmpty());
        ShadowDialog.getLatestDialog().dismiss();
        // Shared too: the saved tab lists Beta twice, with one file behind both rows.
        check(AppListFragment.recyclerView, "Beta");
        fabAction(1);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // Share copies Beta again, so the saved list now holds two Beta rows.
        assertEquals("[Beta, Beta]", names(MainFragment.items).toString());

        MainFragment.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView saved = activity.findViewById(R.id.saved_list);
        // One row is laid out for each of the two saved entries.
        assertEquals(2, saved.getChildCount());
        for (int i = 0; i < saved.getChildCount(); i++) {
            saved.getChildAt(i).findViewById(2131362036).performClick();
        }
        AppBackupFragment.floatingActionButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertEquals("Delete backups completed successfully", latestMessage());
        assertFalse(copy.exists());
        assertTrue(MainFragment.items.isEmpty());
        assertEquals(0, AppBackupFragment.savedAdapter.getItemCount());
        // Once its APK is deleted, Beta is no longer marked as backed up.
        assertFalse(MainFragment.entries.get(1).backedUp);
    }

    @Test
    public void shareSendsTheCopiedApksToTheChooser() throws Exception {
        install("org.alpha", "Alpha", 7);
        install("org.beta", "Beta", 3);
        openScreen();
        AppListFragment.selectAllBox.setChecked(true);
        fabAction(1);
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // Select all chose Alpha and Beta, so the share carries two streams.
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertTrue(new File(apkFolder, "org.alpha_7.apk").exists());
    }

    @Test
    public void uninstallRunsTheQueueToTheEndAndDropsTheRemovedApp() throws Exception {
        install("org.alpha", "Alpha", 1);
        install("org.beta", "Beta", 2);
        install("org.gamma", "Gamma", 3);
        assertTrue(apkFolder.mkdirs());
        new FileOutputStream(new File(apkFolder, "org.gamma_3.apk")).close();
        openScreen();
        // A search that has ended leaves the full list behind.
        AppListFragment.searchMenuItem.expandActionView();
        SearchView search = (SearchView) AppListFragment.searchMenuItem.getActionView();
        search.setQuery("Alp", false);
        search.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idle();
        check(AppListFragment.recyclerView, "Beta");
        check(AppListFragment.recyclerView, "Gamma");
        fabAction(2);

        ShadowActivity.IntentForResult first = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, first.intent.getAction());
        assertEquals("package:org.beta", first.intent.getDataString());
        // Beta's uninstall is cancelled, yet the queue still moves on to Gamma.
        shadowOf(activity).receiveResult(first.intent, Activity.RESULT_CANCELED, null);
        ShadowActivity.IntentForResult second = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("package:org.gamma", second.intent.getDataString());
        // The package is removed before the OK result arrives, so the screen finds Gamma gone when
        // it reloads.
        shadowOf(activity.getPackageManager()).deletePackage("org.gamma");
        shadowOf(activity).receiveResult(second.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        // The queue started no third request.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("[Alpha, Beta]", names(MainFragment.entries).toString());
        assertEquals(2, AppListFragment.appAdapter.getItemCount());
        // Beta stays installed and listed, but its selection was cleared when the queue ended.
        assertFalse(MainFragment.entries.get(1).selected);
        // Gamma's saved APK stays in the saved list, now marked as not installed.
        assertFalse(MainFragment.items.get(0).installed);
        assertEquals("Uninstall completed successfully", latestMessage());
    }

    @Test
    public void uninstallWhileSearchingDropsTheRemovedResult() throws Exception {
        install("org.alpha", "Alpha", 1);
        install("org.alpine", "Alpine", 1);
        openScreen();
        AppListFragment.searchMenuItem.expandActionView();
        ((SearchView) AppListFragment.searchMenuItem.getActionView()).setQuery("alp", false);
        shadowOf(Looper.getMainLooper()).idle();
        check(AppListFragment.recyclerView, "Alpine");
        fabAction(2);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity.getPackageManager()).deletePackage("org.alpine");
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        // The adapter's listener is the AppListFragment; its searchResults must drop Alpine and
        // keep Alpha.
        assertEquals("[Alpha]", names(((AppListFragment) AppListFragment.appAdapter.listener).searchResults).toString());
    }
}
