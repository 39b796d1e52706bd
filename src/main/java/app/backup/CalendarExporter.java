/*
 * Reads calendars, events, reminders and attendees from the Android calendar provider into one
 * CalendarData, turns that data into XML, writes it to a timestamped file, and can also wipe those
 * provider tables. LoadCalendarsTask gathers the rows on a background thread and hands a
 * one-element list to host.fragment. ExportThread and ShareThread later pass that list to buildXml
 * and then to writeBackup, which records the file location in backupPath for the completion
 * dialog. Worker threads reach the UI through the main-looper handler. DeleteEventsTask deletes
 * rows table by table and then shows an empty result list in place of the old data.
 */
package app.backup;

import model.AttendeeInfo;
import model.CalendarData;
import model.CalendarInfo;
import model.EventInfo;
import model.ReminderInfo;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.util.Xml;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import presenter.ExportHost;

import app.cyviria.CalendarListFragment;

import dialog.AlertDialogBuilder;

import crash.CrashReporter;

import app.util.AppUtils;

import logging.AppLogging;

import org.xmlpull.v1.XmlSerializer;

/**
 * Holds the state shared by its inner tasks and by the static helpers, which receive the exporter
 * as an argument. The tasks are inner (non-static) classes, so they are created from an instance,
 * as in exporter.new LoadCalendarsTask(), and read context, host and reminderCount from it.
 */
public class CalendarExporter {
 
     /**
      * Gives access to the fragment that receives loaded data and owns the progress dialog. The
      * tasks and threads dereference host.fragment when they finish, so it must be set by then.
      */
     public ExportHost host;
     public Context context;
     /**
      * Null until writeBackup runs; afterwards it holds the path of the most recent backup file,
      * which ExportDoneRunnable shows to the user.
      */
     public String backupPath;
     /**
      * Bound to the main looper, so runnables posted from ExportThread and ShareThread run on the
      * UI thread, where the dialog and toasts may be touched.
      */
     public Handler handler = new Handler(Looper.getMainLooper());
     /**
      * Incremented once per reminder deleted by DeleteEventsTask and never reset in this class, so
      * it accumulates across repeated deletions with the same exporter.
      */
     public int reminderCount = 0;

 
     public CalendarExporter(Context context, ExportHost host) {
         this.context = context;
         this.host = host;
     }


    /*
     * Loads all calendars, events, reminders and required attendees from the
     * calendar provider and hands them to the host fragment.
     */
    public class LoadCalendarsTask extends AsyncTask<String, Void, ArrayList> {
 
        @Override
        public void onPreExecute() {
        }

