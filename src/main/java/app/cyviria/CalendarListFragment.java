/*
 * Shows calendar events in an expandable list and runs backup, restore and share from a floating
 * action menu. onStart, refresh and the permission button start CalendarExporter's
 * LoadCalendarsTask behind a progress dialog, and showResults takes the loaded groups, reverses
 * them and builds the adapter. A menu pick stores its index in action, checkPermissionThenStart
 * checks storage permission through Analytics, and performAction starts an ExportThread, a restore
 * through ExportHost, or a ShareThread. The static backupGroups list is shared state: every action
 * checks only the first group's events, and search filters only those events.
 */
package app.cyviria;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_floatinActionButton.BR_RapidFloatingActionButton;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_floatinActionButton.BR_RapidFloatingActionLayout;

import app.backup.CalendarExporter;
import app.backup.ExportThread;
import app.backup.ShareThread;
import app.ui.list.ExpandableItemAdapter;
import callback.DataCallback;
import analytics.Analytics;
import display.DisplayUtils;
import fab.RapidFloatingController;
import fablabel.FloatingLabelItem;
import fablabel.FloatingLabelList;
import model.CalendarData;
import model.EventInfo;
import permission.PermissionCallback;
import permission.PermissionError;
import rb.PermissionManager;
import presenter.ExportHost;
import app.util.AppUtils;
import ui.Refreshable;

import java.util.ArrayList;
import java.util.Collections;

@SuppressLint({"WrongConstant", "ResourceType"})
public class CalendarListFragment extends Fragment implements FloatingLabelList.OnItemSelectedListener, Refreshable {


    public RecyclerView recyclerView;

    // Set to "phone" before a local backup and to "online" before a share; because it is static,
    // every instance of this fragment shares it.
    public static String backupType;
    // A static list of the loaded groups, replaced by showResults; the actions and the search read
    // index 0, so the list must hold at least one group before they run.
    public static ArrayList<CalendarData> backupGroups = new ArrayList<>();
    public ExpandableItemAdapter adapter;
    public static BR_RapidFloatingActionButton rapidFab;
    // Static, so collapseFabMenu reaches the controller built by the most recent onCreateView.
    public static RapidFloatingController fabController;
    public BR_RapidFloatingActionLayout fabLayout;
    public MenuItem searchMenuItem;
    public TextView emptyLabel;
    // Replaced on each showProgressDialog call, so every dismiss acts on the dialog shown most
    // recently.
    public ProgressDialog progressDialog;
    // Created in onCreateView; its exporter loads events and runs the backup and share threads,
    // and restoreEvents handles restores.
    public ExportHost backupPresenter;
    // The floating menu position last picked: 0 is backup, 1 is restore and 2 is share, following
    // the order in which onCreateView adds the items.
    public int action;
    // The native banner container, shown only while calendar permissions are missing.
    public View adContainer;


    public CalendarTabsFragment.TabCallback pendingCallback;

    // Runs the chosen action at once when storage permission is already held. Otherwise it asks
    // for permission and runs the action whether the user grants or denies it. Nothing happens if
    // the fragment has no activity.
    public void checkPermissionThenStart() {
        if (Analytics.hasStoragePermission()) {
            performAction();
        } else {
            if (getActivity() != null) {
                Analytics.requestStoragePermission(getActivity(), new PermissionCallback() {

                    @Override
                    public void onGranted() {
                        performAction();
                    }


                    @Override
                    public void onDenied(@Nullable PermissionError error) {
                        performAction();
                    }
                });
            }
        }
    }

