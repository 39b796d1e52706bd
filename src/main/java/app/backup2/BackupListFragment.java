/*
 * Shows call log entries in a RecyclerView and runs three floating-menu actions on them: start
 * CallLogExportThread, delete after a confirmation dialog, or build a share Intent and open a
 * chooser. A menu tap stores its position in selectedOption, a storage permission step follows,
 * and performSelectedAction then branches on that stored index. Loading starts in onStart behind a
 * progress dialog, and showContacts later replaces the static contactList, which the actions and
 * the search filter both read. The search view builds a new adapter on every query change instead
 * of filtering the current one.
 */
package app.backup2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_floatinActionButton.BR_RapidFloatingActionButton;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_floatinActionButton.BR_RapidFloatingActionLayout;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import model.CallLogItem;
import app.backup.CallLogExportThread;
import app.backup.CallLogShareThread;
import app.ui.list.InitialsAdapter;
import fab.RapidFloatingController;
import fablabel.FloatingLabelItem;
import fablabel.FloatingLabelList;
import display.DisplayUtils;
import app.util.AppUtils;
import callback.DataCallback;
import presenter.CallLogHost;
import rb.PermissionManager;
import analytics.Analytics;
import permission.PermissionCallback;
import permission.PermissionError;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The static fields belong to the class, not to one fragment, so a recreated fragment sees the
 * previous contactList, selectedSource and floating controller until they are reassigned.
 */
@SuppressLint("WrongConstant")
public class BackupListFragment extends Fragment implements FloatingLabelList.OnItemSelectedListener {

    /**
     * Static and assigned only in onCreateView, so onResume and closeFloatingMenu need a view to
     * have been created first.
     */
    public static BR_RapidFloatingActionButton floatingActionButton;
    public static RapidFloatingController floatingActionButtonManager;
    /**
     * Set to "phone" before an export starts and to "online" before a share starts.
     */
    public static String selectedSource;
    public RecyclerView recyclerView;
    public InitialsAdapter adapter;
    public ProgressDialog progressDialog;
    public MenuItem searchMenuItem;
    public BR_RapidFloatingActionLayout floatingActionLayout;
    public CallLogHost helper;
    /**
     * Starts empty, so any action chosen before the first load only shows the no-contacts toast;
     * showContacts swaps in a new list object rather than filling this one.
     */
    public static ArrayList<CallLogItem> contactList = new ArrayList<>();
    public TextView emptyView;
    public View adContainer;
    /**
     * Floating menu position, matching the item order built in onCreateView: 0 backup to phone, 1
     * delete, 2 backup online; any other value makes performSelectedAction do nothing.
     */
    public int selectedOption;
    /**
     * Assigned by BackupPagerAdapter when it creates this page.
     */
    public TabsFragment.LogsRestoredListener pageListener = null;

    /**
     * Short and long clicks behave the same way: store the position, then go through the
     * permission step.
     */
    @Override
    public void onItemClick(int position, FloatingLabelItem item) {
        selectedOption = position;
        requestPermissionAndLoad();
    }

    @Override
    public void onItemLongClick(int position, FloatingLabelItem item) {
        selectedOption = position;
        requestPermissionAndLoad();
    }

    /**
     * With storage permission held, the action runs at once; otherwise permission is requested and
     * the action runs whether it is granted or denied. With no attached activity nothing runs.
     */
    public void requestPermissionAndLoad() {
        if (Analytics.hasStoragePermission()) {
            performSelectedAction();
        } else if (getActivity() != null) {
            Analytics.requestStoragePermission(getActivity(), new PermissionCallback() {
                @Override
                public void onGranted() {
                    performSelectedAction();
                }

                @Override
                public void onDenied(@Nullable PermissionError error) {
                    performSelectedAction();
                }
            });
        }
    }

