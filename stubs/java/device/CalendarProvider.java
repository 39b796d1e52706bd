/*
 * Keeps all calendar data in an in-memory SQLite database, so it starts empty and is lost when the
 * process ends, unlike the device's calendar provider, which keeps its data on disk across
 * restarts.
 */
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * Stand-in for the device's calendar provider (authority com.android.calendar): the calendars,
 * events, reminders and attendees tables in an in-memory SQLite database, starting empty. It
 * answers query, insert and delete on each table and on single rows (table/#); an events query
 * also gives each event's calendar_displayName, as the device's events view does.
 */
public class CalendarProvider extends ContentProvider {
    public static final String AUTHORITY = "com.android.calendar";
    private static final String[] PATHS = {"calendars", "events", "reminders", "attendees"};
    private static final String[] TABLES = {"Calendars", "Events", "Reminders", "Attendees"};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (int i = 0; i < PATHS.length; i++) {
            MATCHER.addURI(AUTHORITY, PATHS[i], i * 2);
            MATCHER.addURI(AUTHORITY, PATHS[i] + "/#", i * 2 + 1);
        }
    }

    public SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE Calendars (_id INTEGER PRIMARY KEY, account_name TEXT, account_type TEXT,"
                + " name TEXT, calendar_displayName TEXT, ownerAccount TEXT, calendar_access_level INTEGER,"
                + " calendar_timezone TEXT, sync_events INTEGER)");
        database.execSQL("CREATE TABLE Events (_id INTEGER PRIMARY KEY, calendar_id INTEGER, title TEXT,"
                + " description TEXT, eventLocation TEXT, eventTimezone TEXT, allDay INTEGER DEFAULT 0,"
                + " dtstart INTEGER, dtend INTEGER, deleted INTEGER DEFAULT 0, hasAlarm INTEGER DEFAULT 0,"
                + " eventStatus INTEGER, selfAttendeeStatus INTEGER DEFAULT 0, organizer TEXT,"
                + " hasAttendeeData INTEGER DEFAULT 0, accessLevel INTEGER DEFAULT 0, availability INTEGER DEFAULT 0)");
        database.execSQL("CREATE TABLE Reminders (_id INTEGER PRIMARY KEY, event_id INTEGER, method INTEGER,"
                + " minutes INTEGER)");
        database.execSQL("CREATE TABLE Attendees (_id INTEGER PRIMARY KEY, event_id INTEGER, attendeeName TEXT,"
                + " attendeeEmail TEXT, attendeeType INTEGER, attendeeRelationship INTEGER, attendeeStatus INTEGER)");
        database.execSQL("CREATE VIEW view_events AS SELECT Events.*, Calendars.calendar_displayName AS"
                + " calendar_displayName FROM Events LEFT JOIN Calendars ON Events.calendar_id = Calendars._id");
        return true;
    }

    // The table a uri names; single-row uris are even codes plus one.
    private int match(Uri uri) {
        int code = MATCHER.match(uri);
        if (code < 0) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        return code;
    }

    private static String rowSelection(int code, String selection) {
        if (code % 2 == 0) {
            return selection;
        }
        return selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?";
    }

    private static String[] rowArguments(int code, Uri uri, String[] arguments) {
        if (code % 2 == 0) {
            return arguments;
        }
        String id = String.valueOf(ContentUris.parseId(uri));
        if (arguments == null) {
            return new String[]{id};
        }
        String[] all = new String[arguments.length + 1];
        System.arraycopy(arguments, 0, all, 0, arguments.length);
        all[arguments.length] = id;
        return all;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] arguments, String sortOrder) {
        int code = match(uri);
        String table = code / 2 == 1 ? "view_events" : TABLES[code / 2];
        return database.query(table, projection, rowSelection(code, selection), rowArguments(code, uri, arguments),
                null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Stores whatever values it is given; the device's provider rejects an event insert that
        // lacks calendar_id, dtstart or eventTimezone with an IllegalArgumentException, while this
        // stub accepts such a row.
        long id = database.insert(TABLES[match(uri) / 2], null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] arguments) {
        int code = match(uri);
        return database.delete(TABLES[code / 2], rowSelection(code, selection), rowArguments(code, uri, arguments));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] arguments) {
        int code = match(uri);
        return database.update(TABLES[code / 2], values, rowSelection(code, selection), rowArguments(code, uri, arguments));
    }

    @Override
    public String getType(Uri uri) {
        // Always null here, unlike the device's calendar provider, which gives a MIME type for
        // each table and single-row uri it knows.
        return null;
    }
}
