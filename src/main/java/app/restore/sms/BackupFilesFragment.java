/*
 * Lists the backup files found in the backup directory, filters them by name from the search menu,
 * and lets the add button pick a new file. onViewCreated builds the adapter, then starts
 * loadBackupFiles on a background thread. FileListCallback first refreshes backupFiles, the
 * unfiltered list, and then the inner callback copies the files into the adapter. Search reads
 * backupFiles but writes only the adapter's items. context, progressDialog and mainHandler are
 * shared with the callbacks and threads of this package, which reach them through their outer
 * reference.
 */
package app.restore.sms;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import model.BackupFile;
import app.ui.list.FileListAdapter;
import callback.DataCallback;
import loader.BackupFileListThread;
import analytics.Analytics;

import java.util.ArrayList;
import java.util.List;

public class BackupFilesFragment extends Fragment {
    /**
     * Set in onAttach; XmlBackupThread reads it from its own thread to find the backup directory
     * and to copy the picked file.
     */
    public Context context;
    public RecyclerView recyclerView;
    public LinearLayout emptyLayout;
    public FloatingActionButton addButton;
    public BackupTabsFragment.TabCallback tabCallback;
    public FileListAdapter fileAdapter;
    /**
     * Holds the full, unfiltered list. FileListCallback refills it in place, and the search
     * listener filters it without changing it.
     */
    public List<BackupFile> backupFiles = new ArrayList<>();
    public MenuItem searchItem;
    /**
     * Dismissed by BackupFileCallback once reading a chosen file has succeeded or failed.
     */
    public ProgressDialog progressDialog;
    /**
     * Bound to the main looper, so XmlBackupThread and XmlReadThread use it to run their results
     * on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    // Picks a file through the system content chooser.
    public ActivityResultLauncher<String> filePicker = registerForActivityResult(new ActivityResultContracts.GetContent(), new FilePickResultCallback(this));


    /**
     * Starts a background listing of the backup directory. FileListCallback stores the full result
     * before the callback below updates the visible list.
     */
    public void loadBackupFiles() {
        DataCallback dataCallback = new DataCallback() {
            @Override
            public void onSuccess(Object data) {
                List<BackupFile> files = (List<BackupFile>) data;
                // With zero files nothing changes: the empty layout keeps its visibility and the
                // adapter keeps whatever items it already had.
                if(files.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);

                    // The adapter's list is replaced in place instead of building a new adapter,
                    // so the click handler set in onViewCreated stays attached.
                    fileAdapter.items.clear();
                    fileAdapter.items.addAll(files);
                    fileAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable error) {
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();

            }
        };

        BackupFileListThread thread = new BackupFileListThread( Analytics.getBackupDirectory(context) , new FileListCallback(this,dataCallback),"xml");
        thread.start();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept because the background threads and toasts need a context outside the fragment's own
        // lifecycle calls.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_backup_files, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        emptyLayout = view.findViewById(R.id.empty_layout);
        addButton = view.findViewById(R.id.add_button);
        return view;
    }


    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The menu is cleared before inflating so repeated prepare calls do not add backup_menu
        // items a second time.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.backup_menu, menu);
        searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView)
                searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.search_name_number));
        // Both handlers return true, so the search item is allowed to expand and to collapse.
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
                // Returning false leaves submit to the SearchView; filtering already happens on
                // each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                List<BackupFile> files = backupFiles;
                // An empty query puts the full backupFiles list back into the adapter.
                if (TextUtils.isEmpty(newText)) {
                    fileAdapter.setItems(files);
                } else {
                    List<BackupFile> filteredModelList = new ArrayList<>();
                    for (BackupFile fileModel : files) {
                        // Case-insensitive substring match on the file name. For example, the
                        // query "SMS_1" matches "sms_123.xml" but not "backup.xml".
                        final String text = fileModel.name.toLowerCase();
                        if (text.contains(newText.toLowerCase())) {
                            filteredModelList.add(fileModel);
                        }
                    }
                    fileAdapter.items.clear();
                    fileAdapter.items.addAll(filteredModelList);
                    fileAdapter.notifyDataSetChanged();
                }
                return true;
            }
        });

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the divider is created, because the divider reads its orientation from
        // this layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(context,
                ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation());
        recyclerView.addItemDecoration(mDividerItemDecoration);
        // The adapter must exist before loadBackupFiles runs, because its callback writes into
        // fileAdapter.items.
        fileAdapter = new FileListAdapter();
        fileAdapter.listener = new ItemClickHandler(this);
        recyclerView.setAdapter(fileAdapter);
        addButton.setOnClickListener(new PickFileClickListener(this));
        // Without this, onPrepareOptionsMenu and its search filter are never called for this
        // fragment.
        setHasOptionsMenu(true);
        loadBackupFiles();
    }
}
