package app.backup;

import androidx.appcompat.app.AppCompatActivity;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import java.util.ArrayList;

import model.CalendarData;

import presenter.ExportHost;

import app.cyviria.CalendarListFragment;
import app.cyviria.CyviRiaFragment.TabPages;
import app.cyviria.CalendarTabsFragment.TabCallback;
import ui.Refreshable;

import dialog.AlertDialogBuilder;

/**
 * Posted to the main thread after a successful export; closes the progress dialog, then reports
 * the backup path and the number of events written.
 */
public final class ExportDoneRunnable implements Runnable {
    public final ExportThread exportThread;
    public final ArrayList calendars;

    public ExportDoneRunnable(ExportThread thread, ArrayList calendars) {
        this.exportThread = thread;
        this.calendars = calendars;
    }

    @Override
    public final void run() {
        CalendarExporter exporter = this.exportThread.exporter;
        ExportHost host = exporter.host;
        String backupPath = exporter.backupPath;
        int count = ((CalendarData) calendars.get(0)).events.size();
        CalendarListFragment fragment = host.fragment;
        fragment.progressDialog.dismiss();
        // The result dialog and tab refresh happen only when the source is "phone"; equals throws
        // if backupType is null.
        if (CalendarListFragment.backupType.equals("phone")) {
            new AlertDialogBuilder((AppCompatActivity) fragment.getActivity())
                    .show(fragment.getString(R.string.backup_complete), fragment.getString(R.string.saved_to) + backupPath,
                            fragment.getString(R.string.total_items) + count);
            TabCallback callback = fragment.pendingCallback;
            if (callback != null) {
                // The cast assumes the tab callback is a TabPages; any other implementation
                // throws ClassCastException.
                Refreshable refreshable = ((TabPages) callback).refreshable;
                if (refreshable != null) {
                    refreshable.refresh();
                }
            }
        }
    }
}
