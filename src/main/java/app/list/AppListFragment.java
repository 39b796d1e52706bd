/*
 * Shows the installed apps from the shared MainFragment.entries list in a selectable RecyclerView
 * and lets the user back up the selected ones to the phone or online, or uninstall them one after
 * another. A tap on the floating action menu stores the item position, passes through the storage
 * permission check and reaches loadAppsForMode, which hands the selection to AppSelectionHelper or
 * queues it for uninstall. Typing a query builds searchResults and swaps in a new adapter over it,
 * and the static searching flag tells the select-all box and refreshViews which list to act on.
 * Views, the adapter and that flag are public static fields that other classes read, and
 * onCreateView must run before the menu, the listeners or any action touch them. Uninstalls run
 * one at a time: each system delete screen returns through uninstallLauncher, which updates the
 * lists and then calls uninstallNextApp for the next queued package.
 */
package app.list;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_floatinActionButton.BR_RapidFloatingActionButton;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_floatinActionButton.BR_RapidFloatingActionLayout;

import java.util.ArrayList;

import model.ApkInfo;
import model.AppEntry;
import fab.RapidFloatingController;
import fablabel.FloatingLabelItem;
import fablabel.FloatingLabelList;
import display.DisplayUtils;
import app.util.AppUtils;
import callback.DataCallback;
import loader.DataLoader;
import selection.AppSelectionHelper;
import permission.PermissionCallback;
import permission.PermissionError;
import analytics.Analytics;
import app.ui.list.SelectionListAdapter;
import dialog.AlertDialogBuilder;

/**
 * The fragment is its own floating-menu listener, the adapter's SelectionListener and the
 * DataLoader handed to appHelper.backupSelected.
 */
@SuppressLint({"WrongConstant", "ResourceType"})
public class AppListFragment extends Fragment implements FloatingLabelList.OnItemSelectedListener, SelectionListAdapter.SelectionListener, DataLoader {
    // Set by loadAppsForMode for each action; refreshViews puts it in front of the success text in
    // the closing dialog.
    public String operationTitle;
    // The position of the tapped floating item: 0 is phone backup, 1 is online backup, 2 is
    // uninstall; any other value makes loadAppsForMode do nothing.
    public int selectedAction;
    // Holds "phone" or "online", set just before backupSelected runs, and readable through the
    // class by other code.
    public static String backupMode;
    public AppSelectionHelper appHelper;
    public BR_RapidFloatingActionLayout floatingLayout;
    public View rootView;
    public LinearLayoutManager layoutManager;
    public ArrayList<ApkInfo> displayedApps;
    // Filled with the very ApkInfo objects taken from MainFragment.entries, so setting selected on
    // a result also sets it on the matching row of the full list.
    public ArrayList<ApkInfo> searchResults = new ArrayList<>();
    // Package of the uninstall screen now showing; set to "" when the queue is empty and after
    // each result.
    public String pendingPackage;
    // Queue of apps still to uninstall, always taken from index 0.
    public ArrayList<ApkInfo> pendingUninstalls = new ArrayList<>();

    // These static view and adapter references are replaced on each onCreateView, and appAdapter
    // is replaced again on every change of the search query.
    public static RecyclerView recyclerView;
    public static SelectionListAdapter appAdapter;
    public static BR_RapidFloatingActionButton floatingButton;
    public static RapidFloatingController floatingController;
    public static MenuItem searchMenuItem;
    public static LinearLayout bottomBar;
    public static TextView emptyView;

    public static CheckBox selectAllBox;

