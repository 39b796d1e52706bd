/*
 * Lists the calendar backup files found on external storage in a searchable list, and turns a
 * calendar backup's XML back into calendar provider rows. After the view exists, it sets up the
 * list and the floating button, enables the options menu and calls loadBackupFiles. That call runs
 * BackupFileListThread over the backup folder; CalendarListCallback refills the shared files list,
 * then this fragment's callback fills the adapter. The search box filters that files list by name
 * without reading the disk again. parseCalendarXml builds one CalendarData holding calendars,
 * events, reminders and attendees, and the insert methods write each kind through the content
 * resolver of the context saved in onAttach.
 */
package app.cyviria;

import model.AttendeeInfo;
import model.BackupFile;
import model.CalendarData;
import model.CalendarInfo;
import model.EventInfo;
import model.ReminderInfo;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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
import ui.Refreshable;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class CyviRiaFragment extends Fragment implements Refreshable {

    /**
     * Set in onAttach. getBackupDirectory, the list callbacks and every insert method read it, so
     * they all need the fragment to be attached first.
     */
    public Context context;

    /**
     * CalendarPagerAdapter sets this to its shared TabPages instance.
     */
    public CalendarTabsFragment.TabCallback tabListener;

    /**
     * Replaced each time onPrepareOptionsMenu rebuilds the menu.
     */
    public MenuItem searchMenuItem;

    public RecyclerView recyclerView;
    /**
     * Hidden once a load returns at least one file; nothing in this class makes it visible again.
     */
    public LinearLayout emptyView;
    public FileListAdapter adapter;


    // UI
    public FloatingActionButton fab;
    /**
     * Holds the full, unfiltered result of the last load, refilled by CalendarListCallback. The
     * search filter reads from here, while adapter.items holds only the rows currently shown.
     */
    public List<BackupFile> files = new ArrayList<>();
    /**
     * Bound to the main looper so worker threads such as CalendarImportThread can post UI updates
     * back.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Registered in a field initializer, so registration happens before the fragment is created,
     * as registerForActivityResult requires. GetContent takes a MIME type string as its input and
     * hands the picked Uri, or null when nothing is picked, to PickResultCallback.
     */
    public ActivityResultLauncher<String> pickFileLauncher = registerForActivityResult(
            new ActivityResultContracts.GetContent(), new PickResultCallback(this));
    public ProgressDialog progressDialog;

    /**
     * The tab callback that the pager hands to both calendar pages; it holds this page, which
     * reloads its list after a backup is written, and the events page, which reloads after a restore.
     */
    public static class TabPages implements CalendarTabsFragment.TabCallback {
        public Refreshable refreshable;
        public Refreshable eventsPage;
    }

    @Override
    public void refresh() {
        // Reloads from disk along the same path as the first load in onViewCreated.
        loadBackupFiles();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Saved so that static helpers, which receive the fragment rather than a Context, can
        // reach the content resolver and the preferences.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_calendar_backup, container, false);

        recyclerView = v.findViewById(R.id.rv);

        emptyView = v.findViewById(R.id.emptyView);

        fab = v.findViewById(R.id.fab);

        return v;
    }

    /**
     * Builds the calendar backup folder under external storage: the "backup_path" preference from
     * "PathStatus", or by default a path made of "/", the Downloads directory name and the app
     * name, then "/" and the calendar string resource.
     */
    public String getBackupDirectory() {
        StringBuilder builder = new StringBuilder();
        // The "backup_path" key in this private preferences file holds a path that is appended
        // directly after the external storage root.
        SharedPreferences sharedPreferences = context.getSharedPreferences("PathStatus", Context.MODE_PRIVATE);
        StringBuilder defaultPath = new StringBuilder();
        AppUtils.append(defaultPath, "/");
        // When the preference exists, its value replaces the whole default text; the default is
        // built only to serve as the getString fallback. Example with no preference: root, then
        // "/Download/", then the app name, then "/", then the calendar folder text is added below.
        StringBuilder pathBuilder = builder.append(Environment.getExternalStorageDirectory()).append(sharedPreferences.getString("backup_path",
                defaultPath.append(Environment.DIRECTORY_DOWNLOADS).append("/")
                        .append(context.getResources().getString(R.string.app_name)).toString()))
                .append("/");
        String path = AppUtils.appendString(context, R.string.folder_calendar, pathBuilder);
        // make sure the backup folder exists
        File directory = new File(path);
        if (!directory.exists()) {
            // mkdirs also creates any missing parent folders; the path is returned whether or not
            // creation succeeds.
            directory.mkdirs();
        }
        return path;
    }


    /**
     * Starts a background listing of the backup folder. Results pass first through
     * CalendarListCallback, which refreshes files, and only then through the local callback that
     * updates the list on screen.
     */
    public void loadBackupFiles() {
        DataCallback callback = new DataCallback() {
            @Override
            public void onSuccess(Object res) {
                List<BackupFile> data = ((List<BackupFile>) res);
                // An empty result leaves the adapter and the empty view as they are, so rows from
                // an earlier load stay on screen.
                if (data.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                    adapter.items.clear();
                    adapter.items.addAll(data);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable t) {
                // Shows the failure message as a long toast, using the saved context.
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        };
        // getBackupDirectory runs on the calling thread before the worker starts, so the folder
        // already exists when it is listed; "xml" is passed to the thread along with the folder.
        BackupFileListThread thread = new BackupFileListThread(getBackupDirectory(), new CalendarListCallback(this, callback), "xml");
        thread.start();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context,
                ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new FileListAdapter();
        adapter.listener = new AdapterListener(this);
        recyclerView.setAdapter(adapter);


        fab.setOnClickListener(new AddButtonListener(this));

        // Lets this fragment add its search menu through onPrepareOptionsMenu.
        setHasOptionsMenu(true);
        // The first load must come after the adapter is created, because the success callback
        // writes into adapter.items.
        loadBackupFiles();
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Clears the menu before inflating, so that repeated prepares replace the search item
        // instead of stacking more copies of it.
        menu.clear();
        MenuInflater menuInflater = getActivity().getMenuInflater();
        menuInflater.inflate(R.menu.menu_search, menu);

        searchMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getString(R.string.search));
        // Both handlers return true, which lets the search action view expand and collapse.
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
                // Returning false leaves submit to the SearchView's default handling; filtering
                // already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters the full files list, not adapter.items, so deleting characters from a
                // query brings rows back. Example: with files "Work.xml" and "home.xml", the query
                // "HO" keeps only "home.xml", because both sides are lowercased before contains is
                // checked.
                List<BackupFile> data = files;
                if (TextUtils.isEmpty(newText)) {
                    adapter.setItems(data);
                } else {
                    List<BackupFile> filtered = new ArrayList<>();
                    for (BackupFile file : data) {
                        if (file.name.toLowerCase().contains(newText.toLowerCase())) {
                            filtered.add(file);
                        }
                    }
                    adapter.items.clear();
                    adapter.items.addAll(filtered);
                    adapter.notifyDataSetChanged();
                }
                return true;
            }
        });
    }

    /**
     * Reads the XML in one forward pass and collects start tags named calendar, events, reminders
     * and Attendees into four lists, each kept in document order. Names match case-sensitively,
     * only attributes are read, and nesting and end tags do not matter. Example: two events tags
     * and one reminders tag give an events list of size 2 and a reminders list of size 1.
     */
    public static ArrayList parseCalendarXml(CyviRiaFragment fragment,
                                             String XmlDataString) throws XmlPullParserException, IOException {
        //Create an ArrayList to hold the Calendar objects
        ArrayList<CalendarInfo> calendarInfos = new ArrayList();
        ArrayList<EventInfo> eventInfos = new ArrayList<>();
        ArrayList<ReminderInfo> reminderInfos = new ArrayList<>();
        ArrayList<AttendeeInfo> attendeeInfos = new ArrayList<>();


        // Each counter always equals the size of its list, so add(count, item) appends at the end.
        int calendarCount = 0;
        int eventCount = 0;
        int reminderCount = 0;
        int attendeeCount = 0;

        //Create a new XmlParserPull factory
        XmlPullParserFactory parserFactory = null;
        try {
            parserFactory = XmlPullParserFactory.newInstance();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        parserFactory.setNamespaceAware(true);

        // Create XmlPullParser
        XmlPullParser parser = null;
        try {
            parser = parserFactory.newPullParser();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        //Set the input for the XmlPullParser
        try {
            parser.setInput(new StringReader(XmlDataString));
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        //Assign the starting event type to an int variable
        int eventType = 0;
        try {
            // Before the first next() call, the event type is START_DOCUMENT.
            eventType = parser.getEventType();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }


        //Write the loop to navigate the Document
        while (eventType != XmlPullParser.END_DOCUMENT) {

            if (eventType == XmlPullParser.START_DOCUMENT) {
                System.out.println("Start document");

            } else if (eventType == XmlPullParser.START_TAG) {
                System.out.println("Start tag " + parser.getName());

                // Each start tag is tested against all four names separately; a tag that matches
                // none of them, such as a root element, adds nothing.
                if (parser.getName().equals("calendar")) {
                    CalendarInfo calendarInfo = new CalendarInfo();

                    // getAttributeValue returns null for an attribute that is absent, so missing
                    // fields stay null in the model objects.
                    calendarInfo.id = parser.getAttributeValue(null, "_id");//_id
                    calendarInfo.accountName = parser.getAttributeValue(null, "account_name");//account_name
                    calendarInfo.accountType = parser.getAttributeValue(null, "account_type");//account_type
                    calendarInfo.accessLevel = parser.getAttributeValue(null, "calendar_access_level");//calendar_access_level
                    calendarInfo.timezone = parser.getAttributeValue(null, "calendar_timezone");//calendar_timezone
                    calendarInfo.displayName = parser.getAttributeValue(null, "calendar_displayName");//calendar_displayName
                    calendarInfo.ownerAccount = parser.getAttributeValue(null, "ownerAccount");//ownerAccount
                    calendarInfo.name = parser.getAttributeValue(null, "name");//name
                    calendarInfo.syncEvents = parser.getAttributeValue(null, "sync_events");//sync_events

                    //add object in array list.
                    calendarInfos.add(calendarCount, calendarInfo);
                    calendarCount++;
                }
                if (parser.getName().equals("events")) {
                    EventInfo eventInfo = new EventInfo();

                    eventInfo.id = parser.getAttributeValue(null, "_id");//_id
                    eventInfo.accessLevel = parser.getAttributeValue(null, "accessLevel");//accessLevel
                    eventInfo.allDay = parser.getAttributeValue(null, "allDay");//allDay
                    eventInfo.availability = parser.getAttributeValue(null, "availability");//availability
                    eventInfo.calendarId = parser.getAttributeValue(null, "calendar_id");//calendar_id
                    eventInfo.deleted = parser.getAttributeValue(null, "deleted");//deleted
                    eventInfo.description = parser.getAttributeValue(null, "description");//description
                    // An event without dtend takes its dtstart as its end; for example, dtstart
                    // "1000" with no dtend gives dtend "1000".
                    if (parser.getAttributeValue(null, "dtend") == null)
                        eventInfo.dtend = parser.getAttributeValue(null, "dtstart");//dtend
                    else
                        eventInfo.dtend = parser.getAttributeValue(null, "dtend");//dtend

                    eventInfo.dtstart = parser.getAttributeValue(null, "dtstart");//dtstart
                    eventInfo.location = parser.getAttributeValue(null, "eventLocation");//eventLocation
                    eventInfo.eventStatus = parser.getAttributeValue(null, "eventStatus");//eventStatus
                    eventInfo.timezone = parser.getAttributeValue(null, "eventTimezone");//eventTimezone
                    eventInfo.hasAlarm = parser.getAttributeValue(null, "hasAlarm");//hasAlarm
                    eventInfo.hasAttendeeData = parser.getAttributeValue(null, "hasAttendeeData");//hasAttendeeData
                    eventInfo.organizer = parser.getAttributeValue(null, "organizer");//organizer
                    eventInfo.selfAttendeeStatus = parser.getAttributeValue(null, "selfAttendeeStatus");//selfAttendeeStatus
                    eventInfo.title = parser.getAttributeValue(null, "title");//title

                    //add object in array list.
                    eventInfos.add(eventCount, eventInfo);
                    eventCount++;
                }
                if (parser.getName().equals("reminders")) {
                    ReminderInfo reminderInfo = new ReminderInfo();

                    reminderInfo.id = parser.getAttributeValue(null, "_id");//_id
                    reminderInfo.eventId = parser.getAttributeValue(null, "event_id");//event_id
                    reminderInfo.method = parser.getAttributeValue(null, "method");//method
                    reminderInfo.minutes = parser.getAttributeValue(null, "minutes");//minutes

                    //add object in array list.
                    reminderInfos.add(reminderCount, reminderInfo);
                    reminderCount++;
                }
                if (parser.getName().equals("Attendees")) {
                    AttendeeInfo attendeeInfo = new AttendeeInfo();

                    attendeeInfo.id = parser.getAttributeValue(null, "_id");//_id
                    attendeeInfo.eventId = parser.getAttributeValue(null, "event_id");//event_id
                    attendeeInfo.name = parser.getAttributeValue(null, "attendeeName");//attendeeName
                    attendeeInfo.email = parser.getAttributeValue(null, "attendeeEmail");//attendeeEmail
                    attendeeInfo.type = parser.getAttributeValue(null, "attendeeType");//attendeeType
                    attendeeInfo.relationship = parser.getAttributeValue(null, "attendeeRelationship");//attendeeRelationship
                    attendeeInfo.status = parser.getAttributeValue(null, "attendeeStatus");//attendeeStatus

                    //add object in array list.
                    attendeeInfos.add(attendeeCount, attendeeInfo);
                    attendeeCount++;
                }

            } else if (eventType == XmlPullParser.END_TAG) {
                System.out.println("End tag " + parser.getName());

            }

            // next() moves to the next start tag, end tag, text or end of document; parse errors
            // from here reach the caller through the declared exceptions.
            eventType = parser.next();
        }//End of while

        // Everything goes into a single CalendarData, so a completed parse returns a list with
        // exactly one element.
        ArrayList<CalendarData> eventCalendar = new ArrayList<>();

        CalendarData eventsCalendarData = new CalendarData();
        eventsCalendarData.calendars = calendarInfos;
        eventsCalendarData.reminders = reminderInfos;
        eventsCalendarData.attendees = attendeeInfos;
        eventsCalendarData.events = eventInfos;

        eventCalendar.add(eventsCalendarData);
        //return the populated ArrayList of Calendar Object to the calling method

        return eventCalendar;
    }

    /**
     * Inserts one calendar row under its backed-up _ID. The URI carries the account name, the
     * account type LOCAL and caller_is_syncadapter=true, because the calendar provider accepts
     * calendar inserts only as a sync adapter. The ContentValues still carry the account type from
     * the backup.
     */
    public static void insertCalendar(CyviRiaFragment fragment, CalendarInfo calendarInfos) {

        ContentValues cv = new ContentValues();

        cv.put(CalendarContract.Calendars._ID, calendarInfos.id);
        cv.put(CalendarContract.Calendars.ACCOUNT_NAME, calendarInfos.accountName);
        cv.put(CalendarContract.Calendars.ACCOUNT_TYPE, calendarInfos.accountType);
        cv.put(CalendarContract.Calendars.NAME, calendarInfos.name);
        cv.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, calendarInfos.displayName);
        cv.put(CalendarContract.Calendars.OWNER_ACCOUNT, calendarInfos.ownerAccount);
        cv.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, calendarInfos.accessLevel);
        cv.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, calendarInfos.timezone);
        cv.put(CalendarContract.Calendars.SYNC_EVENTS, calendarInfos.syncEvents);

        Uri.Builder builder = CalendarContract.Calendars.CONTENT_URI.buildUpon();
        builder.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, calendarInfos.accountName);
        builder.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, "LOCAL");
        builder.appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true");

        fragment.context.getContentResolver().insert(builder.build(), cv);
    }

    /**
     * Inserts one event under its backed-up _ID. Its calendar_id ties it to whichever calendar row
     * has that id, such as one restored by insertCalendar, and dtend may already be a copy of
     * dtstart made by parseCalendarXml.
     */
    public static void insertEvent(CyviRiaFragment fragment, EventInfo eventInfos) {

        ContentValues dataForEventMain = new ContentValues();

        dataForEventMain.put(CalendarContract.Events._ID, eventInfos.id);

        dataForEventMain.put(CalendarContract.Events.CALENDAR_ID, eventInfos.calendarId);
        dataForEventMain.put(CalendarContract.Events.TITLE, eventInfos.title);
        dataForEventMain.put(CalendarContract.Events.DESCRIPTION, eventInfos.description);
        dataForEventMain.put(CalendarContract.Events.EVENT_LOCATION, eventInfos.location);
        dataForEventMain.put(CalendarContract.Events.EVENT_TIMEZONE, eventInfos.timezone);

        dataForEventMain.put(CalendarContract.Events.ALL_DAY, eventInfos.allDay);
        dataForEventMain.put(CalendarContract.Events.DTSTART, eventInfos.dtstart);

        dataForEventMain.put(CalendarContract.Events.DELETED, eventInfos.deleted);
        dataForEventMain.put(CalendarContract.Events.DTEND, eventInfos.dtend);

        dataForEventMain.put(CalendarContract.Events.HAS_ALARM, eventInfos.hasAlarm);
        dataForEventMain.put(CalendarContract.Events.SELF_ATTENDEE_STATUS, eventInfos.selfAttendeeStatus);
        dataForEventMain.put(CalendarContract.Events.STATUS, eventInfos.eventStatus);
        dataForEventMain.put(CalendarContract.Events.ORGANIZER, eventInfos.organizer);
        dataForEventMain.put(CalendarContract.Events.HAS_ATTENDEE_DATA, eventInfos.hasAttendeeData);

        dataForEventMain.put(CalendarContract.Events.ACCESS_LEVEL, eventInfos.accessLevel);
        dataForEventMain.put(CalendarContract.Events.AVAILABILITY, eventInfos.availability);

        fragment.context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, dataForEventMain);
    }
    /**
     * The reminder points at its event through the backed-up event_id. That link matches a
     * restored event only because insertEvent keeps each event's original _ID.
     */
    public static void insertReminder(CyviRiaFragment fragment, ReminderInfo reminderInfos) {

        ContentValues remindersCV = new ContentValues();
        remindersCV.put(CalendarContract.Reminders._ID, reminderInfos.id);

        remindersCV.put(CalendarContract.Reminders.EVENT_ID, reminderInfos.eventId);
        remindersCV.put(CalendarContract.Reminders.METHOD, reminderInfos.method);
        remindersCV.put(CalendarContract.Reminders.MINUTES, reminderInfos.minutes);

        fragment.context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, remindersCV);
    }
    /**
     * Unlike the other insert methods, this one is an instance method that reads this fragment's
     * own context. Like a reminder, the attendee is tied to its event through the backed-up
     * event_id.
     */
    public void insertAttendee(AttendeeInfo attendeeInfos) {

        ContentValues cvMesAttendees = new ContentValues();

        cvMesAttendees.put(CalendarContract.Attendees._ID, attendeeInfos.id);

        cvMesAttendees.put(CalendarContract.Attendees.EVENT_ID, attendeeInfos.eventId);
        cvMesAttendees.put(CalendarContract.Attendees.ATTENDEE_NAME, attendeeInfos.name);
        cvMesAttendees.put(CalendarContract.Attendees.ATTENDEE_EMAIL, attendeeInfos.email);
        cvMesAttendees.put(CalendarContract.Attendees.ATTENDEE_TYPE, attendeeInfos.type);
        cvMesAttendees.put(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP, attendeeInfos.relationship);
        cvMesAttendees.put(CalendarContract.Attendees.ATTENDEE_STATUS, attendeeInfos.status);

        context.getContentResolver().insert(CalendarContract.Attendees.CONTENT_URI, cvMesAttendees);
    }
}
