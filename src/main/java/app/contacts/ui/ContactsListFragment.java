/*
 * Shows the saved .vcf contact backups in a searchable list and lets the user import a picked
 * vCard or open a listed one. On view creation it builds the RecyclerView and adapter. Then
 * loadBackups resolves the backup folder from preferences, creates it if absent and starts a
 * background listing thread, whose result goes through ListResultCallback with the presenter's
 * holder and an inline callback that fills the adapter. The search box filters the holder's full
 * list into the adapter, so the holder keeps every file while the adapter holds the visible
 * subset. The context captured in onAttach is used for layout, preferences and paths.
 */
package app.contacts.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.backup.BackupListHolder;
import app.backup.ListResultCallback;
import app.ui.list.FileListAdapter;
import callback.DataCallback;
import contract.BackupListView;
import loader.BackupFileListThread;
import model.BackupFile;
import presenter.ContactsPresenter;
import app.util.AppUtils;

public class ContactsListFragment extends Fragment implements BackupListView {
    public TabsFragment.TabsCallback tabListener;
    public LinearLayout emptyView;
    public FloatingActionButton fab;
    public MenuItem searchMenuItem;
    public ContactsPresenter presenter;
    public FileListAdapter adapter;
    public Context context;
    public RecyclerView recyclerView;

    /**
     * Registered in a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires. The FAB launches it, and VcardPickCallback handles the
     * returned Uri.
     */
    public ActivityResultLauncher<String> contactsPicker = registerForActivityResult(new ActivityResultContracts.GetContent(),
            new VcardPickCallback(this));

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request 1002, the vCard viewer launched by VcardShareAction, triggers a reload, and
        // only once the pager has set tabListener. The reload runs 500 ms later on a handler for
        // the current (main) looper.
        if (requestCode == 1002 && tabListener != null) {
            new Handler().postDelayed(
                    new DelayedReloadTask(this), 500);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Created before the view exists, so the search and list callbacks can read its model as a
        // BackupListHolder.
        presenter = new ContactsPresenter(this);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_contact_list, viewGroup, false);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.restore_recycler_view);
        emptyView = (LinearLayout) inflate.findViewById(R.id.ic_no_backups);
        fab = inflate.findViewById(R.id.fab);
        fab.setOnClickListener(new ExportClickListener(this));
        // Enables onPrepareOptionsMenu, which builds the search menu.
        setHasOptionsMenu(true);
        return inflate;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Cleared first because onPrepareOptionsMenu runs each time the menu is prepared. Without
        // it, menu_contact would be inflated again on top of the existing items.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_contact, menu);
        searchMenuItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getString(R.string.searchContact));
        // Both handlers return true, so the search action view is allowed to expand and collapse.
        MenuItemCompat.setOnActionExpandListener(searchMenuItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return true;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String queryString) {
                // Filtering always starts from the holder's full list, not the adapter's current
                // items, so deleting characters widens the results again.
                List<BackupFile> backupFiles = ((BackupListHolder) presenter.model).items;
                if (TextUtils.isEmpty(queryString)) {
                    adapter.setItems(backupFiles);
                    return true;
                }
                ArrayList arrayList = new ArrayList();
                for (BackupFile backupFile : backupFiles) {
                    // Case-insensitive substring match on the file name. For example, the query
                    // "Work" keeps "work_contacts.vcf" and drops "home.vcf".
                    if (backupFile.name.toLowerCase().contains(queryString.toLowerCase())) {
                        arrayList.add(backupFile);
                    }
                }
                FileListAdapter backupAdapter = adapter;
                // The adapter's list is replaced in place and fully refreshed, because the set of
                // matches can change in any way.
                backupAdapter.items.clear();
                backupAdapter.items.addAll(arrayList);
                backupAdapter.notifyDataSetChanged();
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String queryString) {
                // Returning false leaves submit to the SearchView default, since filtering already
                // happened as the text changed.
                return false;
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        FileListAdapter backupAdapter = new FileListAdapter();
        adapter = backupAdapter;
        // Tapping an item opens the restore dialog through ContactSelectedListener.
        backupAdapter.listener = new ContactSelectedListener(this);
        recyclerView.setAdapter(adapter);
        // Loading starts only after the adapter is attached, because the success callback writes
        // into adapter.
        loadBackups();
    }

    public void loadBackups() {
        DataCallback listCallback;
        listCallback = new DataCallback() {
            /** @noinspection unchecked*/
            @Override
            public void onSuccess(Object obj) {
                List list = (List) obj;
                // An empty result leaves both the adapter and the empty view unchanged.
                if (list.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    FileListAdapter backupAdapter = adapter;
                    backupAdapter.items.clear();
                    backupAdapter.items.addAll(list);
                    backupAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable th) {
            }
        };
        BackupListHolder holder = (BackupListHolder) presenter.model;
        // Backup folder: external storage, the saved "backup_path" or /Download/<app folder>, plus a
        // fixed subfolder
        StringBuilder builder = AppUtils.newBuilder(Environment.getExternalStorageDirectory().getPath());
        SharedPreferences sharedPreferences = context.getSharedPreferences("PathStatus", Context.MODE_PRIVATE);
        StringBuilder defaultPath = new StringBuilder();
        AppUtils.append(defaultPath, "/");
        // The stored backup_path is inserted right after the storage root. It therefore has to
        // carry its own leading slash, as the default segment does.
        String path = AppUtils.appendString(context, R.string.folder_contacts,
                builder.append(sharedPreferences.getString("backup_path",
                        defaultPath.append(Environment.DIRECTORY_DOWNLOADS).append("/")
                                .append(context.getResources().getString(R.string.app_name)).toString())).append("/"));
        File file = new File(path);
        // Created if absent so the listing thread scans an existing, possibly empty, folder.
        // mkdirs also creates any missing parent folders.
        if (!file.exists()) {
            file.mkdirs();
        }
        // Runs off the main thread. The folder path and the ".vcf" suffix argument go to the
        // listing thread.
        new BackupFileListThread(path, new ListResultCallback(holder, listCallback), ".vcf").start();
    }
}
