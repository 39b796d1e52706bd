package app.backup;

import android.widget.Toast;

import java.util.ArrayList;

/**
 * Builds and writes the backup off the main thread. On any failure no completion dialog appears;
 * the progress dialog closes and the error is shown instead.
 */
public class ExportThread extends Thread {

    public final CalendarExporter exporter;
    public final ArrayList calendars;

    public ExportThread(CalendarExporter exporter, ArrayList calendars) {
        super();
        this.exporter = exporter;
        this.calendars = calendars;
    }

    @Override
    public void run() {
        super.run();
       
        try {
            String xml = CalendarExporter.buildXml(this.exporter, this.calendars);
            CalendarExporter.writeBackup(this.exporter, xml);
            this.exporter.handler.post(new ExportDoneRunnable(this, this.calendars));
        } catch (Exception ex) {
            // As for a failed share, the progress dialog closes and the error is shown.
            this.exporter.handler.post(() -> {
                this.exporter.host.fragment.progressDialog.dismiss();
                Toast.makeText(this.exporter.context, ex.getMessage(), Toast.LENGTH_LONG).show();
            });
        }

    }
}
