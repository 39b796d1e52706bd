/*
 * Builds its CalendarExporter in the constructor and passes itself as the host, so the exporter
 * reaches the fragment through this object. Each restore request starts a fresh delete task on
 * that one exporter.
 */
package presenter;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import app.backup.CalendarExporter;
import app.cyviria.CalendarListFragment;
import model.CalendarData;

/**
 * Joins the calendar screen to its CalendarExporter: the exporter loads, writes and wipes, and
 * hands its results back to the fragment.
 */
public class ExportHost {
    public final CalendarListFragment fragment;
    public final CalendarExporter exporter;

    public ExportHost(FragmentActivity activity, CalendarListFragment fragment) {
        this.fragment = fragment;
        // The fragment is assigned first, so the exporter's constructor already gets a host whose
        // fragment field is set.
        this.exporter = new CalendarExporter(activity, this);
    }

    // Clears the device's calendar data (events, reminders, attendees, calendars) so that a backup
    // file can be restored into it; the task then shows the summary and the emptied list.
    public void restoreEvents(ArrayList<CalendarData> groups) {
        // The exporter.new form binds the task to this host's exporter, and the task runs with an
        // empty String array as its only input.
        exporter.new DeleteEventsTask().execute(new String[0]);
    }
}
