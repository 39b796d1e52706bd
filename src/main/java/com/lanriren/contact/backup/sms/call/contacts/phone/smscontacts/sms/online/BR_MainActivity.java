/*
 * Hosts the main screen: a toolbar, a navigation drawer, a bottom navigation bar and a tabs
 * fragment in the main container. onCreate wires the drawer and bottom navigation only when setup
 * is complete; otherwise a blocking setup dialog keeps reappearing until setup is complete or the
 * user exits. onCreate also configures five permission requesters on the shared PermissionManager
 * singleton and then requests its required permissions. Back presses close the drawer first and
 * then return to the first tab. Only on the first tab do the rate-dialog settings and the exit
 * handler decide whether the activity closes.
 */
package com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.android.facebook.ads;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.zipoapps.permissions.MultiplePermissionsRequester;
import com.zipoapps.permissions.PermissionRequester;

import fd.AppSettings;

import kb.SettingsHelper;

import gd.ReadyEvent;
import gd.ReadyListener;

import kotlin.NoWhenBranchMatchedException;

import app.contacts.ui.TabsFragment;

import rb.MultiDeniedToastSecond;
import rb.MultiDeniedToastThird;
import rb.CalendarGrantDispatcher;
import rb.CallLogGrantDispatcher;
import rb.SmsGrantDispatcher;
import rb.ContactsGrantDispatcher;
import rb.MultiDeniedToast;
import rb.MultiDeniedToastAlt;
import rb.MultiRationaleDialog;
import rb.MultiRationaleDialogAlt;
import rb.MultiRationaleDialogSecond;
import rb.MultiRationaleDialogThird;
import rb.MultiSettingsPrompt;
import rb.MultiSettingsPromptAlt;
import rb.MultiSettingsPromptSecond;
import rb.MultiSettingsPromptThird;
import rb.PermissionManager;
import rb.SingleDeniedToast;
import rb.SingleGrantDispatcher;
import rb.SingleRationaleDialog;
import rb.SingleSettingsPrompt;

import tc.DeniedAction;
import tc.GrantAction;
import tc.PermissionLauncher;
import tc.RationaleAction;
import tc.SettingsAction;

import uc.AppController;
import uc.RateConfig;
import uc.RateNavigator;

import wa.BottomNavigationListener;

import wc.SettingsKeys;

import analytics.Analytics;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"WrongConstant", "ResourceType"})
public class BR_MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, ReadyListener {
    // Assigned in initDrawer, and onBackPressed and onNavigationItemSelected both use it without a
    // null check, so initDrawer must have run before either is called.
    public DrawerLayout drawerLayout;

    // Static and assigned in onCreate before initDrawer, which builds the drawer toggle around
    // whatever instance it holds.
    public static Toolbar toolbar;
    // Stays null until the setup-complete path runs, which is why onBackPressed checks it for
    // null.
    public static BottomNavigationView bottomNavigation;

    public static FragmentTransaction fragmentTransaction;
    // Becomes true once onReady receives its ReadyEvent; nothing here resets it.
    public boolean ready;
    public boolean autoNavigate = true;
    // Set to true just before onBackPressed clicks the first tab, so the click can be told apart
    // from a user tap.
    public boolean returnToHome = false;

