package device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the device's contacts provider (authority com.android.contacts), on an in-memory
 * SQLite database. Each raw contact is its own contact. It takes contacts as the system provider
 * does (insert raw_contacts, then data rows of a structured name and phone numbers) and answers
 * what the contacts screen asks: the contacts (contacts), their numbers (data/phones), a delete by
 * lookup key (contacts/lookup/KEY) and a contact's vCard (contacts/as_vcard/KEY).
 */
public class ContactsProvider extends ContentProvider {
    private static final int CONTACTS = 1;
    private static final int LOOKUP = 2;
    private static final int VCARD = 3;
    private static final int PHONES = 4;
    private static final int RAW_CONTACTS = 5;
    private static final int DATA = 6;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/lookup/*", LOOKUP);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/as_vcard/*", VCARD);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
        MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data", DATA);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, lookup TEXT, display_name TEXT)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 INTEGER)");
        db.execSQL("CREATE VIEW phones AS SELECT data._id AS _id, raw_contact_id AS contact_id, raw_contact_id, data1, data2,"
                + " display_name, lookup FROM data JOIN raw_contacts ON raw_contacts._id = raw_contact_id WHERE mimetype = '" + Phone.CONTENT_ITEM_TYPE + "'");
        db.execSQL("CREATE VIEW contacts AS SELECT _id, lookup, display_name, EXISTS (SELECT 1 FROM phones"
                + " WHERE contact_id = raw_contacts._id) AS has_phone_number FROM raw_contacts");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String view = MATCHER.match(uri) == CONTACTS ? "contacts" : MATCHER.match(uri) == PHONES ? "phones" : null;
        if (view == null) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        return db.query(view, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int match = MATCHER.match(uri);
        if (match == RAW_CONTACTS) {
            // The given values are ignored, so an account name or type passed in is not stored,
            // unlike the system provider, which keeps them on the raw contact.
            long id = db.insert("raw_contacts", "display_name", new ContentValues());
            ContentValues lookup = new ContentValues();
            lookup.put("lookup", "0r" + id);
            db.update("raw_contacts", lookup, "_id = ?", new String[]{String.valueOf(id)});
            return Uri.withAppendedPath(ContactsContract.RawContacts.CONTENT_URI, String.valueOf(id));
        }
        if (match != DATA) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        String rawContactId = values.getAsString(ContactsContract.Data.RAW_CONTACT_ID);
        if (StructuredName.CONTENT_ITEM_TYPE.equals(values.getAsString(ContactsContract.Data.MIMETYPE))) {
            ContentValues name = new ContentValues();
            // Only StructuredName.DISPLAY_NAME sets the name, so a row with just given and family
            // names leaves display_name null here; the system provider builds the display name
            // from those parts.
            name.put("display_name", values.getAsString(StructuredName.DISPLAY_NAME));
            db.update("raw_contacts", name, "_id = ?", new String[]{rawContactId});
        }
        ContentValues row = new ContentValues();
        row.put("raw_contact_id", rawContactId);
        row.put("mimetype", values.getAsString(ContactsContract.Data.MIMETYPE));
        row.put("data1", values.getAsString("data1"));
        row.put("data2", values.getAsInteger("data2"));
        return Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, String.valueOf(db.insert("data", null, row)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        if (MATCHER.match(uri) != LOOKUP) {
            throw new IllegalArgumentException("Unknown uri " + uri);
        }
        String[] key = {uri.getLastPathSegment()};
        db.delete("data", "raw_contact_id IN (SELECT _id FROM raw_contacts WHERE lookup = ?)", key);
        return db.delete("raw_contacts", "lookup = ?", key);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update " + uri);
    }

    @Override
    public String getType(Uri uri) {
        return MATCHER.match(uri) == VCARD ? ContactsContract.Contacts.CONTENT_VCARD_TYPE : null;
    }

    // The contact's vCard (3.0): its name and each phone number.
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (MATCHER.match(uri) != VCARD) {
            throw new FileNotFoundException(uri.toString());
        }
        String[] key = {uri.getLastPathSegment()};
        StringBuilder vcard = new StringBuilder("BEGIN:VCARD\r\nVERSION:3.0\r\n");
        try (Cursor contact = db.query("contacts", new String[]{"display_name"}, "lookup = ?", key, null, null, null)) {
            if (!contact.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            vcard.append("FN:").append(escape(contact.getString(0))).append("\r\n");
        }
        try (Cursor phones = db.query("phones", new String[]{"data1"}, "lookup = ?", key, null, null, "_id")) {
            while (phones.moveToNext()) {
                // Every number is written with TYPE=CELL whatever its data2, unlike the system
                // provider, which writes each number's own type.
                vcard.append("TEL;TYPE=CELL:").append(escape(phones.getString(0))).append("\r\n");
            }
        }
        vcard.append("END:VCARD\r\n");
        try {
            File file = File.createTempFile("contact", ".vcf", getContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(vcard.toString().getBytes("UTF-8"));
            }
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            // The open descriptor keeps the content readable.
            file.delete();
            return descriptor;
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    private static String escape(String value) {
        return value == null ? "" : value.replace("\\", "\\\\").replace(",", "\\,").replace(";", "\\;").replace("\n", "\\n");
    }
}
