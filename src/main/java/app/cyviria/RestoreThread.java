/*
 * Restores one backup file into the device calendar off the main thread. The worker reads and
 * parses the file through the fragment's helpers, inserts calendars, then events, reminders and
 * attendees, and posts the outcome to the fragment's handler. Both outcomes dismiss the progress
 * dialog that AdapterListener set on the fragment, so that dialog must exist before the thread
 * starts.
 */
package app.cyviria;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import java.io.File;

import analytics.Analytics;
import dialog.AlertDialogBuilder;
import model.AttendeeInfo;
import model.BackupFile;
import model.CalendarData;
import model.CalendarInfo;
import model.EventInfo;
import model.ReminderInfo;
import ui.Refreshable;

/**
 * Reads a calendar backup file, parses it and inserts its calendars, events, reminders and
 * attendees into the calendar provider; then, on the main thread, closes the progress dialog,
 * reloads the events page and shows the summary (or the error).
 */
public class RestoreThread extends Thread {
    public final CyviRiaFragment owner;
    public final BackupFile file;

    public RestoreThread(CyviRiaFragment owner, BackupFile file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void run() {
        // Any exception stops the restore where it happens; rows already inserted stay, and only
        // the message is shown.
        try {
            String xml = Analytics.readFile(new File(file.path));
            // Only the first parsed element is used; an empty result throws
            // IndexOutOfBoundsException, which ends up in the catch below.
            CalendarData data = (CalendarData) CyviRiaFragment.parseCalendarXml(owner, xml).get(0);
            // Calendars first, so that the events' calendar ids point at rows that exist.
            for (CalendarInfo calendar : data.calendars) {
                CyviRiaFragment.insertCalendar(owner, calendar);
            }
            for (EventInfo event : data.events) {
                CyviRiaFragment.insertEvent(owner, event);
            }
            for (ReminderInfo reminder : data.reminders) {
                CyviRiaFragment.insertReminder(owner, reminder);
            }
            for (AttendeeInfo attendee : data.attendees) {
                owner.insertAttendee(attendee);
            }
            // The UI work is posted back because dialogs, views and toasts must be touched on the
            // main thread.
            owner.handler.post(() -> {
                owner.progressDialog.dismiss();
                // The cast requires tabListener to be a TabPages; the events page is null until it
                // has been created, and in that case it is not refreshed.
                Refreshable events = ((CyviRiaFragment.TabPages) owner.tabListener).eventsPage;
                if (events != null) {
                    events.refresh();
                }
                // The total counts events only, so a backup with 12 events and 30 reminders
                // reports 12 items.
                new AlertDialogBuilder((AppCompatActivity) owner.getActivity())
                        .show(owner.getString(R.string.calendar_restored), owner.getString(R.string.restored_from) + file.name,
                                owner.getString(R.string.total_items) + data.events.size());
            });
        } catch (Exception e) {
            // The caught exception is effectively final, so the posted lambda can capture it.
            owner.handler.post(() -> {
                owner.progressDialog.dismiss();
                Toast.makeText(owner.context, e.getMessage(), Toast.LENGTH_LONG).show();
            });
        }
    }
}