    /**
     * Each branch checks contactList first and shows the same no-contacts toast when it is empty,
     * then collapses the floating menu whether or not any work started.
     */
    public final void performSelectedAction() {
        if (selectedOption == 0) {

            if (contactList.size() > 0) {

                selectedSource = "phone";
                // The export runs on its own thread, so this method returns without waiting for it
                // to finish.
                new CallLogExportThread(helper.manager, contactList).start();
            } else {
                Toast.makeText(getActivity(), getString(R.string.no_contacts_to_backup), Toast.LENGTH_SHORT).show();
            }
            closeFloatingMenu();

        } else if (selectedOption == 1) {

            if (contactList.size() > 0) {
                // The positive button hands off to TaskConfirmListener, and cancel uses the shared
                // CancelDialogListener instance.
                AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setIcon(R.drawable.ic_call_log_delete_alert)
                        .setTitle(getString(R.string.delete_call_logs))
                        .setMessage(getString(R.string.confirm_delete_call_logs))


                        .setPositiveButton(getString(R.string.continues), new TaskConfirmListener(BackupListFragment.this))
                        .setNegativeButton(getString(R.string.cancel), CancelDialogListener.instance)


                        .create();
                // An AlertDialog's buttons exist only once it is shown, so the button listener is
                // attached to the show event rather than run right after create.
                dialog.setOnShowListener(new ButtonColorListener(BackupListFragment.this, dialog));
                dialog.show();
            } else {
                Toast.makeText(getActivity(), getString(R.string.no_contacts_to_backup), Toast.LENGTH_SHORT).show();
            }
            closeFloatingMenu();
        } else if (selectedOption == 2) {
            if (contactList.size() > 0) {
                selectedSource = "online";
                // The dialog cannot be cancelled by the user; only onSuccess or onError below
                // dismisses it.
                showProgressDialog();
                // The callback can arrive after the fragment has left its activity, so each path
                // dismisses the dialog first and then checks the host before touching it.
                DataCallback callback = new DataCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The cast expects the share thread to deliver an Intent; any other type
                        // throws ClassCastException here.
                        Intent sendIntent = (Intent) data;
                        progressDialog.dismiss();
                        // Nothing is shared once the screen was left while the backup ran.
                        if (getActivity() == null) {
                            return;
                        }
                        Analytics.onExternalLaunch();
                        // Started from the activity, so request code 1003 reaches the activity's
                        // onActivityResult, not this fragment's, which handles only 1 and 123.
                        getActivity().startActivityForResult
                                (Intent.createChooser(sendIntent, getContext().getString(R.string.send_today_calls)), 1003);

                    }

                    @Override
                    public void onError(Throwable error) {
                        progressDialog.dismiss();
                        if (getContext() != null) {
                            Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                };
                new CallLogShareThread(helper.manager, contactList, callback).start();
            } else {

                Toast.makeText(getActivity(), getString(R.string.no_contacts_to_backup), Toast.LENGTH_SHORT).show();
            }
            closeFloatingMenu();
        }
    }

    /**
     * Each call builds a new dialog and overwrites progressDialog, so an earlier dialog still
     * showing can no longer be dismissed through this field.
     */
    public void showProgressDialog() {

        progressDialog = new ProgressDialog(getActivity());
        AppUtils.setWindowBackground(Color.TRANSPARENT, progressDialog.getWindow());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // setContentView comes after show because ProgressDialog sets its own layout when it is
        // first built, which would replace a layout set earlier.
        progressDialog.setContentView(R.layout.loading_items);
    }

    /**
     * Needs progressDialog from showProgressDialog and searchMenuItem from onPrepareOptionsMenu,
     * since it uses both without null checks. An empty list hides search and shows the empty view;
     * otherwise the reverse.
     */
    public void showContacts(ArrayList<CallLogItem> contacts) {

        progressDialog.dismiss();
        contactList = contacts;
        adapter = new InitialsAdapter(getActivity(), contacts);
        recyclerView.setAdapter(adapter);

        if (contacts.size() == 0) {
            searchMenuItem.setVisible(false);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            searchMenuItem.setVisible(true);
            emptyView.setVisibility(View.GONE);
        }

        // The listener is bound to this exact list, so a tapped position maps to the item shown.
        adapter.onItemClickListener = new CallNumberListListener(this, contacts);
    }

    public void closeFloatingMenu() {
        floatingActionButtonManager.actionLayout.collapse();
    }

