/*
 * Shows the SMS list used for backup and restore, offers a floating action menu to export to the
 * phone or share online, and filters the list from the search menu. Messages arrive from the SMS
 * read task started in onStart, from a chosen backup file through loadOrShowSms, or from the
 * newest file in the backup directory through LatestBackupLoader. displaySms stores the list in
 * static fields, which the row listeners and the export and share threads read. A FAB click sets
 * pendingAction, and runPendingAction acts on it after the storage permission check.
 * progressDialog is created by showProgress and dismissed by whichever path finishes the work.
 */
package app.restore.sms;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_SmsDetailsActivity;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_floatinActionButton.BR_RapidFloatingActionButton;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_floatinActionButton.BR_RapidFloatingActionLayout;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import java.util.ArrayList;
import java.util.List;

import model.SmsMessage;
import app.backup.SmsExportThread;
import app.backup.SmsShareThread;
import app.ui.list.CheckableExpandableAdapter;
import fab.RapidFloatingController;
import fablabel.FloatingLabelItem;
import fablabel.FloatingLabelList;
import display.DisplayUtils;
import app.util.AppUtils;
import callback.DataCallback;
import host.BackupHost;
import permission.PermissionCallback;
import permission.PermissionError;
import rb.PermissionManager;
import analytics.Analytics;

/**
 * ResourceType covers the color resources that onCreateView reads with getString and then parses.
 */
@SuppressLint({"WrongConstant", "ResourceType"})
public class BackupFragment extends Fragment implements FloatingLabelList.OnItemSelectedListener {
    // After displaySms runs, this field refers to the same list object as smsList.
    public static ArrayList<SmsMessage> cachedSms = new ArrayList<>();
    // Static, so it outlives this fragment instance. SmsOpenListener and the row click handler in
    // displaySms index it by adapter position.
    public static ArrayList<SmsMessage> smsList = new ArrayList<>();
    // Set to "phone" or "online" just before the matching export or share thread starts.
    public static String backupType;
    // Assigned in onCreateView and used by hideFabMenu to collapse the menu after an action.
    public static RapidFloatingController fabController;
    // Shown in onResume only while the SMS permissions are held.
    public static BR_RapidFloatingActionButton rapidFab;
    // Created in onCreateView with this fragment. Its manager runs the export, share, SMS read and
    // default-SMS tasks.
    public BackupHost backupHost;
    // Position of the chosen FAB label: 0 exports to the phone, 1 shares online and 2 asks to
    // restore. It is set before ensureStoragePermission so that the permission callback sees it.
    public int pendingAction;
    public BR_RapidFloatingActionLayout fabLayout;
    public ProgressDialog progressDialog;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public View permissionView;
    public MenuItem searchItem;
    public CheckableExpandableAdapter adapter;
    public BackupTabsFragment.TabCallback tabCallback;

    @Override
    public void onItemClick(int position, FloatingLabelItem item) {
        // FAB option chosen: remember its position and proceed
        pendingAction = position;
        ensureStoragePermission();
    }

    // A long press does exactly what a click does.
    @Override
    public void onItemLongClick(int position, FloatingLabelItem item) {
        pendingAction = position;
        ensureStoragePermission();
    }

    // If storage permission is already held, the action runs at once. Otherwise the action runs
    // after the request whether it is granted or denied. When the fragment is detached, nothing
    // runs and pendingAction keeps its value.
    public void ensureStoragePermission() {
        if (Analytics.hasStoragePermission()) {
            runPendingAction();
        } else if (getActivity() != null) {
            Analytics.requestStoragePermission(getActivity(), new PermissionCallback() {
                @Override
                public void onGranted() {
                    runPendingAction();
                }

                @Override
                public void onDenied(@Nullable PermissionError error) {
                    runPendingAction();
                }
            });
        }
    }

