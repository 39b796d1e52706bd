/*
 * The saved-APKs tab lists MainFragment.items in a SelectableItemAdapter and keeps the select-all
 * box and delete button in line with the selection count. Tapping delete opens an OK/cancel dialog
 * whose OK handler, SelectionConfirmListener, receives this fragment; updateView then resets the
 * controls, and refresh later rebinds the rows and shows the summary with
 * DeleteNoticeConfirmListener. Because the views and adapter are held in static fields, only the
 * most recently created view can be reached through them.
 */
package app.list;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import java.util.ArrayList;

import app.ui.list.SelectableItemAdapter;
import dialog.AlertDialogBuilder;
import kb.SavedApkDeleter;
import model.AppEntry;

/**
 * The saved-backups tab of the apps screen: the saved APKs (MainFragment.items) with checkboxes and
 * a select-all box; the delete button asks for confirmation, then deletes the selected files.
 */
public class AppBackupFragment extends Fragment {
    // These views are static so other classes can reach them; every onCreateView replaces them.
    public static boolean searching;
    public static View floatingActionButton;
    public static CheckBox selectAllCheckBox;
    public static View loadingView;
    public static View selectAllBar;
    public static SelectableItemAdapter savedAdapter;
    public static ArrayList<AppEntry> pendingItems = new ArrayList<>();
    public static boolean hasMultiSelect;
    public static int selectedCount;
    public static boolean selectionActive;
    /**
     * Set from apps_delete_title in onCreateView; DeleteNoticeConfirmListener compares it with
     * that same string to choose its branch.
     */
    public String title;
    /**
     * The same list object as MainFragment.items, not a copy, so changes made there show here
     * after a notify.
     */
    public ArrayList<AppEntry> apps;
    public String[] selectedPackages;
    public SavedApkDeleter deleter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_saved_apps, container, false);
        title = getString(R.string.apps_delete_title);
        apps = MainFragment.items;
        deleter = new SavedApkDeleter(this);
        selectAllBar = view.findViewById(R.id.saved_select_all_bar);
        selectAllCheckBox = view.findViewById(R.id.saved_select_all);
        loadingView = view.findViewById(R.id.saved_loading);
        floatingActionButton = view.findViewById(R.id.saved_delete_button);
        RecyclerView recyclerView = view.findViewById(R.id.saved_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter shares the apps list, so setting app.selected below changes what the rows
        // show once notified.
        savedAdapter = new SelectableItemAdapter(getActivity(), apps);
        recyclerView.setAdapter(savedAdapter);
        selectAllCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // As on the installed-apps tab: unchecking clears the rows only when all were
                // selected, so unchecking after a single row was cleared keeps the others.
                if (isChecked || SelectableItemAdapter.selectedCount >= apps.size()) {
                    for (AppEntry app : apps) {
                        app.selected = isChecked;
                    }
                    // The shared count is set outright rather than counted: with 5 apps, checking
                    // gives 5 and unchecking gives 0.
                    SelectableItemAdapter.selectedCount = isChecked ? apps.size() : 0;
                    // The delete button is visible only while something is selected.
                    floatingActionButton.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    savedAdapter.notifyDataSetChanged();
                }
            }
        });
        // SelectTouchListener sees touches first; if it returns true, the click listener below
        // does not fire.
        floatingActionButton.setOnTouchListener(new SelectTouchListener(this));
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built on every tap, so it uses the current title.
                AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(title)
                        .setMessage(R.string.DeleteBackupsMessage)
                        .setPositiveButton(android.R.string.ok, new SelectionConfirmListener(AppBackupFragment.this))
                        .setNegativeButton(android.R.string.cancel, CancelListener.instance).create();
                // The show listener is set before show so that it runs for this showing.
                dialog.setOnShowListener(new DialogShowListener(AppBackupFragment.this, dialog));
                dialog.show();
            }
        });
        // The select-all bar appears only with two or more apps: 1 app hides it, 2 apps show it.
        selectAllBar.setVisibility(apps.size() > 1 ? View.VISIBLE : View.GONE);
        return view;
    }

    // Right after the delete starts: the selection is handed over, so the controls reset.
    public void updateView() {
        // The count is reset before setChecked(false), so the select-all listener sees 0 <
        // apps.size() and leaves the rows untouched; with an empty list, 0 >= 0 holds, but there
        // are no rows to change.
        SelectableItemAdapter.selectedCount = 0;
        floatingActionButton.setVisibility(View.GONE);
        selectAllCheckBox.setChecked(false);
    }

    // Once every selected file is deleted (DeleteProgressPoller): the rows and the summary.
    public void refresh() {
        savedAdapter.notifyDataSetChanged();
        // Re-evaluated because the deletes may have shrunk the list, for example from 3 entries to
        // 1, which hides the bar.
        selectAllBar.setVisibility(apps.size() > 1 ? View.VISIBLE : View.GONE);
        AlertDialogBuilder dialog = new AlertDialogBuilder((AppCompatActivity) getActivity());
        dialog.listener = new DeleteNoticeConfirmListener(this);
        // The summary text is the title followed by the success string.
        dialog.show(title + getString(R.string.OperationSuccess));
    }
}