    /**
     * Two separate switches; a request code matches at most one of them, 1 in the first and 123 in
     * the second.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (!getActivity().getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(getActivity())))
                    ;
                // A cancelled result redraws the current list.
                if (resultCode != Activity.RESULT_OK) {
                    showContacts(contactList);
                } else {

                    if (Telephony.Sms.getDefaultSmsPackage(getActivity()).equals(getActivity().getPackageName())) {
                        // CallLogManager has no restore task (this branch came from the SMS screen,
                        // and nothing starts request 1 here), so nothing runs.
                    }

                }
                break;
        }

        switch (requestCode) {
            case 123:
                // Any result other than OK, including a cancelled picker, goes to the no-file
                // toast.
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String path = Analytics.getFilePath(getActivity(), uri);
                        // The extension is everything after the last dot; with no dot, lastIndexOf
                        // gives -1 and the whole path is used, e.g. "backup" fails the txt test.
                        // "log.TXT" passes because the compare ignores case.
                        String extension = path.substring(path.lastIndexOf(".") + 1);
                        if (extension.equalsIgnoreCase("txt")) {

                            Objects.requireNonNull(helper);
                        } else {

                            Toast.makeText(getActivity(), getString(R.string.incompatible_file), Toast.LENGTH_SHORT).show();
                        }

                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.no_file_choosen), Toast.LENGTH_SHORT).show();
                }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }

    }

    /**
     * Builds the list, creates the CallLogHost bound to this fragment, and builds the three
     * floating menu items whose order fixes selectedOption's meaning.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_channel_list, container, false);
        recyclerView = rootView.findViewById(R.id.list);
        emptyView = rootView.findViewById(R.id.empty_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // helper is first created here, so onStart and performSelectedAction depend on this method
        // having run.
        helper = new CallLogHost(getContext(), BackupListFragment.this);

        floatingActionLayout = rootView.findViewById(R.id.fab_layout_contact);
        floatingActionButton = rootView.findViewById(R.id.fab_contact);
        FloatingLabelList contentLabelList = new FloatingLabelList(getActivity());
        contentLabelList.setOnRapidFloatingActionContentLabelListListener(BackupListFragment.this);
        ArrayList<FloatingLabelItem> items = new ArrayList<>();
        FloatingLabelItem item = new FloatingLabelItem<FloatingLabelItem>();
        item.label = getString(R.string.backup_phone);
        item.resId = R.drawable.ic_direct_black_24dp;
        // The color resource is read as a string such as "#RRGGBB" and parsed; parseColor throws
        // IllegalArgumentException if the string is not in a color format.
        item.iconNormalColor = Color.parseColor(getResources().getString(R.color.fab_bg));
        item.iconPressedColor = Color.parseColor(getResources().getString(R.color.fab_text_bg));
        item.labelColor = Color.WHITE;
        item.labelSize = 14;
        // The label background has corners of 4 dp, converted to pixels for the current screen.
        item.labelBackground = Analytics.roundedBackground(Color.parseColor(getResources().getString(R.color.fab_bg)),
                DisplayUtils.dpToPx(getActivity(), 4));
        items.add(item);
        item = new FloatingLabelItem<FloatingLabelItem>();
        item.label = getString(R.string.delete);
        item.resId = R.drawable.ic_delete;
        item.iconNormalColor = Color.parseColor(getResources().getString(R.color.fab_bg));
        item.iconPressedColor = Color.parseColor(getResources().getString(R.color.fab_text_bg));
        item.labelColor = Color.WHITE;
        item.labelSize = 14;
        item.labelBackground = Analytics.roundedBackground(Color.parseColor(getResources().getString(R.color.fab_bg)),
                DisplayUtils.dpToPx(getActivity(), 4));
        items.add(item);
        item = new FloatingLabelItem<FloatingLabelItem>();
        item.label = getString(R.string.backup_online);
        item.resId = R.drawable.ic_cloud_upload;
        item.iconNormalColor = Color.parseColor(getResources().getString(R.color.fab_bg));
        item.iconPressedColor = Color.parseColor(getResources().getString(R.color.fab_text_bg));
        item.labelColor = Color.WHITE;
        item.labelSize = 14;
        item.labelBackground = Analytics.roundedBackground(Color.parseColor(getResources().getString(R.color.fab_bg)),
                DisplayUtils.dpToPx(getActivity(), 4));
        items.add(item);
        contentLabelList.setItems(items);
        // No vertical shadow offset, with a blur radius of 5 dp.
        contentLabelList.shadowDy = DisplayUtils.dpToPx(getActivity(), 0);
        contentLabelList.shadowColor = Color.GRAY;
        contentLabelList.shadowRadius = DisplayUtils.dpToPx(getActivity(), 5);
        RapidFloatingController rapidFloatingController = new RapidFloatingController(getActivity(), floatingActionLayout, floatingActionButton, contentLabelList);
        rapidFloatingController.build();


        floatingActionButtonManager = rapidFloatingController;//for item click control
        // Without this the fragment never takes part in menu creation, and onPrepareOptionsMenu
        // would not run.
        setHasOptionsMenu(true);
        adContainer = rootView.findViewById(R.id.add_ad_contact);
        ((TextView) rootView.findViewById(R.id.permission_denied_view)).setText(R.string.contacts_view_call_logs);

        ((Button) rootView.findViewById(R.id.grand_permission)).setOnClickListener(new PermissionRequestClick(this));
        return rootView;
    }

    /**
     * The menu is cleared and inflated again on every prepare, so searchMenuItem and the search
     * listeners are replaced each time.
     */
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.main, menu);

        searchMenuItem = menu.findItem(R.id.action_settings);
        final SearchView searchView = (SearchView) searchMenuItem.getActionView();

        searchView.setQueryHint(getString(R.string.search_here_contacts));

        // Assign a listener to know every state change of MenuItem.
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            // Both expand and collapse return true, so the search item opens and closes normally.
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
            public boolean onQueryTextChange(String query) {

                // Matching is a case-insensitive substring test on name or number, e.g. query "an"
                // keeps an entry named "Anna". Every entry needs a non-null name and number.
                if (!query.isEmpty()) {
                    ArrayList<CallLogItem> filteredModelList = new ArrayList<>();
                    for (CallLogItem contactEntry : contactList) {
                        final String text = query.toLowerCase();
                        if (contactEntry.name.toLowerCase().contains(text)
                                || contactEntry.number.toLowerCase().contains(text)) {
                            filteredModelList.add(contactEntry);
                        }
                    }


                    adapter = new InitialsAdapter(getActivity(), filteredModelList);
                    recyclerView.setAdapter(adapter);
                    adapter.onItemClickListener = new CallNumberListListener(BackupListFragment.this, filteredModelList);
                } else {
                    // An empty query restores the full contactList with CallNumberClickListener,
                    // unlike the CallNumberListListener used after a load or a filter.
                    adapter = new InitialsAdapter(getActivity(), contactList);
                    recyclerView.setAdapter(adapter);
                    adapter.onItemClickListener = new CallNumberClickListener(BackupListFragment.this);
                }
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling.
                return false;
            }
        });


    }

    /**
     * Call log access decides what shows: with access adContainer hides and the floating button
     * shows, without it the reverse.
     */
    @Override
    public void onResume() {
        super.onResume();

        boolean hasAccess = PermissionManager.getInstance().hasCallLogPermissions(getContext());
        adContainer.setVisibility(hasAccess ? View.GONE : View.VISIBLE);
        floatingActionButton.setVisibility(hasAccess ? View.VISIBLE : View.GONE);

    }

    /**
     * Loads only with call log access and when the list has no adapter or an empty one, so
     * returning to a filled list does not reload. The dialog shown here is the one showContacts
     * later dismisses.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (PermissionManager.getInstance().hasCallLogPermissions(getContext()) &&
                (recyclerView.getAdapter() == null || (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() == 0))) {
            showProgressDialog();
            // LoadLogsTask is an inner class of helper.manager, so it has to be created through
            // that instance.
            helper.manager.new LoadLogsTask(null).execute();
        }
    }

}