    /**
     * Executes the pending FAB action after permission check.
     */
    public final void runPendingAction() {
        // Any value other than 0, 1 or 2 does nothing, not even collapsing the menu.
        if (pendingAction == 2) {
            if (smsList.size() > 0) {
                // Restoring needs a loaded list. The OK button is handled by DialogConfirmListener.
                AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setIcon(R.drawable.icon_instructions)
                        .setTitle(getString(R.string.app_instruction))
                        .setMessage(getString(R.string.restore_msg))
                        .setPositiveButton(getString(R.string.ok), new DialogConfirmListener(BackupFragment.this))
                        .setNegativeButton(getString(R.string.cancel), CancelClickListener.INSTANCE)
                        .create();
                // The show listener is attached before show so it runs when the dialog first
                // appears.
                dialog.setOnShowListener(new DialogShowListener(BackupFragment.this, dialog));
                dialog.show();
            } else
                Toast.makeText(getActivity(), getString(R.string.no_msg_found), Toast.LENGTH_SHORT).show();

            hideFabMenu();
        } else if (pendingAction == 0) {
            // Closes any earlier progress dialog before showProgress replaces the reference, so an
            // older dialog is not left on screen. This needs a dialog from an earlier showProgress
            // call.
            progressDialog.dismiss();
            if (smsList.size() > 0) {
                showProgress();
                backupType = "phone";
                // The thread receives the static list itself, not a copy.
                new SmsExportThread(backupHost.manager, smsList).start();
            } else {
                Toast.makeText(getActivity(), getString(R.string.no_msg_found), Toast.LENGTH_SHORT).show();
            }
            hideFabMenu();
        } else if (pendingAction == 1) {
            progressDialog.dismiss();
            if (smsList.size() > 0) {
                showProgress();
                DataCallback dataCallback = new DataCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The share thread is expected to deliver an Intent, which is wrapped in a
                        // system chooser below.
                        Intent shareIntent = (Intent) data;
                        progressDialog.dismiss();
                        // Nothing is shared once the screen was left while the backup ran.
                        if (getActivity() == null) {
                            return;
                        }
                        Analytics.onExternalLaunch();
                        // Started through the activity, so the result for request code 1003 goes
                        // to the activity's onActivityResult and not to this fragment's.
                        getActivity().startActivityForResult(Intent.createChooser(shareIntent, getContext().getString(R.string.share)), 1003);
                    }

                    @Override
                    public void onError(Throwable error) {
                        progressDialog.dismiss();
                        // getContext is null once the fragment is detached, so the toast is
                        // skipped in that case.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                };
                backupType = "online";
                new SmsShareThread(backupHost.manager, smsList, dataCallback).start();
            } else {
                Toast.makeText(getActivity(), getString(R.string.no_msg_found), Toast.LENGTH_SHORT).show();
            }
            hideFabMenu();
        }
    }

    // Creates a new, non-cancelable dialog on each call, so only code can close it. setContentView
    // comes after show so the custom layout replaces the content the dialog builds when it is
    // first shown.
    public void showProgress() {
        progressDialog = new ProgressDialog(getActivity());
        AppUtils.setWindowBackground(Color.TRANSPARENT, progressDialog.getWindow());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.setContentView(R.layout.progressdialog);
    }

    public void onRestoreFinished() {
    }

    public void onBackupSuccess() {
        progressDialog.dismiss();
        Toast.makeText(getActivity(), getString(R.string.JSON_backup_msg), Toast.LENGTH_SHORT).show();

    }

    // An empty list means there is nothing to show yet, so the newest backup file is parsed on a
    // background thread and shown when ready. A non-empty list is shown at once. For example,
    // onActivityResult with code 124 and an empty smsList leads here to loading the latest backup.
    public void loadOrShowSms(ArrayList<SmsMessage> list) {
        if (list.size() == 0) {
            DataCallback dataCallback = new DataCallback() {
                @Override
                public void onSuccess(Object data) {
                    // LatestBackupLoader posts through a main-looper handler, so this runs on the
                    // UI thread and may touch views.
                    List<SmsMessage> messages = (List<SmsMessage>) data;
                    displaySms(new ArrayList<>(messages));
                }

                @Override
                public void onError(Throwable error) {
                    progressDialog.dismiss();
                    Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                }
            };
            LatestBackupLoader thread = new LatestBackupLoader(getContext(), dataCallback);
            thread.start();
        } else {
            displaySms(list);
        }
    }