        /**
         * Runs the calendar, event, reminder and attendee queries one after another on the
         * background thread, closing each cursor before opening the next. The result always holds
         * exactly one CalendarData, which buildXml and the dialogs read with get(0).
         */
        @Override
        public ArrayList doInBackground(String... cnt) {
            ArrayList<CalendarData> calendarDataList = new ArrayList();
            CalendarData calendarData = new CalendarData();

            String attendeeId = "";
            ArrayList<CalendarInfo> calendars = new ArrayList();
            // Positions in this projection are the indexes read below: 0 is the ID and 8 is
            // SYNC_EVENTS. Reordering or inserting a column means renumbering every readColumn
            // call that follows.
            String []l_s_Projection = {
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.ACCOUNT_NAME,
                CalendarContract.Calendars.ACCOUNT_TYPE,
                CalendarContract.Calendars.NAME,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CalendarContract.Calendars.OWNER_ACCOUNT,
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.CALENDAR_TIME_ZONE,
                CalendarContract.Calendars.SYNC_EVENTS,
            };
     
            Uri l_s_CalendarURI = Uri.parse("content://com.android.calendar/calendars");
            Cursor l_v_Cursor = context.getContentResolver().query(l_s_CalendarURI, l_s_Projection, null, null, null);
     
            // On an empty table moveToFirst returns false, so the loop is skipped and calendarData
            // still receives an empty list rather than null.
            if (l_v_Cursor.moveToFirst()) {
                do {
                    CalendarInfo calendarInfo = new CalendarInfo();
                    calendarInfo.id = AppUtils.readColumn(l_v_Cursor, 0, new StringBuilder(), "");
                    calendarInfo.accountName = AppUtils.readColumn(l_v_Cursor, 1, new StringBuilder(), "");
                    calendarInfo.accountType = AppUtils.readColumn(l_v_Cursor, 2, new StringBuilder(), "");
                    calendarInfo.name = AppUtils.readColumn(l_v_Cursor, 3, new StringBuilder(), "");
                    calendarInfo.displayName = AppUtils.readColumn(l_v_Cursor, 4, new StringBuilder(), "");
                    calendarInfo.ownerAccount = AppUtils.readColumn(l_v_Cursor, 5, new StringBuilder(), "");
                    calendarInfo.accessLevel = AppUtils.readColumn(l_v_Cursor, 6, new StringBuilder(), "");
                    calendarInfo.timezone = AppUtils.readColumn(l_v_Cursor, 7, new StringBuilder(), "");
                    calendarInfo.syncEvents = AppUtils.readColumn(l_v_Cursor, 8, new StringBuilder(), "");

                    calendars.add(calendarInfo);
                    
                } while (l_v_Cursor.moveToNext());
            }
            l_v_Cursor.close();
            calendarData.calendars = calendars;

            ArrayList<EventInfo> events = new ArrayList();
            Uri eventURI = Uri.parse("content://com.android.calendar/events");
            // Event columns are named by literal strings, and their order fixes the indexes 0 to
            // 17 used below; for example, 7 is dtstart and 8 is dtend.
            Cursor evenCursor = context.getContentResolver().query(eventURI,
                    new String[]{"_id", "calendar_id", "title", "description",
                            "eventLocation", "eventTimezone", "allDay", "dtstart", "dtend",
                            "deleted", "hasAlarm", "eventStatus", "selfAttendeeStatus",
                            "organizer", "hasAttendeeData", "accessLevel", "availability",
                            "calendar_displayName"},
                    null, null, null);
            if (evenCursor.moveToFirst()) {
                do {
                    EventInfo eventInfo = new EventInfo();
                    eventInfo.id = AppUtils.readColumn(evenCursor, 0, new StringBuilder(), "");
                    eventInfo.calendarId = AppUtils.readColumn(evenCursor, 1, new StringBuilder(), "");
                    eventInfo.title = AppUtils.readColumn(evenCursor, 2, new StringBuilder(), "");
                    eventInfo.description = AppUtils.readColumn(evenCursor, 3, new StringBuilder(), "");
                    eventInfo.location = AppUtils.readColumn(evenCursor, 4, new StringBuilder(), "");
                    eventInfo.timezone = AppUtils.readColumn(evenCursor, 5, new StringBuilder(), "");
                    eventInfo.allDay = AppUtils.readColumn(evenCursor, 6, new StringBuilder(), "");
                    eventInfo.dtstart = AppUtils.readColumn(evenCursor, 7, new StringBuilder(), "");

                    if (evenCursor.getString(8) == null) {
                        // in case an event has no end date specified, default to start date
                        eventInfo.dtend = AppUtils.readColumn(evenCursor, 7, new StringBuilder(), "");
                    } else {
                        eventInfo.dtend = AppUtils.readColumn(evenCursor, 8, new StringBuilder(), "");
                    }

                    eventInfo.deleted = AppUtils.readColumn(evenCursor, 9, new StringBuilder(), "");
                    eventInfo.hasAlarm = AppUtils.readColumn(evenCursor, 10, new StringBuilder(), "");
                    eventInfo.eventStatus = AppUtils.readColumn(evenCursor, 11, new StringBuilder(), "");
                    eventInfo.selfAttendeeStatus = AppUtils.readColumn(evenCursor, 12, new StringBuilder(), "");
                    eventInfo.organizer = AppUtils.readColumn(evenCursor, 13, new StringBuilder(), "");
                    eventInfo.hasAttendeeData = AppUtils.readColumn(evenCursor, 14, new StringBuilder(), "");
                    eventInfo.accessLevel = AppUtils.readColumn(evenCursor, 15, new StringBuilder(), "");
                    eventInfo.availability = AppUtils.readColumn(evenCursor, 16, new StringBuilder(), "");
                    eventInfo.calendarName = AppUtils.readColumn(evenCursor, 17, new StringBuilder(), "");
                    events.add(eventInfo);
                } while (evenCursor.moveToNext());
            }
            evenCursor.close();
            calendarData.events = events;

            ArrayList<ReminderInfo> reminders = new ArrayList();
            String[] reminderCursorProjection = new String[]{"_id", "event_id", "method", "minutes"};
            // Reminders are read for every event with no selection. Indexes 0 to 3 follow
            // reminderCursorProjection, so minutes is index 3.
            Cursor reminderCursor = context.getContentResolver().query(Uri.parse("content://com.android.calendar/reminders"), reminderCursorProjection, null, null, null);
            if (reminderCursor.moveToFirst()) {
                do {
                    ReminderInfo reminderInfo = new ReminderInfo();
                    reminderInfo.id = AppUtils.readColumn(reminderCursor, 0, new StringBuilder(), "");
                    reminderInfo.eventId = AppUtils.readColumn(reminderCursor, 1, new StringBuilder(), "");
                    reminderInfo.method = AppUtils.readColumn(reminderCursor, 2, new StringBuilder(), "");
                    reminderInfo.minutes = AppUtils.readColumn(reminderCursor, 3, new StringBuilder(), "");
                    reminders.add(reminderInfo);
                } while (reminderCursor.moveToNext());
            }
            reminderCursor.close();
            calendarData.reminders = reminders;

            ArrayList<AttendeeInfo> attendees = new ArrayList();
            Uri attendeesuri = CalendarContract.Attendees.CONTENT_URI;
            String []attendessproject={  CalendarContract.Attendees._ID,
                    CalendarContract.Attendees.EVENT_ID,
                    CalendarContract.Attendees.ATTENDEE_NAME,
                    CalendarContract.Attendees.ATTENDEE_EMAIL,
                    CalendarContract.Attendees.ATTENDEE_TYPE,
                    CalendarContract.Attendees.ATTENDEE_RELATIONSHIP,
                    CalendarContract.Attendees.ATTENDEE_STATUS
            };
            // Only attendee rows whose type column equals "1" pass this selection, so attendees of
            // any other type are left out of the backup.
            String mSelectionattendeesClause =CalendarContract.Attendees.ATTENDEE_TYPE + " = ? ";
            String[] mSelectionattendeesArgs = {"1"};

            Cursor attendees_cur=context.getContentResolver().query(attendeesuri,attendessproject,mSelectionattendeesClause,mSelectionattendeesArgs,null);
            // A new cursor sits before the first row, so moveToNext reaches row one and an empty
            // result skips the loop without a moveToFirst check. Columns here are located by name
            // with getColumnIndex rather than by fixed positions.
            while(attendees_cur.moveToNext()){
                AttendeeInfo attendeeInfo = new AttendeeInfo();
                // ID, event ID and type are taken straight from getString, while the other columns
                // go through readColumn with an empty default. attendeeId is declared outside the
                // loop but is rewritten on every row.
                attendeeId=attendees_cur.getString(attendees_cur.getColumnIndex(CalendarContract.Attendees._ID));
                String eventId=   attendees_cur.getString(attendees_cur.getColumnIndex(CalendarContract.Attendees.EVENT_ID));
                String name=  AppUtils.readColumn(attendees_cur, attendees_cur.getColumnIndex(CalendarContract.Attendees.ATTENDEE_NAME), new StringBuilder(), "");
                String email=  AppUtils.readColumn(attendees_cur, attendees_cur.getColumnIndex(CalendarContract.Attendees.ATTENDEE_EMAIL), new StringBuilder(), "");

                String type=  attendees_cur.getString(attendees_cur.getColumnIndex(CalendarContract.Attendees.ATTENDEE_TYPE));
                String relation=  AppUtils.readColumn(attendees_cur, attendees_cur.getColumnIndex(CalendarContract.Attendees.ATTENDEE_RELATIONSHIP), new StringBuilder(), "");
                String status=  AppUtils.readColumn(attendees_cur, attendees_cur.getColumnIndex(CalendarContract.Attendees.ATTENDEE_STATUS), new StringBuilder(), "");
                attendeeInfo.id = attendeeId;
                attendeeInfo.eventId = eventId;
                attendeeInfo.name = name;
                attendeeInfo.email = email;
                attendeeInfo.type = type;
                attendeeInfo.relationship = relation;
                attendeeInfo.status = status;
                attendees.add(attendeeInfo);
            }
            attendees_cur.close();

            calendarData.attendees = attendees;

            // Exactly one group is added, even when every table is empty.
            calendarDataList.add(calendarData);
            return calendarDataList;
        }