    // True while a non-empty query is shown; it makes select-all and refreshViews work on
    // searchResults instead of displayedApps.
    public static boolean searching;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list, container, false);
        bottomBar = rootView.findViewById(R.id.MainBar);
        selectAllBox = rootView.findViewById(R.id.selectAll);
        emptyView = rootView.findViewById(R.id.empty_view);

        recyclerView = rootView.findViewById(R.id.RecyclerView);
        layoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);

        appHelper = new AppSelectionHelper(getActivity(), this);


        // Asks the activity to rebuild its options menu, so that onPrepareOptionsMenu adds the
        // search item for this fragment.
        getActivity().invalidateOptionsMenu();

        floatingLayout = rootView.findViewById(R.id.fab_menu_layout);
        floatingButton = rootView.findViewById(R.id.fab_menu_button);

        // The empty view is only ever shown here and never hidden, so it stays visible once the
        // list has been empty.
        if (MainFragment.entries.size() == 0)
            emptyView.setVisibility(View.VISIBLE);

        selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // In search mode only the results are marked; because they are the same objects as
                // the list rows, the loop over displayedApps marks rows that are already set.
                // selectedCount is then written directly to the size of the marked list, since the
                // flags were changed without going through the adapter's own selection path.
                if (isChecked) {
                    if (searching) {
                        floatingButton.setVisibility(View.VISIBLE);
                        for (int i = 0; i < searchResults.size(); i++) {
                            searchResults.get(i).selected = true;
                        }

                        // Matches by packageName with a nested loop, so the cost grows with list
                        // size times result count.
                        for (int j = 0; j < displayedApps.size(); j++) {
                            for (int k = 0; k < searchResults.size(); k++) {
                                if (searchResults.get(k).packageName.equals(displayedApps.get(j).packageName))
                                    displayedApps.get(j).selected = true;
                            }
                        }

                        appAdapter.notifyDataSetChanged();
                        SelectionListAdapter.selectedCount = searchResults.size();
                    } else {
                        floatingButton.setVisibility(View.VISIBLE);
                        for (int i = 0; i < displayedApps.size(); i++) {
                            displayedApps.get(i).selected = true;
                        }

                        appAdapter.notifyDataSetChanged();
                        SelectionListAdapter.selectedCount = displayedApps.size();
                    }
                } else {
                    // Unchecking during a search clears only the results, and through shared
                    // objects their rows in the full list, then resets the count to 0 whatever
                    // else is selected.
                    if (searching) {
                        for (int i = 0; i < searchResults.size(); i++) {
                            searchResults.get(i).selected = false;
                        }
                        appAdapter.notifyDataSetChanged();
                        floatingButton.setVisibility(View.GONE);
                        SelectionListAdapter.selectedCount = 0;
                    } else {
                        // Outside a search, unchecking clears rows only when everything is
                        // selected. Example: 5 rows with selectedCount 3 changes nothing, while
                        // selectedCount 5 clears all 5 rows and hides the button.
                        if (SelectionListAdapter.selectedCount >= displayedApps.size()) {
                            for (int i = 0; i < displayedApps.size(); i++) {
                                displayedApps.get(i).selected = false;
                            }
                            appAdapter.notifyDataSetChanged();
                            floatingButton.setVisibility(View.GONE);
                            SelectionListAdapter.selectedCount = 0;
                        }
                    }
                }

            }
        });

        // The order in which items are added sets their positions 0, 1 and 2, which the switch in
        // loadAppsForMode reads, so reordering them changes which action runs.
        FloatingLabelList rfaContent = new FloatingLabelList(getActivity());
        rfaContent.setOnRapidFloatingActionContentLabelListListener(this);
        ArrayList<FloatingLabelItem> items = new ArrayList<>();
        FloatingLabelItem<String> rfaItem = new FloatingLabelItem<>();
        rfaItem.label = getString(R.string.AppMoveButton);
        rfaItem.resId = R.drawable.ic_mobile_white_24dp;
        // The color resource is read as text and parsed, so it has to resolve to a form
        // Color.parseColor accepts, such as a hex value.
        rfaItem.iconNormalColor = Color.parseColor(getResources().getString(R.color.colorPrimary));
        rfaItem.iconPressedColor = Color.parseColor(getResources().getString(R.color.colorPrimaryDark));
        rfaItem.labelColor = Color.WHITE;
        rfaItem.labelSize = 14;
        // Each label gets a rounded background in the primary color with a 4dp radius turned into
        // pixels.
        rfaItem.labelBackground = Analytics.roundedBackground(
                Color.parseColor(getResources().getString(R.color.colorPrimary)),
                DisplayUtils.dpToPx(getActivity(), 4));
        items.add(rfaItem);

        rfaItem = new FloatingLabelItem<>();
        rfaItem.label = getString(R.string.AppShareButton);
        rfaItem.resId = R.drawable.ic_online_white_24dp;
        rfaItem.iconNormalColor = Color.parseColor(getResources().getString(R.color.colorPrimary));
        rfaItem.iconPressedColor = Color.parseColor(getResources().getString(R.color.colorPrimaryDark));
        rfaItem.labelColor = Color.WHITE;
        rfaItem.labelSize = 14;
        rfaItem.labelBackground = Analytics.roundedBackground(
                Color.parseColor(getResources().getString(R.color.colorPrimary)),
                DisplayUtils.dpToPx(getActivity(), 4));
        items.add(rfaItem);

        rfaItem = new FloatingLabelItem<>();
        rfaItem.label = getString(R.string.AppRemoveButton);
        // Unlike the first two items, this one sets a Drawable object rather than a resource id.
        rfaItem.drawable = getResources().getDrawable(R.drawable.ic_delete_white_24dp);
        rfaItem.iconNormalColor = Color.parseColor(getResources().getString(R.color.colorPrimary));
        rfaItem.iconPressedColor = Color.parseColor(getResources().getString(R.color.colorPrimaryDark));
        rfaItem.labelColor = Color.WHITE;
        rfaItem.labelSize = 14;
        rfaItem.labelBackground = Analytics.roundedBackground(
                Color.parseColor(getResources().getString(R.color.colorPrimary)),
                DisplayUtils.dpToPx(getActivity(), 4));
        items.add(rfaItem);

        rfaContent.setItems(items);
        rfaContent.shadowDy = DisplayUtils.dpToPx(getActivity(), 0);
        rfaContent.shadowColor = Color.GRAY;
        rfaContent.shadowRadius = DisplayUtils.dpToPx(getActivity(), 5);

        // The controller ties the layout, the button and the content together; after build it is
        // kept in a static field so loadAppsForMode can collapse its actionLayout.
        RapidFloatingController rapidController = new RapidFloatingController(getActivity(), floatingLayout, floatingButton, rfaContent);
        rapidController.build();
        floatingController = rapidController;

        // Without this, the fragment's menu callbacks, and with them the search item, would not be
        // called.
        setHasOptionsMenu(true);

        // displayedApps is the same list object as MainFragment.entries, not a copy.
        // Removing from one removes from the other, which is why the empty check after an
        // uninstall reads MainFragment.entries.
        displayedApps = MainFragment.entries;

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The fragment is passed as the adapter's SelectionListener.
        appAdapter = new SelectionListAdapter(displayedApps, this);
        recyclerView.setAdapter(appAdapter);


        // The select-all bar appears only with two or more rows; with 0 or 1 rows it stays hidden.
        if (displayedApps.size() > 1)
            bottomBar.setVisibility(View.VISIBLE);
        else
            bottomBar.setVisibility(View.GONE);


        return rootView;
    }

    @Override
    public void onItemClick(int position, FloatingLabelItem item) {
        // A short tap and a long press behave the same way: store the position and move on to the
        // permission check.
        selectedAction = position;
        checkPermissionAndLoad();
    }

    @Override
    public void onItemLongClick(int position, FloatingLabelItem item) {
        selectedAction = position;
        checkPermissionAndLoad();
    }

    // When storage permission is missing, it is requested through the activity, and both the grant
    // and the denial callback go on to loadAppsForMode. If the activity is null at that point,
    // nothing runs.
    public void checkPermissionAndLoad() {
        if (!Analytics.hasStoragePermission()) {
            if (getActivity() != null) {
                Analytics.requestStoragePermission(getActivity(), new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        loadAppsForMode();
                    }

                    @Override
                    public void onDenied(@Nullable PermissionError error) {
                        loadAppsForMode();
                    }
                });
            }
        } else {
            loadAppsForMode();
        }
    }

    public final void loadAppsForMode() {

        DataCallback dataCallback = new DataCallback() {
            @Override
            public void onSuccess(Object result) {
                // The result is treated as an ArrayList of AppEntry. The entries are appended to
                // MainFragment.items, and each listed row with the same packageName is flagged backedUp.
                // The break stops at the first match, so each entry flags at most one row.
                ArrayList list = (ArrayList) result;
                MainFragment.items.addAll(list);
                // Cleared on both success and error, so the selection never survives a finished
                // backup.
                appAdapter.clearSelection();
                // Flag every listed app that now has a saved entry
                for (AppEntry entry : (ArrayList<AppEntry>) list) {
                    for (int i = 0; i < appAdapter.items.size(); i++) {
                        if (entry.packageName.equals(appAdapter.items.get(i).packageName)) {
                            appAdapter.items.get(i).backedUp = true;
                            appAdapter.notifyItemChanged(i);
                            break;
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                appAdapter.clearSelection();
                throwable.printStackTrace();
            }
        };

        // Both backup cases hide the menu before handing the selection to appHelper with this
        // fragment as DataLoader; they differ only in backupMode.
        switch (selectedAction) {
            case 0:
                operationTitle = getString(R.string.BackupTitle);
                backupMode = "phone";
                floatingController.actionLayout.collapse();
                floatingButton.setVisibility(View.GONE);

                appHelper.backupSelected(appAdapter.getSelectedItems(), getActivity(), dataCallback, this);
                break;
            case 1:
                operationTitle = getString(R.string.BackupTitle);
                backupMode = "online";
                floatingController.actionLayout.collapse();
                floatingButton.setVisibility(View.GONE);

                appHelper.backupSelected(appAdapter.getSelectedItems(), getActivity(), dataCallback, this);
                break;
            case 2:
                operationTitle = getString(R.string.UninstallDialogTitle);
                // The queue is filled from the selection before clearSelection runs, and only the
                // first delete screen is launched here; the rest follow from the launcher
                // callback.
                ArrayList<ApkInfo> selectedApps = appAdapter.getSelectedItems();
                pendingUninstalls.clear();
                pendingUninstalls.addAll(selectedApps);
                uninstallNextApp();
                floatingController.actionLayout.collapse();
                floatingButton.setVisibility(View.GONE);
                appAdapter.clearSelection();
                break;
        }
    }

    // Takes the head of the queue, stores it as pendingPackage and opens the system delete screen
    // for a "package:<name>" URI. Example: queue [a, b] launches a and leaves [b]; an empty queue
    // only resets pendingPackage.
    public void uninstallNextApp() {
        if (pendingUninstalls.size() > 0) {
            pendingPackage = pendingUninstalls.get(0).packageName;
            pendingUninstalls.remove(0);
            // Called right before each external delete screen is launched.
            Analytics.onExternalLaunch();
            uninstallLauncher.launch(new Intent(Intent.ACTION_DELETE, Uri.parse(AppUtils.newBuilder("package:").append(pendingPackage).toString())));
        } else pendingPackage = "";
    }

    // Registered in a field initializer, so registration happens while the fragment is being
    // created, before it starts, as the Activity Result API requires.
    public ActivityResultLauncher<Intent> uninstallLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // The result code is never read. The outcome is worked out from whether
                // pendingPackage is still installed. If that package is no longer in
                // displayedApps, only the next queued uninstall is launched.
                int index = -1;
                for (int i = 0; i < displayedApps.size(); i++) {
                    if (displayedApps.get(i).packageName.equals(pendingPackage)) {
                        index = i;
                        break;
                    }
                }
                // The package is looked up again because the user may have cancelled.
                // getApplicationInfo throwing NameNotFoundException means the app is gone.
                if (index != -1) {
                    String afterUninstallPkg = displayedApps.get(index).packageName;
                    PackageManager pm = getActivity().getPackageManager();
                    boolean isStillInstalled;
                    try {
                        pm.getApplicationInfo(afterUninstallPkg, 0);
                        isStillInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        isStillInstalled = false;
                    }

                    // When the app is still installed, its row is only deselected, and the views
                    // are refreshed once the queue is empty.
                    if (isStillInstalled) {
                        displayedApps.get(index).selected = false;
                        if (pendingUninstalls.size() == 0) {
                            refreshViews();
                        }
                    } else {

                        // Mark the saved entry as no longer installed
                        for (int i = 0; i < MainFragment.items.size(); i++) {
                            if (MainFragment.items.get(i).packageName.equals(displayedApps.get(index).packageName)) {
                                MainFragment.items.get(i).installed = false;
                            }
                        }

                        // Remove from searchResults
                        for (int i = 0; i < searchResults.size(); i++) {
                            if (searchResults.get(i).packageName.equals(pendingPackage)) {
                                searchResults.remove(i);
                                break;
                            }
                        }

                        // Remove from displayedApps
                        for (int i = 0; i < displayedApps.size(); i++) {
                            if (displayedApps.get(i).packageName.equals(pendingPackage)) {
                                displayedApps.remove(i);
                                break;
                            }
                        }

                        // Reads MainFragment.entries, which is the same list displayedApps was
                        // just removed from.
                        if (MainFragment.entries.size() == 0)
                            emptyView.setVisibility(View.VISIBLE);

                        // The adapter row is removed and notified only when searchResults is empty
                        // after the step above; with results still present, this step and the
                        // final refreshViews are both skipped.
                        if (searchResults.size() == 0) {
                            // Remove from appAdapter
                            for (int i = 0; i < appAdapter.items.size(); i++) {
                                if (appAdapter.items.get(i).packageName.equals(pendingPackage)) {
                                    appAdapter.items.remove(i);
                                    appAdapter.notifyItemRemoved(i);
                                    break;
                                }
                            }

                            if (pendingUninstalls.size() == 0) {
                                refreshViews();
                            }
                        }
                    }
                }
                // Reset before chaining, so the next result is matched against the newly launched
                // package only.
                pendingPackage = "";
                uninstallNextApp();
            });

    // Brings this list and AppBackupFragment's saved list up to date after an operation, resets
    // select-all and, outside a search, shows the success dialog.
    public void refreshViews() {
        appAdapter.notifyDataSetChanged();
        AppBackupFragment.savedAdapter.notifyDataSetChanged();
        // If the box was checked, this fires its listener, and because searching is still set at
        // this point, the search branch of that listener runs.
        selectAllBox.setChecked(false);
        if (searching) {
            if (searchResults.size() > 1)
                bottomBar.setVisibility(View.VISIBLE);
            else
                bottomBar.setVisibility(View.GONE);
            searching = false;
        } else {
            if (displayedApps.size() > 1) {
                bottomBar.setVisibility(View.VISIBLE);
                // searchMenuItem comes from onPrepareOptionsMenu, so that method must have run
                // before this.
                searchMenuItem.setVisible(true);
            } else {
                bottomBar.setVisibility(View.GONE);
                searchMenuItem.setVisible(false);
            }

            AlertDialogBuilder dialog = new AlertDialogBuilder((AppCompatActivity) getActivity());
            // The dialog shows operationTitle followed by the success string; its confirm listener
            // gets this fragment.
            dialog.listener = new OperationNoticeConfirmListener(this);
            dialog.show(operationTitle + getString(R.string.OperationSuccess));
        }

        // This also keeps AppBackupFragment's select-all bar in step with the saved list.
        if (MainFragment.items.size() > 1)
            AppBackupFragment.selectAllBar.setVisibility(View.VISIBLE);
        else
            AppBackupFragment.selectAllBar.setVisibility(View.GONE);
    }

    @Override
    public void onPrepareOptionsMenu(Menu m) {
        super.onPrepareOptionsMenu(m);
        m.clear();
        getActivity().getMenuInflater().inflate(R.menu.search_menu, m);
        searchMenuItem = m.findItem(R.id.action_search);
        if (displayedApps.size() == 1)
            searchMenuItem.setVisible(false);
        final SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getString(R.string.SearchAppHint));
        MenuItemCompat.OnActionExpandListener onActionExpandListener = new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                // Setting searching to true makes refreshViews take its search branch, which sizes
                // the bar by searchResults and shows no dialog. The search selections are merged
                // back first, and the flag is cleared again afterwards.
                if (menuItem.getItemId() == R.id.action_search) {
                    searching = true;
                }
                // Shows the tabs again that onOptionsItemSelected hid when the search opened.
                MainFragment.tabLayout.setVisibility(View.VISIBLE);

                for (int i = 0; i < displayedApps.size(); i++) {
                    for (int j = 0; j < searchResults.size(); j++) {
                        if (searchResults.get(j).packageName.equals(displayedApps.get(i).packageName) && searchResults.get(j).selected)
                            displayedApps.get(i).selected = true;
                    }
                }

                refreshViews();
                searching = false;
                return true;
            }
        };
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, onActionExpandListener);
        SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves the submit to the SearchView's default handling;
                // filtering happens only as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // An empty query ends the search. The selections made in search are merged back
                // first, then a new adapter over MainFragment.entries replaces the search adapter.
                if (s.isEmpty()) {
                    if (searching) {
                        for (int i = 0; i < displayedApps.size(); i++) {
                            for (int j = 0; j < searchResults.size(); j++) {
                                if (searchResults.get(j).packageName.equals(displayedApps.get(i).packageName) && searchResults.get(j).selected)
                                    displayedApps.get(i).selected = true;
                            }
                        }
                    }

                    // Search is ended; its results go, so a later uninstall updates the full list.
                    searchResults.clear();
                    appAdapter = new SelectionListAdapter(MainFragment.entries, AppListFragment.this);
                    recyclerView.setAdapter(appAdapter);
                    searching = false;
                    // With searching already false, this runs the listener's non-search branch,
                    // which clears rows only if all of them are selected.
                    selectAllBox.setChecked(false);

                    if (displayedApps.size() > 1)
                        bottomBar.setVisibility(View.VISIBLE);
                    else
                        bottomBar.setVisibility(View.GONE);
                } else {
                    // Search is being done
                    searching = true;
                    searchResults.clear();

                    // Case-insensitive substring match on appName, lowercased with the default
                    // locale. Example: the query "ma" matches "Maps" and "Gmail".
                    for (ApkInfo appInfo : MainFragment.entries) {
                        String appName = appInfo.appName.toLowerCase();
                        if (appName.contains(s.toLowerCase())) {
                            searchResults.add(appInfo);
                        }
                    }

                    // A new adapter is built for each keystroke, which also resets the adapter the
                    // select-all listener notifies.
                    appAdapter = new SelectionListAdapter(searchResults, AppListFragment.this);
                    recyclerView.setAdapter(appAdapter);

                    if (searchResults.size() > 1)
                        bottomBar.setVisibility(View.VISIBLE);
                    else
                        bottomBar.setVisibility(View.GONE);
                }

                // Returning true marks the change as handled.
                return true;
            }

        };

        searchView.setOnQueryTextListener(queryTextListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item is handled here: opening it hides MainFragment's tabs, and the item
        // is then passed to the default handling.
        switch (item.getItemId()) {
                case R.id.action_search:
                    MainFragment.tabLayout.setVisibility(View.GONE);
                    break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView has set the static floatingButton; the touch listener receives
        // this fragment.
        floatingButton.setOnTouchListener(new ScanTouchListener(this));
    }
}