    @Override
    public void onReady(@NonNull ReadyEvent event) {
        this.ready = true;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Any other item only closes the drawer.
        if (item.getItemId() == R.id.settings) {
            startActivity(new Intent(this, BR_SettingActivity.class));
        } else if (item.getItemId() == R.id.removeAds) {
            new SettingsHelper(this, this).purchase();
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning false leaves the tapped item unhighlighted in the drawer.
        return false;
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (bottomNavigation != null && bottomNavigation.getSelectedItemId() != R.id.item1) {
            returnToHome = true;
            bottomNavigation.findViewById(R.id.item1).performClick();
        } else {
            // Either show the rate dialog or let the controller decide whether the app may close
            AppController controller = AppController.Companion.getInstance();
            AppSettings appSettings = controller.appSettings;
            boolean showRateDialog = true;
            boolean canExit = false;
            int ordinal;
            // The rate dialog is shown in only two cases: mode ordinal 1 shows it always, and
            // ordinal 2 shows it only when the stored rate_intent is "positive". A disabled dialog
            // or ordinal 0 skips it, and any other ordinal throws.
            if (appSettings.config.getBoolean(SettingsKeys.RATE_DIALOG_ENABLED).booleanValue()
                    && (ordinal = appSettings.config.getEnum(SettingsKeys.RATE_DIALOG_MODE).ordinal()) != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    RateConfig rateConfig = appSettings.preferences;
                    // For example, a stored rate_intent of "negative", or a missing one (which
                    // defaults to ""), gives false, so the exit handler decides instead.
                    showRateDialog = Intrinsics.areEqual(Analytics.getString(rateConfig, "rate_intent", ""), "positive");
                }
            } else {
                showRateDialog = false;
            }
            if (showRateDialog) {
                // When the rate dialog is shown, canExit stays false, so this press never closes
                // the activity.
                controller.appSettings.showRateDialog(this, new RateNavigator(this, controller));
            } else {
                canExit = controller.exitHandler.canExit(this);
            }
            // The activity closes only when the exit handler approves.
            if (canExit) {
                super.onBackPressed();
            }
        }
    }


