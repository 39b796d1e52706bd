/*
 * Lists contacts with live search, a contacts-permission prompt and a floating menu whose three
 * entries export to the phone, ask to delete, or export and share the result through a chooser. A
 * presenter built in onCreateView owns the backup job that both exports run on, and its refresh
 * reloads the list; the fragment reads the static contacts list. A menu tap stores its position in
 * selectedOption, passes the storage-permission check in ensureStoragePermission and reaches
 * runSelectedAction, which dispatches on that position. Search swaps in a new adapter on every
 * query change, so card positions always index the list currently shown.
 */
package app.contacts.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_floatinActionButton.BR_RapidFloatingActionButton;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_floatinActionButton.BR_RapidFloatingActionLayout;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import analytics.Analytics;
import app.backup.ContactBackupJob;
import app.backup.ContactExportTask;
import callback.DataCallback;
import dialog.AlertDialogBuilder;
import display.DisplayUtils;
import fab.RapidFloatingController;
import fablabel.FloatingLabelItem;
import fablabel.FloatingLabelList;
import model.ContactItem;
import permission.PermissionCallback;
import permission.PermissionError;
import presenter.ContactBackupPresenter;
import rb.PermissionManager;
import app.ui.list.MultiLineAdapter;
import app.util.AppUtils;

import java.util.ArrayList;

/**
 * Lists contacts and offers three floating-menu actions: phone backup, delete and online backup.
 * Implements the label listener, so menu taps arrive in onItemClick and onItemLongClick.
 */
public class ContactBackupFragment extends Fragment implements FloatingLabelList.OnItemSelectedListener {

    /**
     * Shown in place of the list while contacts permission is missing; onResume always sets it
     * opposite to the floating button.
     */
    public View permissionView;
    /**
     * Created anew in each onCreateView; its job field is the ContactBackupJob both exports
     * configure, and refresh reloads the list.
     */
    public ContactBackupPresenter backupManager;
    /**
     * Replaced on each showProgressDialog call; the online export's callbacks dismiss whichever
     * instance is current when they run.
     */
    public ProgressDialog progressDialog;
    /**
     * Static, so one list is shared by every instance of this fragment. Search, the delete summary
     * and both backups all read it.
     */
    public static ArrayList<ContactItem> contacts = new ArrayList<>();
    /**
     * Replaced on every search change; showPhoneNumberDialog reads its items by position, so
     * positions follow the list last shown.
     */
    public MultiLineAdapter adapter;
    public MenuItem searchMenuItem;
    public RecyclerView contactsRecyclerView;
    public TextView text_info;
    /**
     * Static like contacts; set to "phone" or "online" just before the matching export starts.
     */
    public static String backupType;
    public BR_RapidFloatingActionLayout rfaLayout;
    public static BR_RapidFloatingActionButton rfaBtn;
    /**
     * Static, so it holds the controller from the most recently created view, the one
     * closeFloatingMenu collapses.
     */
    public static RapidFloatingController mRFAC;
    /**
     * Position of the floating-menu entry last tapped; runSelectedAction acts only on 0, 1 and 2.
     */
    public int selectedOption;
    public TabsFragment.TabsCallback callback;