        @Override
        public void onProgressUpdate(Void... progress) {
        }
 
        @Override
        public void onPostExecute(ArrayList calendarDataList) {
            // Runs on the main thread once doInBackground returns, so showResults may update views
            // directly.
            host.fragment.showResults(calendarDataList);
        }
    }


    /**
     * Serializes the first CalendarData in the list to an XML string. A single allcalendars root
     * holds, in this order, a calendar element per calendar, an events element per event, a
     * reminders element per reminder and an Attendees element per attendee, each with its values
     * as attributes. Any exception, including get(0) failing on an empty list, is logged and
     * reported, and the method then returns null.
     */
    public static String buildXml(CalendarExporter exporter, ArrayList allCalendarsDataGroups) {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        // Every character but NUL is legal, so each exported value is written as it is (the
        // serializer escapes it).
        UrlQuerySanitizer.IllegalCharacterValueSanitizer build = new UrlQuerySanitizer.IllegalCharacterValueSanitizer(UrlQuerySanitizer.IllegalCharacterValueSanitizer.ALL_BUT_NUL_LEGAL);
        try {
            serializer.setOutput(writer);
            // Declares UTF-8 and standalone in the XML header. writeBackup converts the string
            // with the platform default charset, which on Android is UTF-8.
            serializer.startDocument("UTF-8", true);

             serializer.startTag("", "allcalendars");
             // count is the number of events, not of calendars or of all elements written; for 3
             // calendars and 12 events it is "12".
             serializer.attribute("", "count", String.valueOf(((CalendarData) allCalendarsDataGroups.get(0)).events.size()));

             for (int index = 0; index < ((CalendarData) allCalendarsDataGroups.get(0)).calendars.size(); index++) {
                CalendarInfo calendarInfo = ((CalendarData) allCalendarsDataGroups.get(0)).calendars.get(index);

                serializer.startTag("", "calendar");
                serializer.attribute("", "_id", build.sanitize(calendarInfo.id));
                serializer.attribute("", "account_name", build.sanitize(calendarInfo.accountName));
                serializer.attribute("", "account_type", build.sanitize(calendarInfo.accountType));
                serializer.attribute("", "name", build.sanitize(calendarInfo.name));
                serializer.attribute("", "calendar_displayName", build.sanitize(calendarInfo.displayName));
                serializer.attribute("", "ownerAccount", build.sanitize(calendarInfo.ownerAccount));
                serializer.attribute("", "calendar_access_level", build.sanitize(calendarInfo.accessLevel));
                serializer.attribute("", "calendar_timezone", build.sanitize(calendarInfo.timezone));
                serializer.attribute("", "sync_events", build.sanitize(calendarInfo.syncEvents));
                serializer.endTag("", "calendar");
               }
              
            // Every event gets its own element, with the plural name "events". It carries 17
            // attributes in the load-time order, with calendar_displayName left out.
            for (int index = 0; index < ((CalendarData) allCalendarsDataGroups.get(0)).events.size(); index++) {
                EventInfo eventInfo = ((CalendarData) allCalendarsDataGroups.get(0)).events.get(index);
                serializer.startTag("", "events");
                serializer.attribute("", "_id", build.sanitize(eventInfo.id));
                serializer.attribute("", "calendar_id", build.sanitize(eventInfo.calendarId));
                serializer.attribute("", "title", build.sanitize(eventInfo.title));
                serializer.attribute("", "description", build.sanitize(eventInfo.description));
                serializer.attribute("", "eventLocation", build.sanitize(eventInfo.location));
                serializer.attribute("", "eventTimezone", build.sanitize(eventInfo.timezone));
                serializer.attribute("", "allDay", build.sanitize(eventInfo.allDay));
                serializer.attribute("", "dtstart", build.sanitize(eventInfo.dtstart));
                serializer.attribute("", "dtend", build.sanitize(eventInfo.dtend));
                serializer.attribute("", "deleted", build.sanitize(eventInfo.deleted));
                serializer.attribute("", "hasAlarm", build.sanitize(eventInfo.hasAlarm));
                serializer.attribute("", "eventStatus", build.sanitize(eventInfo.eventStatus));
                serializer.attribute("", "selfAttendeeStatus", build.sanitize(eventInfo.selfAttendeeStatus));
                serializer.attribute("", "organizer", build.sanitize(eventInfo.organizer));
                serializer.attribute("", "hasAttendeeData", build.sanitize(eventInfo.hasAttendeeData));
                serializer.attribute("", "accessLevel", build.sanitize(eventInfo.accessLevel));
                serializer.attribute("", "availability", build.sanitize(eventInfo.availability));
                serializer.endTag("", "events");
            }


            for (int index = 0; index < ((CalendarData) allCalendarsDataGroups.get(0)).reminders.size(); index++) {
                ReminderInfo reminderInfo = ((CalendarData) allCalendarsDataGroups.get(0)).reminders.get(index);
                serializer.startTag("", "reminders");
                serializer.attribute("", "_id", build.sanitize(reminderInfo.id));
                serializer.attribute("", "event_id", build.sanitize(reminderInfo.eventId));
                serializer.attribute("", "method", build.sanitize(reminderInfo.method));
                serializer.attribute("", "minutes", build.sanitize(reminderInfo.minutes));
                serializer.endTag("", "reminders");
            }

            // Attendee elements use the capitalized name Attendees and write email before name,
            // unlike the load order. A reader of this format has to match these exact names.
            for (int index = 0; index < ((CalendarData) allCalendarsDataGroups.get(0)).attendees.size(); index++) {
                AttendeeInfo attendeeInfo = ((CalendarData) allCalendarsDataGroups.get(0)).attendees.get(index);
                serializer.startTag("", "Attendees");
                serializer.attribute("", "_id", build.sanitize(attendeeInfo.id));
                serializer.attribute("", "event_id", build.sanitize(attendeeInfo.eventId));
                serializer.attribute("", "attendeeEmail", build.sanitize(attendeeInfo.email));
                serializer.attribute("", "attendeeName", build.sanitize(attendeeInfo.name));
                serializer.attribute("", "attendeeRelationship", build.sanitize(attendeeInfo.relationship));
                serializer.attribute("", "attendeeStatus", build.sanitize(attendeeInfo.status));
                serializer.attribute("", "attendeeType", build.sanitize(attendeeInfo.type));
                serializer.endTag("", "Attendees");
            }

            serializer.endTag("", "allcalendars");
            serializer.endDocument();


            // Reached only after endDocument, so the returned text is a complete document.
            return writer.toString();
        } catch (Exception e) {
            AppLogging.logger.logError(e);
            CrashReporter.getInstance().report(e);
        }

        // A null result reaches writeBackup, where xml.getBytes() throws a NullPointerException.
        // ExportThread and ShareThread catch it like any other failure.
        return null;
    }

