/*
 * Lists call log backup XML files, imports picked XML files into the backup folder, and restores a
 * chosen file into the system call log. onAttach stores the context that backupDir, toasts and
 * inserts rely on. onViewCreated wires the list, then loadLogs fills it through LogListCallback.
 * Imports go from the button through importLauncher, ImportResultCallback, BackupThread and
 * AddEntryTask. A tap on a file goes through RestoreDialogCallback, RestoreStartListener and
 * RestoreThread, which calls parseLogs then insertLog for each item, and RestoreCallback reports
 * the result. entries holds every known file, while adapter.items holds what is shown. Background
 * threads reach the UI only by posting to handler.
 */
package app.backup2;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;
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

import app.ui.list.FileListAdapter;
import app.util.AppUtils;
import callback.DataCallback;
import loader.BackupFileListThread;
import model.BackupFile;
import model.CallLogItem;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class CallLogFragment extends Fragment {

    /**
     * Told about restored items after a successful restore. When it stays null, RestoreCallback
     * skips it.
     */
    @Nullable
    public TabsFragment.LogsRestoredListener callback = null;

    /**
     * Set to 0 in the static block below.
     */
    public static final int defaultId;

    public Context context;

    public RecyclerView recyclerView;
    public FileListAdapter adapter;
    /**
     * Unfiltered list of backup files. The search filter reads from it, and LogListCallback and
     * AddEntryTask keep it up to date.
     */
    public List<BackupFile> entries = new ArrayList<>();
    public LinearLayout emptyView;
    public FloatingActionButton fab;
    /**
     * Bound to the main looper, so the Runnables posted by BackupThread and RestoreThread run
     * where views may be touched.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, as the
     * Activity Result API requires. The picked Uri goes to ImportResultCallback.
     */
    public ActivityResultLauncher<String> importLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(), new ImportResultCallback(this));

    public MenuItem searchItem;
    /**
     * Created by RestoreStartListener and dismissed by RestoreCallback on success or error.
     */
    public ProgressDialog progressDialog;

    static {
        defaultId = 0;
    }

    /**
     * Reloads the shown list from the backup folder. LogListCallback first copies a non-empty
     * result into entries, then calls the callback below.
     */
    public void loadLogs() {
        DataCallback callback = new DataCallback() {

            @Override
            public void onSuccess(Object data) {
                List list = (List) data;
                // An empty result leaves the list and empty view as they were. For example, zero
                // files keeps the empty view visible.
                if (list.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    FileListAdapter adapter = CallLogFragment.this.adapter;
                    adapter.items.clear();
                    adapter.items.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        };
        // backupDir is read here, so context must already be set by onAttach.
        new BackupFileListThread(this.backupDir(), new LogListCallback(this, callback), "xml").start();
    }

    /**
     * Inserts a call log row into the system call log.
     *
     * @return true if the insert succeeded
     */
    public boolean insertLog(String number, String callDate, String callType, String contactName, String callNew, String callduration) {
        // Every value is stored as a string. A failure such as a missing call log permission is
        // caught, so one bad row returns false instead of stopping the caller.
        try {
            ContentValues values = new ContentValues();
            values.put(CallLog.Calls.NUMBER, number);
            values.put(CallLog.Calls.DATE, callDate);
            values.put(CallLog.Calls.DURATION, callduration);
            values.put(CallLog.Calls.TYPE, callType);
            values.put(CallLog.Calls.NEW, callNew);
            values.put(CallLog.Calls.CACHED_NAME, contactName);
            context.getContentResolver().insert(CallLog.Calls.CONTENT_URI, values);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns one CallLogItem per log element with name, time, date, type, new, duration and
     * number taken from its attributes. A missing attribute stays null. Other tags are only
     * printed.
     */
    public ArrayList<CallLogItem> parseLogs(String xmlString) throws XmlPullParserException, IOException {
        // Reads the whole string with a pull parser. Errors from parser.next are thrown to the
        // caller, and RestoreThread turns them into an error callback.
        XmlPullParser parser;

        ArrayList<CallLogItem> entries = new ArrayList<>();
        CallLogItem entry;

        XmlPullParserFactory pullParserFactory;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            pullParserFactory = null;
        }

        // Namespace awareness is on, and attributes below are looked up with a null namespace,
        // which matches them by name alone.
        pullParserFactory.setNamespaceAware(true);
        try {
            parser = pullParserFactory.newPullParser();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
            parser = null;
        }

        try {
            parser.setInput(new StringReader(xmlString));
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        int eventType = XmlPullParser.START_DOCUMENT;
        try {
            eventType = parser.getEventType();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        int i = 0;
        // One event per pass. For example, <logs><log number="1"/><log number="2"/></logs> gives
        // two items in document order, and the logs tag only prints.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            // A fresh item is made each pass, but only log start tags add it to the list.
            entry = new CallLogItem();
            if (eventType == XmlPullParser.START_DOCUMENT) {
                System.out.println("Start document");
            } else if (eventType == XmlPullParser.START_TAG) {
                System.out.println("Start tag " + parser.getName());
                if (parser.getName().equals("log")) {
                    entry.name = parser.getAttributeValue(null, "name");
                    entry.time = parser.getAttributeValue(null, "time");
                    entry.date = parser.getAttributeValue(null, "date");
                    entry.type = parser.getAttributeValue(null, "type");
                    entry.isNew = parser.getAttributeValue(null, "new");
                    entry.duration = parser.getAttributeValue(null, "duration");
                    entry.number = parser.getAttributeValue(null, "number");
                    // i always equals entries.size(), so this appends.
                    entries.add(i++, entry);
                }
            } else if (eventType == XmlPullParser.END_TAG) {
                System.out.println("End tag " + parser.getName());
            }
            eventType = parser.next();
        }
        return entries;
    }

    /**
     * Returns the call log backup directory, creating it if needed.
     */
    public final String backupDir() {
        // Builds external storage + the saved backup_path, or a default folder under Downloads,
        // then appends a subfolder name from resources. For example, with no saved path the
        // result is <external storage>/Download/<folder>/<subfolder>.
        StringBuilder builder = AppUtils.newBuilder(Environment.getExternalStorageDirectory().getPath());
        // The saved backup_path is appended straight after the storage root, so it is expected to
        // start with "/", as the default does.
        SharedPreferences preferences = context.getSharedPreferences("PathStatus", Context.MODE_PRIVATE);
        StringBuilder defaultPath = new StringBuilder();
        AppUtils.append(defaultPath, "/");
        StringBuilder dirBuilder = builder.append(preferences.getString("backup_path",
                defaultPath.append(Environment.DIRECTORY_DOWNLOADS).append("/")
                        .append(context.getResources().getString(R.string.app_name)).toString())).append("/");
        String path = AppUtils.appendString(context, R.string.folder_call_log, dirBuilder);
        File dir = new File(path);
        // mkdirs also creates missing parent folders, such as the app folder under Download.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    public CallLogFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The views are kept in fields so onViewCreated can configure them.
        View view = inflater.inflate(R.layout.part_datalist_container, container, false);

        recyclerView = view.findViewById(R.id.list);
        emptyView = view.findViewById(R.id.empty_view);
        fab = view.findViewById(R.id.fab);

        return view;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The menu is cleared before inflating so repeated calls don't add the search item again.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.menu_contact, menu);
        searchItem = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.search));

        // Both handlers return true so the search view is allowed to expand and collapse.
        MenuItemCompat.setOnActionExpandListener(searchItem, new MenuItemCompat.OnActionExpandListener() {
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
                // Returning false leaves submit to the SearchView's default handling. Filtering
                // already happens as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                var list = entries;
                // An empty query puts the full list back.
                if (TextUtils.isEmpty(newText)) {
                    adapter.setItems(list);
                } else {
                    var result = new ArrayList<BackupFile>();
                    for (var row : list) {
                        // The match is a case-insensitive substring test on the file name. For
                        // example, "CALL" matches calllog_5000.xml.
                        if (row.name.toLowerCase().contains(newText.toLowerCase())) {
                            result.add(row);
                        }
                    }
                    adapter.items.clear();
                    adapter.items.addAll(result);
                    adapter.notifyDataSetChanged();
                }
                return true;
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout manager is set first because the divider reads its orientation.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                context,
                ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation()
        );
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Taps on a file go to RestoreDialogCallback, which offers a restore.
        adapter = new FileListAdapter();
        adapter.listener = new RestoreDialogCallback(this);
        recyclerView.setAdapter(adapter);
        fab.setOnClickListener(new PickXmlClickListener(this));
        // This makes the fragment take part in the options menu, so onPrepareOptionsMenu is
        // called.
        setHasOptionsMenu(true);
        // Runs last because its callback writes to the adapter created above.
        loadLogs();
    }
}
