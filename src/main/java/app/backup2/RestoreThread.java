/*
 * Restores a backup file off the main thread. It reads the XML, parses it with the fragment's
 * parseLogs and inserts each item through insertLog. The result goes to the callback through the
 * fragment's handler, so it runs on the main thread.
 */
package app.backup2;

import analytics.Analytics;
import callback.DataCallback;
import model.BackupFile;
import model.CallLogItem;

import java.io.File;
import java.util.ArrayList;

public class RestoreThread extends Thread {
    public final CallLogFragment owner;
    public final BackupFile entry;
    public final DataCallback callback;

    public RestoreThread(CallLogFragment owner, BackupFile entry, DataCallback callback) {
        super();
        this.owner = owner;
        this.entry = entry;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String xml = Analytics.readFile(new File(this.entry.path));
            ArrayList<CallLogItem> list = this.owner.parseLogs(xml);
            // insertLog reports failures through its return value, which is not checked. So one
            // failed row neither stops the loop nor turns the result into an error.
            for (CallLogItem log : list) {
                this.owner.insertLog(log.number, log.date, log.type, log.name, log.isNew, log.duration);
            }
            DataCallback callback = this.callback;
            // With no callback the restore still runs, but nothing is reported.
            if (callback != null) {
                this.owner.handler.post(() -> callback.onSuccess(list));
            }
        } catch (Exception e) {
            DataCallback callback = this.callback;
            if (callback != null) {
                // Any exception from reading or parsing skips all inserts and is passed to
                // onError.
                this.owner.handler.post(() -> callback.onError(e));
            }
        }
    }
}