    /**
     * Chooses a backup directory, writes the XML to a new file named with the current time and
     * returns that file. The directory is the external-storage path built below when storage is
     * mounted, or the app's private files directory otherwise. I/O errors propagate to the caller.
     */
    public static File writeBackup(CalendarExporter exporter, String xml) throws IOException {
        // The "PathStatus" preferences file holds an optional backup_path value that replaces the
        // default folder.
        SharedPreferences preferences = exporter.context.getSharedPreferences("PathStatus", Context.MODE_PRIVATE);
        StringBuilder defaultPath = new StringBuilder();
        // defaultPath starts with a slash because the preference value, saved or default, is
        // appended to the storage directory with no separator in between.
        AppUtils.append(defaultPath, "/");
        // Base directory is external storage plus the saved backup_path preference, or else a
        // default built from Downloads and a string resource, always followed by a slash before the
        // resource suffix.
        StringBuilder fullPath = new StringBuilder().append(Environment.getExternalStorageDirectory()).append(preferences.getString("backup_path", defaultPath.append(Environment.DIRECTORY_DOWNLOADS).append("/").append(exporter.context.getResources().getString(R.string.app_name)).toString())).append("/");
        String backup_path = AppUtils.appendString(exporter.context, R.string.folder_calendar, fullPath);
        String path;
        // "mounted" is the value of Environment.MEDIA_MOUNTED. Any other state, read-only
        // included, sends the file to internal storage instead.
        if (Environment.getExternalStorageState().equals("mounted")) {
            File dirs = new File(backup_path);
            if (!dirs.exists()) {
                dirs.mkdirs();
            }
            path = dirs.toString();
        } else {
            path = exporter.context.getFilesDir().getAbsolutePath();
        }
        // The name is calender_ followed by epoch milliseconds and .xml. getTimeInMillis is the
        // same in any time zone, and two backups in the same millisecond get the same name.
        File file = new File(AppUtils.newBuilder(path).append(File.separator).append("calender_").append(Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis()).append(".xml").toString());
        // Recorded before writing, so backupPath already points at this file even if the write
        // below fails.
        exporter.backupPath = file.getPath();
        // Makes sure the parent exists on the internal-storage branch as well, which skips the
        // mkdirs above.
        file.getParentFile().mkdirs();
        // If the directory still does not exist, opening the stream throws FileNotFoundException,
        // an IOException passed to the caller. An existing file with the same name is truncated.
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            // getBytes uses the platform default charset, which on Android is UTF-8 and matches
            // the encoding buildXml declares.
            fileOutputStream.write(xml.getBytes());
            fileOutputStream.flush();
        } finally {
            // Closing in finally releases the file handle even when write or flush throws, and the
            // exception still reaches the caller.
            fileOutputStream.close();
        }
        return file;
    }



     /**
      * Background task that empties the calendar provider and then replaces the shown list with an
      * empty one. Its String argument and result carry no data, and onPostExecute does not read
      * the returned value.
      */
     public class DeleteEventsTask extends AsyncTask<String, Void, String> {
 
         @Override
         public void onPreExecute() {
         }
 
         /*
          * Deletes all events, reminders, attendees and calendars from the
          * calendar provider.
          */
         @Override
         public String doInBackground(final String... cnt) {
            // Each table is queried for _id alone, and every row is deleted one at a time through
            // its own item URI rather than by a single bulk delete.
            Uri eUri = Uri.parse("content://com.android.calendar/events");
                    ContentResolver cr = context.getContentResolver();
                    String[] projection = { "_id" };
                    Cursor cursor = cr.query(eUri, projection, null, null, null);
                    if (cursor.moveToFirst()) {
                    do {
                    // withAppendedId turns each ID into a single-row URI; ID 42, for example,
                    // becomes CalendarContract.Events.CONTENT_URI with /42 appended.
                    // Long.parseLong throws on a null or non-numeric ID, which ends the task with
                    // the rows before it already gone.
                    final Uri uri =
                     ContentUris.withAppendedId(
                       CalendarContract.Events.CONTENT_URI,
                                    Long.parseLong(cursor.getString(0)));
                    cr.delete(uri, null, null);
                    } while (cursor.moveToNext());
                    }
                    cursor.close();

                    // The URI, resolver and projection are reassigned for the next table; the
                    // previous cursor was closed just before.
                    eUri = Uri.parse("content://com.android.calendar/reminders");
                    cr = context.getContentResolver();
                    projection = new String[] { "_id" };
                    cursor = cr.query(eUri, projection, null, null, null);
                    if (cursor.moveToFirst()) {
                    do {
                    final Uri uri =
                    ContentUris.withAppendedId(
                            CalendarContract.Reminders.CONTENT_URI,
                            Long.parseLong(cursor.getString(0)));
                    cr.delete(uri, null, null);
                    reminderCount++;
                    } while (cursor.moveToNext());
                    }
                    cursor.close();

                    eUri = Uri.parse("content://com.android.calendar/attendees");
                    cr = context.getContentResolver();
                    projection = new String[] { "_id" };
                    cursor = cr.query(eUri, projection, null, null, null);
                    if (cursor.moveToFirst()) {
                    do {
                    final Uri uri =
                    ContentUris.withAppendedId(
                            CalendarContract.Attendees.CONTENT_URI,
                            Long.parseLong(cursor.getString(0)));
                    cr.delete(uri, null, null);
                    } while (cursor.moveToNext());
                    }
                    cursor.close();

                    eUri = Uri.parse("content://com.android.calendar/calendars");
                    cr = context.getContentResolver();
                    projection = new String[] { "_id" };
                    cursor = cr.query(eUri, projection, null, null, null);
                    if (cursor.moveToFirst()) {
                    do {
                    final Uri uri =
                    ContentUris.withAppendedId(CalendarContract.Calendars.CONTENT_URI,
                            Long.parseLong(cursor.getString(0)));
                    cr.delete(uri, null, null);
                    } while (cursor.moveToNext());
                    }
                    cursor.close();
                    // The empty string only marks completion.
                    return "";
                    }

         @Override
         public void onProgressUpdate(Void... progress) {
         }
 
         @Override
         public void onPostExecute(String result) {

                // An empty group with all four lists set keeps the one-element shape that buildXml
                // and the dialogs read via get(0).
                ArrayList list = new ArrayList();
                CalendarData calendarData = new CalendarData();
                calendarData.events = new ArrayList();
                calendarData.reminders = new ArrayList();
                calendarData.attendees = new ArrayList();
                calendarData.calendars = new ArrayList();
                list.add(calendarData);
                CalendarListFragment fragment = host.fragment;
                // Closes the fragment's progress dialog before the toast and the summary dialog
                // appear.
                fragment.progressDialog.dismiss();
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.calendar_cleared), Toast.LENGTH_SHORT).show();
                // The count is read from CalendarListFragment.backupGroups before showResults receives
                // the empty list below.
                new AlertDialogBuilder((AppCompatActivity) fragment.getActivity())
                        .show(fragment.getString(R.string.calendar_cleared_title), fragment.getString(R.string.all_deleted),
                                fragment.getString(R.string.total_items) + CalendarListFragment.backupGroups.get(0).events.size());
                host.fragment.showResults(list);
         }
     }

}