    // Branches on action. Each branch checks that the first group has events, shows a toast if it
    // has none, and then collapses the floating menu. Values other than 0, 1 and 2 do nothing.
    public final void performAction() {

        // Backup to phone: closes the previous progress dialog, sets the backup type, shows a new
        // dialog, and starts an ExportThread over all groups.
        if (action == 0) {
            progressDialog.dismiss();
            if (backupGroups.get(0).events.size() > 0) {
                backupType = "phone";
                showProgressDialog();
                new ExportThread(backupPresenter.exporter, backupGroups).start();
            } else
                Toast.makeText(getActivity(), getString(R.string.no_backup_data), Toast.LENGTH_SHORT).show();

            collapseFabMenu();
        }
        // Restore asks for confirmation first: only the positive button calls restore, and the
        // negative button just closes the dialog.
        if (action == 1) {
            if (backupGroups.get(0).events.size() > 0) {

                AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setIcon(R.drawable.permission_alert)
                        .setTitle(getString(R.string.action_required))
                        .setMessage(getString(R.string.restore_info))
                        .setPositiveButton(getString(R.string.allow), (dialogInterface, which) -> {
                            restore();

                        }).setNegativeButton(getString(R.string.cancel), (dialogInterface, which) -> dialogInterface.dismiss()).create();

                // Styling waits until the dialog is showing, because AlertDialog.getButton can
                // return null before then; it sets white text and a 3-pixel margin between the
                // buttons.
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.white));
                        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.white));

                        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        LinearLayout.LayoutParams positiveButtonLL = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
                        positiveButtonLL.leftMargin = 3;
                        positiveButton.setLayoutParams(positiveButtonLL);


                        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        LinearLayout.LayoutParams negativeButtonLL = (LinearLayout.LayoutParams) negativeButton.getLayoutParams();
                        negativeButtonLL.rightMargin = 3;
                        negativeButton.setLayoutParams(negativeButtonLL);


                    }
                });

                dialog.show();
            } else
                Toast.makeText(getActivity(), getString(R.string.no_file_found), Toast.LENGTH_SHORT).show();

            collapseFabMenu();
        }
        // Share works like backup, except that ShareThread returns an Intent through DataCallback,
        // and that Intent is offered in a chooser with request code 1003.
        if (action == 2) {
            progressDialog.dismiss();
            if (backupGroups.get(0).events.size() > 0) {
                backupType = "online";
                showProgressDialog();

                new ShareThread(backupPresenter.exporter, backupGroups, new DataCallback() {
                    @Override
                    public void onSuccess(Object value) {
                        Intent shareIntent = (Intent) value;
                        progressDialog.dismiss();
                        // Nothing is shared once the screen was left while the backup ran.
                        if (getActivity() == null) {
                            return;
                        }
                        Analytics.onExternalLaunch();
                        // Started on the activity, so the result for code 1003 reaches the
                        // activity's onActivityResult rather than this fragment's.
                        getActivity().startActivityForResult(Intent.createChooser(shareIntent, getContext().getString(R.string.title_activity_share)), 1003);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The progress dialog cannot be cancelled by the user, so it closes here.
                        progressDialog.dismiss();
                        if (getContext() != null) {
                            Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }).start();
            } else
                Toast.makeText(getActivity(), getString(R.string.no_backup_data), Toast.LENGTH_SHORT).show();

            collapseFabMenu();
        }
    }

    // The progress dialog is not dismissed here; it stays up until a later dismiss call, such as
    // the one in showResults.
    void restore() {
        showProgressDialog();
        backupPresenter.restoreEvents(backupGroups);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.list_fragment, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Must exist before onStart or the permission button starts a load, because both use
        // backupPresenter.exporter.
        backupPresenter = new ExportHost(getActivity(), this);

        fabLayout = view.findViewById(R.id.fab_menu_items_layout);
        rapidFab = view.findViewById(R.id.rapidfab);

        emptyLabel = view.findViewById(R.id.emptyText);

        // This fragment receives both clicks and long clicks on the menu items through the
        // listener set here.
        FloatingLabelList floatingLabelList = new FloatingLabelList(getActivity());
        floatingLabelList.setOnRapidFloatingActionContentLabelListListener(this);
        ArrayList<FloatingLabelItem> items = new ArrayList<>();
        FloatingLabelItem floatingLabelItem = new FloatingLabelItem<>();
        floatingLabelItem.label = getString(R.string.backup_fab);
        floatingLabelItem.resId = R.drawable.ic_backup_cloud;
        // Color.parseColor reads the color resource as its text form, such as #ffffffff, instead
        // of resolving it with getColor.
        floatingLabelItem.iconNormalColor = Color.parseColor(getResources().getString(R.color.white));
        floatingLabelItem.iconPressedColor = Color.parseColor(getResources().getString(R.color.colorPrimary));
        floatingLabelItem.labelColor = Color.WHITE;
        floatingLabelItem.labelSize = 14;
        floatingLabelItem.labelBackground = Analytics.roundedBackground(Color.parseColor(getResources().getString(R.color.white)), DisplayUtils.dpToPx(getActivity(), 4));
        items.add(floatingLabelItem);

        FloatingLabelItem floatingLabelItem2 = new FloatingLabelItem<>();
        floatingLabelItem2.label = getString(R.string.restore);
        floatingLabelItem2.resId = R.drawable.ic_download;
        floatingLabelItem2.iconNormalColor = Color.parseColor(getResources().getString(R.color.white));
        floatingLabelItem2.iconPressedColor = Color.parseColor(getResources().getString(R.color.colorPrimary));
        floatingLabelItem2.labelColor = Color.WHITE;
        floatingLabelItem2.labelSize = 14;
        floatingLabelItem2.labelBackground = Analytics.roundedBackground(Color.parseColor(getResources().getString(R.color.white)), DisplayUtils.dpToPx(getActivity(), 4));
        items.add(floatingLabelItem2);


        FloatingLabelItem floatingLabelItem3 = new FloatingLabelItem<>();
        floatingLabelItem3.label = getString(R.string.share);
        floatingLabelItem3.resId = R.drawable.ic_share;
        floatingLabelItem3.iconNormalColor = Color.parseColor(getResources().getString(R.color.white));
        floatingLabelItem3.iconPressedColor = Color.parseColor(getResources().getString(R.color.colorPrimary));
        floatingLabelItem3.labelColor = Color.WHITE;
        floatingLabelItem3.labelSize = 14;
        floatingLabelItem3.labelBackground = Analytics.roundedBackground(Color.parseColor(getResources().getString(R.color.white)), DisplayUtils.dpToPx(getActivity(), 4));
        items.add(floatingLabelItem3);

        floatingLabelList.setItems(items);
        floatingLabelList.shadowRadius = DisplayUtils.dpToPx(getActivity(), 0);
        floatingLabelList.shadowColor = Color.GRAY;
        floatingLabelList.shadowDy = DisplayUtils.dpToPx(getActivity(), 5);

        RapidFloatingController rapidFloatingController = new RapidFloatingController(getActivity(), fabLayout, rapidFab, floatingLabelList);
        rapidFloatingController.build();
        fabController = rapidFloatingController;

        // Needed so that onPrepareOptionsMenu runs and creates searchMenuItem, which showResults
        // later reads.
        setHasOptionsMenu(true);

        adContainer = view.findViewById(R.id.container_fl_native_banner);

        TextView msg = view.findViewById(R.id.txt_empty_state);
        msg.setText(R.string.empty_state_contacts);

        Button btnGrantPermission = view.findViewById(R.id.btn_permission);
        btnGrantPermission.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Asks for the calendar permissions; once granted, the events load.
                PermissionManager permissionManager = PermissionManager.getInstance();
                permissionManager.calendarGrantListener = () -> {
                    showProgressDialog();
                    backupPresenter.exporter.new LoadCalendarsTask().execute(new String[0]);
                };
                // The listener is set before the request, so the grant callback finds it in place.
                permissionManager.calendarRequester.request();
            }
        });

        return view;
    }

    // Creates a new non-cancelable, indeterminate dialog each time and stores it in
    // progressDialog, so later dismiss calls close this one.
    public void showProgressDialog() {
        progressDialog = new ProgressDialog(getActivity());
        AppUtils.setWindowBackground(Color.TRANSPARENT, progressDialog.getWindow());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // setContentView comes after show, because show builds the dialog's own content, which
        // would otherwise replace the custom layout.
        progressDialog.setContentView(R.layout.cust_progress_layout);
    }

    // Loads the events anew, as after a restore.
    @Override
    public void refresh() {
        showProgressDialog();
        backupPresenter.exporter.new LoadCalendarsTask().execute(new String[0]);
    }

    // Reverses the given list in place, so the caller's list changes order too. For example, [A,
    // B, C] becomes [C, B, A], and the group shown first, which every action checks, is the one
    // that was last.
    public void showResults(ArrayList<CalendarData> groups) {
        progressDialog.dismiss();
        backupGroups = groups;
        Collections.reverse(backupGroups);
        adapter = new ExpandableItemAdapter(getActivity(), backupGroups);
        recyclerView.setAdapter(adapter);

        // An empty first group hides search and shows the empty label; searchMenuItem must already
        // exist from onPrepareOptionsMenu.
        if (backupGroups.get(0).events.size() == 0) {
            searchMenuItem.setVisible(false);
            emptyLabel.setVisibility(View.VISIBLE);
        } else {
            searchMenuItem.setVisible(true);
            emptyLabel.setVisibility(View.GONE);
        }

        adapter.listener = new ExpandableItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        };
    }

    public void collapseFabMenu() {
        fabController.actionLayout.collapse();
    }

    @Override
    public void onItemClick(int position, FloatingLabelItem item) {
        action = position;
        checkPermissionThenStart();
    }

    // A long press picks the action at the item's position, just like a short click.
    @Override
    public void onItemLongClick(int position, FloatingLabelItem item) {
        action = position;
        checkPermissionThenStart();
    }

    // Rebuilds the menu on every prepare by clearing it, inflating menu_main and rewiring search,
    // so searchMenuItem always points at the new item.
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_main, menu);
        searchMenuItem = menu.findItem(R.id.search);

        final SearchView searchView = (SearchView) searchMenuItem.getActionView();

        searchView.setQueryHint(getString(R.string.search_contacts));

        // Both handlers return true, which lets the search view expand and collapse.
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Matching ignores case because both the query and each field are lowercased.
                newText = newText.toLowerCase();

                // An empty query shows the full group list again with a new adapter.
                if (newText.isEmpty()) {
                    adapter = new ExpandableItemAdapter(getActivity(), backupGroups);

                    recyclerView.setAdapter(adapter);

                    adapter.listener = new BackupItemClickListener(CalendarListFragment.this);
                } else {
                    // Filters only the first group's events on title, description, location,
                    // organizer and calendar name, and wraps the matches in a new CalendarData
                    // that copies that group's name, path and creation time. For example, the
                    // query Dent becomes dent, so an event titled Dentist matches, and other
                    // groups are left out.
                    ArrayList<CalendarData> filteredList = new ArrayList<>();
                    ArrayList<EventInfo> matchingEvents = new ArrayList<>();

                    CalendarData data = new CalendarData();

                    for (int i = 0; i < backupGroups.get(0).events.size(); i++) {
                        EventInfo event = backupGroups.get(0).events.get(i);
                        // All five fields must be non-null, or toLowerCase throws.
                        if (event.title.toLowerCase().contains(newText) || event.description.toLowerCase().contains(newText)
                                || event.location.toLowerCase().contains(newText)
                                || event.organizer.toLowerCase().contains(newText)
                                || event.calendarName.toLowerCase().contains(newText)) {
                            matchingEvents.add(event);
                        }
                    }

                    data.events = matchingEvents;
                    data.name = backupGroups.get(0).name;
                    data.filePath = backupGroups.get(0).filePath;
                    data.createdAt = backupGroups.get(0).createdAt;

                    filteredList.add(data);

                    adapter = new ExpandableItemAdapter(getActivity(), filteredList);

                    recyclerView.setAdapter(adapter);
                    adapter.listener = new RestoreItemClickListener(CalendarListFragment.this);
                }
                // Returning true marks the text change as handled.
                return true;
            }
        });
    }

    // Shows the ad container only without calendar permissions and the floating button only with
    // them, so exactly one of the two is visible.
    @Override
    public void onResume() {
        super.onResume();
        adContainer.setVisibility(PermissionManager.getInstance().hasCalendarPermissions(getContext()) ? View.GONE : View.VISIBLE);
        rapidFab.setVisibility(PermissionManager.getInstance().hasCalendarPermissions(getContext()) ? View.VISIBLE : View.GONE);
    }

    // With calendar permissions, starts a load only when the list has no adapter or an empty one,
    // so returning to the screen keeps data that is already loaded.
    @Override
    public void onStart() {
        super.onStart();
        if (PermissionManager.getInstance().hasCalendarPermissions(getContext())) {
            if (recyclerView.getAdapter() == null || (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 0)) {
                showProgressDialog();
                CalendarExporter exporter = backupPresenter.exporter;
                // Runs with an empty parameter array.
                exporter.new LoadCalendarsTask().execute(new String[0]);
            }
       }
    }
}
