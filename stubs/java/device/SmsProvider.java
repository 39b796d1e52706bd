package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stand-in for the device's SMS provider (authority "sms"), which Robolectric lacks: messages
 * kept in an in-memory SQLite table. content://sms/ is every message, content://sms/inbox those
 * of type 1 (an insert there is an inbox message), content://sms/sent those of type 2. Answers
 * query, insert and delete; starts empty. Register it with
 * Robolectric.setupContentProvider(SmsProvider.class, "sms").
 */
public class SmsProvider extends ContentProvider {
    public SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        database = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER,"
                        + " address TEXT, person INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0,"
                        + " read INTEGER DEFAULT 0, seen INTEGER DEFAULT 0, status INTEGER DEFAULT -1,"
                        + " type INTEGER DEFAULT 1, subject TEXT, body TEXT, service_center TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
        return true;
    }

    // The box a uri names as a type ("inbox" 1, "sent" 2), or null for all messages.
    private static String boxType(Uri uri) {
        String box = uri.getPathSegments().isEmpty() ? "" : uri.getPathSegments().get(0);
        return box.equals("inbox") ? "1" : box.equals("sent") ? "2" : null;
    }

    private static String where(String type, String selection) {
        if (type == null) {
            return selection;
        }
        return selection == null ? "type = " + type : "type = " + type + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = database.query("sms", projection, where(boxType(uri), selection), selectionArgs, null, null,
                sortOrder == null ? "date DESC" : sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String type = boxType(uri);
        if (type != null) {
            row.put("type", Integer.parseInt(type));
        }
        if (!row.containsKey("date")) {
            row.put("date", System.currentTimeMillis());
        }
        // thread_id stays null unless given, while the system provider finds or makes a thread for
        // the address.
        long id = database.insert("sms", null, row);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(Uri.parse("content://sms"), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = database.delete("sms", where(boxType(uri), selection), selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return database.update("sms", values, where(boxType(uri), selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/sms";
    }
}