    public void hideFabMenu() {
        fabController.actionLayout.collapse();
    }

    public final void displaySms(ArrayList<SmsMessage> messages) {
        // After these two lines both static fields refer to the passed list, so later changes
        // through either one are seen by both.
        cachedSms = messages;
        smsList = cachedSms;
        for (SmsMessage item : cachedSms) {
            boolean isExist = false;
            for (SmsMessage message : smsList) {
                if (message.address.equals(item.address)) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist)
                smsList.add(item);
        }
        // Every load path ends here, so this is where the progress dialog from showProgress or
        // onStart closes.
        progressDialog.dismiss();

        // A new adapter is built over the full list, which replaces any filtered adapter left by
        // the search.
        adapter = new CheckableExpandableAdapter(getActivity(), smsList);
        recyclerView.setAdapter(adapter);
        // searchItem must already be set by onPrepareOptionsMenu. It stays visible only while
        // there is at least one message.
        searchItem.setVisible(true);
        if (smsList.size() == 0) {
            searchItem.setVisible(false);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        adapter.listener = new CheckableExpandableAdapter.RowClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), BR_SmsDetailsActivity.class);
                // Positions index smsList because this adapter is built over the full list.
                intent.putExtra("address", smsList.get(position).address);
                startActivity(intent);
            }
        };
    }

    //region Override Methods
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1: if it was not accepted, the current list is shown again (or the latest backup
        // is loaded when the list is empty) and the success toast appears. If it was accepted and
        // this app is now the default SMS app, DefaultSmsRoleTask runs.
        if (requestCode == 1) {
            if (resultCode != Activity.RESULT_OK) {
                loadOrShowSms(smsList);
                onBackupSuccess();
            } else if (Telephony.Sms.getDefaultSmsPackage(getActivity()).equals(getActivity().getPackageName())) {
                backupHost.manager.new DefaultSmsRoleTask(null).execute(new String[0]);
            }
        }
        // Request 11 is reported only below Android Q; on Q and later its result is ignored here.
        if (requestCode == 11 && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (resultCode == Activity.RESULT_OK) {
                Toast.makeText(getActivity(), getString(R.string.Events_imported_and_sync), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), getString(R.string.fail_imported_and_sync), Toast.LENGTH_SHORT).show();
            }
        }
        // Request 124 always reports failure and then reloads or reshows the list.
        if (requestCode == 124) {
            Toast.makeText(getActivity(), getString(R.string.fail_imported_and_sync), Toast.LENGTH_SHORT).show();
            loadOrShowSms(smsList);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_backup, container, false);
        recyclerView = view.findViewById(R.id.sms_list);
        LinearLayoutManager verticalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(verticalLayoutManager);

        // Must be created here because onStart and the FAB actions use backupHost.manager.
        backupHost = new BackupHost(getContext(), BackupFragment.this);
        emptyView = view.findViewById(R.id.empty_view);
        fabLayout = view.findViewById(R.id.fab_layout);
        rapidFab = view.findViewById(R.id.fab);
        FloatingLabelList floatingLabelList = new FloatingLabelList(getActivity());
        floatingLabelList.setOnRapidFloatingActionContentLabelListListener(this);

        // The order of the items sets the position passed to onItemClick: import_from_phone is
        // 0 and import_from_online is 1.
        ArrayList<FloatingLabelItem> items = new ArrayList<>();
        FloatingLabelItem item1 = new FloatingLabelItem<>();
        item1.label = getString(R.string.import_from_phone);
        item1.resId = R.drawable.icon_phone;
        // getString on a color resource returns its text form, for example "#FF3366CC", which
        // Color.parseColor turns back into an int.
        item1.iconNormalColor = Color.parseColor(getResources().getString(R.color.color_start));
        item1.iconPressedColor = Color.parseColor(getResources().getString(R.color.color_stop));
        item1.labelColor = Color.WHITE;
        item1.labelSize = 14;
        item1.labelBackground = Analytics.roundedBackground(Color.parseColor(getResources().getString(R.color.color_start)), DisplayUtils.dpToPx(getActivity(), 4));
        items.add(item1);

        FloatingLabelItem item2 = new FloatingLabelItem<>();
        item2.label = getString(R.string.import_from_online);
        item2.resId = R.drawable.icon_cloud;
        item2.iconNormalColor = Color.parseColor(getResources().getString(R.color.color_start));
        item2.iconPressedColor = Color.parseColor(getResources().getString(R.color.color_stop));
        item2.labelColor = Color.WHITE;
        item2.labelSize = 14;
        item2.labelBackground = Analytics.roundedBackground(Color.parseColor(getResources().getString(R.color.color_start)), DisplayUtils.dpToPx(getActivity(), 4));
        items.add(item2);

        floatingLabelList.setItems(items);

        // A zero shadow radius and a 5 dp vertical offset, both converted to pixels for the
        // current screen density.
        floatingLabelList.shadowRadius = DisplayUtils.dpToPx(getActivity(), 0);
        floatingLabelList.shadowColor = Color.GRAY;
        floatingLabelList.shadowDy = DisplayUtils.dpToPx(getActivity(), 5);
        RapidFloatingController rapidFloatingController = new RapidFloatingController(getActivity(), fabLayout,rapidFab, floatingLabelList);
        rapidFloatingController.build();
        // Kept in a static field so hideFabMenu can reach its action layout.
        fabController = rapidFloatingController;
        setHasOptionsMenu(true);
        permissionView = view.findViewById(R.id.view_permissions);
        TextView permissionText = view.findViewById(R.id.tv_sms_permission_msg);
        permissionText.setText(R.string.sms_permission_request_inline);
        Button permissionButton = view.findViewById(R.id.btn_allow_permission);
        // The button on the permission banner is shown only while SMS permissions are missing, as
        // set in onResume.
        permissionButton.setOnClickListener(new ImportClickListener(BackupFragment.this));
        return view;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.backup_menu, menu);
        // Stored for displaySms, which shows the search item only while the list has messages.
        searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.search_name_number));
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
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
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                if (newText.isEmpty()) {
                    // reset listview
                    adapter = new CheckableExpandableAdapter(getActivity(), smsList);
                    // The full-list adapter reads positions from smsList through SmsOpenListener.
                    recyclerView.setAdapter(adapter);
                    adapter.listener = new SmsOpenListener(BackupFragment.this);
                } else {
                    ArrayList<SmsMessage> items = new ArrayList<SmsMessage>();
                    for (SmsMessage item : smsList) {
                        // Matches the query against the address or the body, ignoring case. For
                        // example, "bank" matches an address "BANK-ALERT" or a body containing
                        // "Your Bank".
                        if (item.address.toLowerCase().contains(newText.toLowerCase()) || item.body.toLowerCase().contains(newText.toLowerCase())) {
                            items.add(item);
                        }
                    }
                    adapter = new CheckableExpandableAdapter(getActivity(), items);
                    recyclerView.setAdapter(adapter);
                    // The listener keeps the filtered list, so a row position maps to the matching
                    // message and not to smsList. For example, row 0 opens the first match even
                    // when that match is item 7 of smsList.
                    adapter.listener = new FilteredSmsOpenListener(BackupFragment.this, items);
                }
                return true;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so returning from the system settings after granting the
        // permissions hides the banner and shows the FAB.
        permissionView.setVisibility(PermissionManager.getInstance().hasSmsPermissions(getContext()) ? View.GONE : View.VISIBLE);
        rapidFab.setVisibility(PermissionManager.getInstance().hasSmsPermissions(getContext()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reads the SMS only with permission and only when the list has no adapter or an empty
        // one, so returning to a filled screen does not reload it.
        if (PermissionManager.getInstance().hasSmsPermissions(getContext()) && (recyclerView.getAdapter() == null || recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 0)) {
            showProgress();
            backupHost.manager.new SmsReadTask(null).execute(new String[0]);
        }
    }
    //endregion
}
