package device;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CallLog;
import android.provider.ContactsContract;

/**
 * A small sample of a phone's data for the start: written through the ordinary content URIs into
 * the device stand-ins, so that the lists have rows.
 */
public final class SampleData {
    private SampleData() {
    }

    public static void load(ContentResolver resolver) {
        String[][] contacts = {{"Alice Martin", "+1 555 0101"}, {"Bob Chen", "+1 555 0102"}, {"Carla Diaz", "+1 555 0103"}};
        long now = System.currentTimeMillis();
        for (int i = 0; i < contacts.length; i++) {
            long rawId = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
            ContentValues name = new ContentValues();
            name.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
            name.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            name.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contacts[i][0]);
            resolver.insert(ContactsContract.Data.CONTENT_URI, name);
            ContentValues phone = new ContentValues();
            phone.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
            phone.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            phone.put(ContactsContract.CommonDataKinds.Phone.NUMBER, contacts[i][1]);
            phone.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            resolver.insert(ContactsContract.Data.CONTENT_URI, phone);

            ContentValues sms = new ContentValues();
            sms.put("address", contacts[i][1]);
            sms.put("body", "Hello from " + contacts[i][0]);
            sms.put("date", now - i * 3600000L);
            sms.put("read", 1);
            resolver.insert(Uri.parse("content://sms/inbox"), sms);

            ContentValues call = new ContentValues();
            call.put(CallLog.Calls.NUMBER, contacts[i][1]);
            call.put(CallLog.Calls.CACHED_NAME, contacts[i][0]);
            call.put(CallLog.Calls.DATE, now - i * 7200000L);
            call.put(CallLog.Calls.DURATION, 60 + i);
            call.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
            call.put(CallLog.Calls.NEW, 0);
            resolver.insert(CallLog.Calls.CONTENT_URI, call);
        }
        ContentValues calendar = new ContentValues();
        calendar.put(CalendarContract.Calendars.ACCOUNT_NAME, "me@example.com");
        calendar.put(CalendarContract.Calendars.ACCOUNT_TYPE, "LOCAL");
        calendar.put(CalendarContract.Calendars.NAME, "Personal");
        calendar.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, "Personal");
        long calendarId = ContentUris.parseId(resolver.insert(CalendarContract.Calendars.CONTENT_URI, calendar));
        ContentValues event = new ContentValues();
        event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
        event.put(CalendarContract.Events.TITLE, "Dentist");
        event.put(CalendarContract.Events.DESCRIPTION, "Check-up");
        event.put(CalendarContract.Events.DTSTART, now + 86400000L);
        event.put(CalendarContract.Events.DTEND, now + 90000000L);
        event.put(CalendarContract.Events.EVENT_TIMEZONE, "UTC");
        resolver.insert(CalendarContract.Events.CONTENT_URI, event);
    }
}