    public ContactBackupFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");

        }
    }

    @SuppressLint("ResourceType")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_backup, container, false);
        contactsRecyclerView = view.findViewById(R.id.recyclrVW);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        contactsRecyclerView.setLayoutManager(layoutManager);
        backupManager = new ContactBackupPresenter(getActivity(), this);
        rfaLayout =
                (BR_RapidFloatingActionLayout) view.findViewById(R.id.fab_rfal_contacts);
        rfaBtn = (BR_RapidFloatingActionButton) view.findViewById(R.id.fab_rfab_contacts);
        text_info = (TextView) view.findViewById(R.id.text_info);
        // Taps on the labels come back to this fragment; the order items are added below fixes the
        // positions runSelectedAction dispatches on: 0 phone backup, 1 delete, 2 online backup.
        FloatingLabelList rfabHelper = new FloatingLabelList(getActivity());
        rfabHelper.setOnRapidFloatingActionContentLabelListListener(this);
        ArrayList<FloatingLabelItem> items = new ArrayList<>();
        FloatingLabelItem item1 = new FloatingLabelItem<>();
        item1.label = getString(R.string.backup_phone);
        item1.resId = R.drawable.italy;
        // The colors are kept as resource strings and parsed at runtime; Color.parseColor throws
        // IllegalArgumentException on a string that is not a color.
        item1.iconNormalColor = Color.parseColor(getResources().getString(R.color.fab_color));
        item1.iconPressedColor = Color.parseColor(getResources().getString(R.color.white));
        item1.labelColor = Color.WHITE;
        item1.labelSize = 14;
        item1.labelBackground = Analytics.roundedBackground(Color.parseColor(getResources().getString(R.color.fab_color)), DisplayUtils.dpToPx(getActivity(), 4));
        items.add(item1);
        FloatingLabelItem item2 = new FloatingLabelItem<>();
        item2.label = getString(R.string.delete);
        item2.iconNormalColor = Color.parseColor(getResources().getString(R.color.fab_color));
        item2.iconPressedColor = Color.parseColor(getResources().getString(R.color.white));
        item2.resId = R.drawable.deleted;
        item2.labelColor = Color.WHITE;
        item2.labelSize = 14;
        item2.labelBackground = Analytics.roundedBackground(Color.parseColor(getResources().getString(R.color.fab_color)), DisplayUtils.dpToPx(getActivity(), 4));
        items.add(item2);
        FloatingLabelItem item3 = new FloatingLabelItem<>();
        item3.label = getString(R.string.backup_online);
        item3.resId = R.drawable.ic_cloud_white_24dp;
        item3.iconNormalColor = Color.parseColor(getResources().getString(R.color.fab_color));
        item3.iconPressedColor = Color.parseColor(getResources().getString(R.color.white));
        item3.labelColor = Color.WHITE;
        item3.labelSize = 14;
        item3.labelBackground = Analytics.roundedBackground(Color.parseColor(getResources().getString(R.color.fab_color)), DisplayUtils.dpToPx(getActivity(), 4));
        items.add(item3);
        rfabHelper.setItems(items);
        rfabHelper.shadowDy = DisplayUtils.dpToPx(getActivity(), 0);
        rfabHelper.shadowColor = Color.GRAY;
        rfabHelper.shadowRadius = DisplayUtils.dpToPx(getActivity(), 5);
        // Ties the layout, button and labels together; build runs once per created view, before
        // any tap can open the menu.
        mRFAC = new RapidFloatingController(getActivity(), rfaLayout, rfaBtn, rfabHelper);
        mRFAC.build();
        // Without this, onPrepareOptionsMenu is not called and the search item never appears.
        setHasOptionsMenu(true);
        permissionView = view.findViewById(R.id.permissionView);
        TextView permissionsTextView = view.findViewById(R.id.permissionTextView);
        permissionsTextView.setText(R.string.p_contacts);
        Button button = view.findViewById(R.id.request_permission_btn);
        button.setOnClickListener(new PermissionClickListener(this));
        return view;
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Cleared first so items from the host or from an earlier pass do not pile up, since this
        // runs each time the menu is prepared.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.read1_contact_tab_menu, menu);
        searchMenuItem = menu.findItem(R.id.searchHere);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getString(R.string.search_contacts));
        // Both handlers return true, which lets the search view expand and collapse.
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;

            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submit is left to default handling; filtering already happens as the text
                // changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // An empty query puts the full shared list back with a fresh adapter and the
                // unfiltered click listener.
                if (query.isEmpty()) {
                    adapter = new MultiLineAdapter(getActivity(), contacts);
                    contactsRecyclerView.setAdapter(adapter);
                    adapter.listener = new UnfilteredPhoneChoiceListener(ContactBackupFragment.this);
                } else {
                    ArrayList<ContactItem> filteredContacts = new ArrayList<>();
                    for (ContactItem contactItem : contacts) {
                        // Name and lookup key match as case-insensitive substrings, but
                        // phoneNumbers is a list of strings, so a number matches only when the
                        // lowercased query equals a whole stored number. Example: "ann" matches
                        // the name "Joanna"; "555" matches only a number stored exactly as "555".
                        if (contactItem.name.toLowerCase().contains(query.toLowerCase())
                                || contactItem.phoneNumbers.contains(query.toLowerCase())
                                || contactItem.lookupKey.toLowerCase().contains(query.toLowerCase())) {
                            filteredContacts.add(contactItem);
                        }
                    }
                    // The adapter holds the filtered copy, so a tapped position indexes
                    // filteredContacts, not contacts.
                    adapter = new MultiLineAdapter(getActivity(), filteredContacts);
                    contactsRecyclerView.setAdapter(adapter);
                    adapter.listener = new FilteredPhoneChoiceListener(ContactBackupFragment.this);
                }
                return true;
            }
        });
    }


    @Override
    public void onItemClick(int position, FloatingLabelItem floatingLabelItem) {
        // Tap and long press behave the same: remember the entry, then go through the permission
        // check.
        this.selectedOption = position;
        ensureStoragePermission();
    }

    @Override
    public void onItemLongClick(int position, FloatingLabelItem floatingLabelItem) {
        this.selectedOption = position;
        ensureStoragePermission();
    }

    /**
     * Runs the chosen action at once when storage permission is held; otherwise it requests the
     * permission and runs the action from the callback. With no attached activity nothing happens.
     */
    public void ensureStoragePermission() {
        if (Analytics.hasStoragePermission()) {
            runSelectedAction();
        } else if (getActivity() != null) {
            Analytics.requestStoragePermission(getActivity(), new PermissionCallback() {

                @Override
                public void onGranted() {
                    runSelectedAction();
                }

                @Override
                public void onDenied(@Nullable PermissionError permissionError) {
                    runSelectedAction();
                }
            });
        }
    }

    public final void runSelectedAction() {
        // Each branch shows a toast instead when contacts is empty, and each one collapses the
        // floating menu at the end whether or not work started.
        if (selectedOption == 0) {

            if (contacts.size() > 0) {
                backupType = "phone";
                ContactBackupJob backupJob = backupManager.job;
                // The count is set and the progress bar shown on the shared job before the thread
                // starts. The export runs off the main thread, and no callback is passed here.
                backupJob.total = contacts.size();
                int size = contacts.size();
                backupJob.showProgress(contacts);
                new Thread(new ContactExportTask(backupJob, size, null)).start();
            } else {
                Toast.makeText(getActivity(), getString(R.string.no_contact), Toast.LENGTH_SHORT).show();
            }
            closeFloatingMenu();

        } else if (selectedOption == 1) {

            if (contacts.size() > 0) {

                // The deletion is done by ConfirmDeleteListener; the negative button only
                // dismisses the dialog.
                AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setIcon(R.drawable.ic_action_warning)
                        .setTitle(getString(R.string.warning))
                        .setMessage(getString(R.string.delete_contact_text))
                        .setPositiveButton(getString(R.string.delete_confirm), new ConfirmDeleteListener(this))
                        .setNegativeButton(getString(R.string.cancel), DismissListener.DISMISS).create();
                // Set as a show listener because an AlertDialog creates its buttons only when it
                // is shown.
                dialog.setOnShowListener(new ButtonColorListener(ContactBackupFragment.this, dialog));
                dialog.show();

            } else {
                Toast.makeText(getActivity(), getString(R.string.no_contact), Toast.LENGTH_SHORT).show();
            }
            closeFloatingMenu();

        } else if (selectedOption == 2) {

            if (contacts.size() > 0) {
                backupType = "online";
                // The indeterminate dialog stays up until the callback's success or error branch
                // dismisses it.
                showProgressDialog();
                DataCallback backupCallback = new DataCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // The export's result is cast to an Intent, wrapped in a chooser and
                        // started from the activity with request code 1003.
                        Intent intent = (Intent) result;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // Nothing is shared once the screen was left while the backup ran.
                        if (getActivity() == null) {
                            return;
                        }
                        Analytics.onExternalLaunch();

                        getActivity().startActivityForResult(Intent.createChooser(intent, ContactBackupFragment.this.getContext().getString(R.string.share)), 1003);

                    }

                    @Override
                    public void onError(Throwable error) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // The toast is skipped once the fragment has no context, that is, after it
                        // detached.
                        if (getContext() != null) {
                            Toast.makeText(ContactBackupFragment.this.getContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                };
                ContactBackupJob backupJob = backupManager.job;
                backupJob.total = contacts.size();
                int size = contacts.size();
                backupJob.showProgress(contacts);
                // Same job setup as the phone branch, but this task receives the callback, so the
                // share step runs when it finishes.
                new Thread(new ContactExportTask(backupJob, size, backupCallback)).start();
            } else {
                Toast.makeText(getActivity(), getString(R.string.no_contact), Toast.LENGTH_SHORT).show();
            }
            closeFloatingMenu();
        }
    }


    public void showProgressDialog(){

        progressDialog = new ProgressDialog(getActivity());
        // The window background is made transparent so only the custom layout shows.
        AppUtils.setWindowBackground(Color.TRANSPARENT, progressDialog.getWindow());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Called after show, so it replaces the layout ProgressDialog builds when first shown.
        progressDialog.setContentView(R.layout.pugdialog);
    }

    public void reloadIfEmpty() {
        //reloads the backup list
        if (PermissionManager.getInstance().hasContactsPermissions(getContext())) {
            // Refreshes only with contacts permission and when the list has no adapter or an empty
            // one, so coming back to a filled list does not reload it.
            if (contactsRecyclerView.getAdapter() == null
                    || (contactsRecyclerView.getAdapter() != null && contactsRecyclerView.getAdapter().getItemCount() == 0)) {
                backupManager.refresh();
            }
        }
    }

    public void showErrorDialog(String message) {

        // The message is appended straight after the localized error text; the third argument is
        // passed empty.
        new AlertDialogBuilder((AppCompatActivity) getActivity())
                .show(getString(R.string.error), getString(R.string.backup_error_text) + message, "");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request code 123 returns a picked file; only a path whose extension is vcf, in any
        // letter case, is imported.
        if (requestCode == 123) {

            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                if (uri != null) {
                    String filePath = Analytics.getFilePath(getActivity(), uri);
                    // The extension is everything after the last dot. Example: "/sdcard/a.VCF"
                    // gives "VCF", which is accepted. With no dot, lastIndexOf gives -1 and the
                    // whole path is compared instead.
                    String extension = filePath.substring(filePath.lastIndexOf(".") + 1);
                    if (extension.equalsIgnoreCase("vcf")) {
                        backupManager.importVcard(filePath);
                    } else {

                        Toast.makeText(getActivity(), getString(R.string.not_valid), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {

                // Reached when the picker returns without RESULT_OK.
                Toast.makeText(getActivity(), getString(R.string.nothing_selected), Toast.LENGTH_SHORT).show();
            }
        }
        else if (requestCode == 124) {
            // Without the permission nothing happens here, and onResume keeps the prompt visible.
            if (PermissionManager.getInstance().hasContactsPermissions(getContext())) {
                showProgressDialog();
                backupManager.refresh();

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission view and floating button always show opposite states, both driven by the
        // same contacts-permission check.
        permissionView.setVisibility(PermissionManager.getInstance().hasContactsPermissions(getContext()) ? View.GONE : View.VISIBLE);
        rfaBtn.setVisibility(PermissionManager.getInstance().hasContactsPermissions(getContext()) ? View.VISIBLE : View.GONE);
        // Runs after the visibility update, so a screen that just gained permission loads its
        // list.
        reloadIfEmpty();
    }

    // After the contacts permission is granted: the floating button comes back, as onResume shows
    // it whenever the permission is held.
    public void updateViews() {
        rfaBtn.setVisibility(View.VISIBLE);
    }

    public void closeFloatingMenu(){
        // Collapses through the static controller, so it acts on the menu of the most recently
        // created view.
        mRFAC.actionLayout.collapse();
    }

    public void showPhoneNumberDialog(int pos){
        /** Select one phone number to call */
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        ForegroundColorSpan foreground = new ForegroundColorSpan(Color.parseColor(getResources().getString(R.color.black)));
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder(getString(R.string.select_phone_number));
        ssBuilder.setSpan(foreground, 0, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setTitle(ssBuilder);
        // A one-element array, so the click handler, an inner class, can write the chosen number.
        final String[] selectedNumber = {""};
        // pos indexes the list shown, the full one or the search results.
        final java.util.ArrayList<String> numbers = adapter.items.get(pos).phoneNumbers;
        // The numbers are copied into an array because setSingleChoiceItems takes a CharSequence
        // array.
        String[] numberItems = new String[numbers.size()];

        for (int i = 0; i < numbers.size(); i++) numberItems[i] = numbers.get(i);

        // No entry starts checked (-1). Tapping a number opens the dialer with it filled in and
        // closes this dialog; ACTION_DIAL does not place the call.
        builder.setSingleChoiceItems(numberItems, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                selectedNumber[0] = numbers.get(id);
                Analytics.onExternalLaunch();
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", selectedNumber[0], null)));
                dialog.dismiss();
            }
        });
        AlertDialog mAlertDialog = builder.create();
        mAlertDialog.show();
    }

}
