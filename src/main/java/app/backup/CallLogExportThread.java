package app.backup;

import android.widget.Toast;

import java.util.ArrayList;

/**
 * Builds the XML off the main thread and writes it only when it is non-null. It then posts
 * CallLogDoneTask to the manager's main-looper handler, or on a failure closes the progress and
 * shows the error.
 */
public class CallLogExportThread extends Thread {
    public final CallLogManager manager;
    public final ArrayList calls;

    public CallLogExportThread(CallLogManager mgr, ArrayList calls) {
        this.manager = mgr;
        this.calls = calls;
    }

    @Override
    public void run() {
        super.run();
        try {
            String xml = manager.buildXml(calls);
            if (xml != null) {
                CallLogManager.writeToFile(manager, xml);
            }
            manager.handler.post(new CallLogDoneTask(this, calls));
        } catch (Exception e) {
            // As for a failed share: the progress dialog is closed and the error shown.
            manager.handler.post(() -> {
                manager.host.fragment.progressDialog.dismiss();
                Toast.makeText(manager.context, e.getMessage(), Toast.LENGTH_LONG).show();
            });
        }
    }
}