    // The toggle ties the drawer to the static toolbar, so the toolbar must already be assigned.
    // The drawer's item taps are routed to onNavigationItemSelected.
    public void initDrawer(){
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState(); // Syncs the toggle state
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    // A default backup path is written only while path_set is false. Once set, any later path,
    // such as one saved by the settings screen, is left alone. The default is "/" + the downloads
    // directory name + "/" + the app name, for example "/Download/" followed by the app name.
    public void initBackupPath(){
        SharedPreferences sharedPreferences = getSharedPreferences("PathStatus", MODE_PRIVATE);
        boolean isPathSet = sharedPreferences.getBoolean("path_set", false);
        if(!isPathSet) {
            SharedPreferences.Editor pathEditor = getSharedPreferences("PathStatus", MODE_PRIVATE).edit();
            pathEditor.putBoolean("path_set",true);
            pathEditor.putString("backup_path","/"+Environment.DIRECTORY_DOWNLOADS + "/" + getResources().getString(R.string.app_name));
            // commit writes synchronously, so the path is stored before the drawer and navigation
            // are set up.
            pathEditor.commit();
        }
    }

    // The dialog is not cancelable, so the user must pick one of its two buttons.
    public void showSetupDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.need_to_setup));
        builder.setMessage(getString(R.string.setup_alert));
        builder.setCancelable(false);

        builder.setNegativeButton(getString(R.string.go_to_settings), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Setup is checked again when the button is pressed. On success this runs the same
                // initialization onCreate skipped; otherwise it reopens the dialog.
                if(Analytics.isSetupComplete(BR_MainActivity.this)){
                    initBackupPath();
                    initDrawer();
                    bottomNavigation = findViewById(R.id.activity_main_bottom_nav);
                    bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationListener(BR_MainActivity.this));
                }else {
                    showSetupDialog();
                }
            }
        });

        builder.setPositiveButton(getString(R.string.exit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        builder.show();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for request code 1003 that came back OK resets the call setting to 0.
        if (requestCode == 1003 && resultCode == RESULT_OK) {

            Analytics.setCallSetting(BR_MainActivity.this, 0);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = findViewById(R.id.activity_main_toolbar_app);
        setSupportActionBar(toolbar);

        if(Analytics.isSetupComplete(this)){
            initBackupPath();
            initDrawer();

            bottomNavigation = findViewById(R.id.activity_main_bottom_nav);
            bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationListener(this));

        }else {
            showSetupDialog();
        }

        // Each of the following blocks stores a requester on the PermissionManager singleton.
        // Through f, e, h and g it hands that requester a grant dispatcher, a denied toast, a
        // rationale dialog and a settings prompt for that permission group.
        PermissionManager permissionManager4 = PermissionManager.getInstance();
        permissionManager4.smsRequester = new MultiplePermissionsRequester(this, permissionManager4.resolvePermissions(this, new String[]{Manifest.permission.READ_SMS}));
        permissionManager4.smsRequester.f(new SmsGrantDispatcher(permissionManager4));
        permissionManager4.smsRequester.e(new MultiDeniedToast(this));
        permissionManager4.smsRequester.h(MultiRationaleDialogAlt.INSTANCE);
        permissionManager4.smsRequester.g(MultiSettingsPromptSecond.INSTANCE);

        PermissionManager permissionManager = PermissionManager.getInstance();
        permissionManager.contactsRequester = new MultiplePermissionsRequester(this, permissionManager.resolvePermissions(this, new String[]{Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS}));
        permissionManager.contactsRequester.f(new ContactsGrantDispatcher(permissionManager));
        permissionManager.contactsRequester.e(new MultiDeniedToastSecond(this));
        permissionManager.contactsRequester.h(MultiRationaleDialog.INSTANCE);
        permissionManager.contactsRequester.g(MultiSettingsPromptThird.INSTANCE);

        PermissionManager permissionManager2 = PermissionManager.getInstance();
        permissionManager2.calendarRequester = new MultiplePermissionsRequester(this, permissionManager2.resolvePermissions(this, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}));
        permissionManager2.calendarRequester.f(new CalendarGrantDispatcher(permissionManager2));
        permissionManager2.calendarRequester.e(new MultiDeniedToastThird(this));
        permissionManager2.calendarRequester.h(MultiRationaleDialogThird.INSTANCE);
        permissionManager2.calendarRequester.g(MultiSettingsPromptAlt.INSTANCE);

        PermissionManager permissionManager3 = PermissionManager.getInstance();
        // The call-log group also includes CALL_PHONE, so all three permissions go through one
        // requester.
        permissionManager3.callLogRequester = new MultiplePermissionsRequester(this, permissionManager3.resolvePermissions(this, new String[]{Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG, Manifest.permission.CALL_PHONE}));
        permissionManager3.callLogRequester.f(new CallLogGrantDispatcher(permissionManager3));
        permissionManager3.callLogRequester.e(new MultiDeniedToastAlt(this));
        permissionManager3.callLogRequester.h(MultiRationaleDialogSecond.INSTANCE);
        permissionManager3.callLogRequester.g(MultiSettingsPrompt.INSTANCE);

        PermissionManager permissionManager5 = PermissionManager.getInstance();
        // Storage uses a single-permission requester. Its f, g, h and i fields take wrapped
        // actions directly instead of setter calls.
        permissionManager5.storageRequester = new PermissionRequester(this, "android.permission.WRITE_EXTERNAL_STORAGE");
        permissionManager5.storageRequester.f = new GrantAction(new SingleGrantDispatcher(permissionManager5));
        permissionManager5.storageRequester.g = new DeniedAction(new SingleDeniedToast(this));
        permissionManager5.storageRequester.h = new RationaleAction(SingleRationaleDialog.INSTANCE);
        permissionManager5.storageRequester.i = new SettingsAction(SingleSettingsPrompt.INSTANCE);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Show the tabs fragment in the main container
        transaction.replace(R.id.activity_main_layout_main_container, new TabsFragment());
        transaction.commit();

        // The request is skipped when no permissions are required. Otherwise the first permission
        // goes to checkPermission and the whole array is then requested with request code 1001.
        String[] permissions = PermissionManager.getInstance().requiredPermissions;
        if (permissions.length > 0) {
            PermissionLauncher.checkPermission(this, permissions[0]);
            ActivityCompat.requestPermissions(this, permissions, 1001);
        }



    }

    @Override
    public void onResume() {
        ads.get(this);
        super.onResume();

        // Hide the remove-ads item for premium users
        NavigationView navigationView = findViewById(R.id.nav_view);
        Menu menu = navigationView.getMenu();
        MenuItem menuItem = menu.findItem(R.id.removeAds);
        menuItem.setVisible(!Analytics.isPremium());
    }
}
