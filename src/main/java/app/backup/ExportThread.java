package app.backup;

import java.util.ArrayList;

/**
 * Builds and writes the backup off the main thread. On any failure nothing is posted, so no
 * completion dialog appears.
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
            // export failures are silently ignored
        }

    }
}
