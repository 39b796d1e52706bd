package app.backup;

import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Builds the SMS XML off the main thread, writes it, then posts completion, or a failed write's
 * error, through the manager's main-thread handler.
 */
public class SmsExportThread extends Thread {
    public final SmsBackupManager manager;
    public final ArrayList messages;

    public SmsExportThread(SmsBackupManager manager, ArrayList sms) {
        this.manager = manager;
        this.messages = sms;
    }

    @Override
    public void run() {
        super.run();
        String xml = this.manager.buildXml(messages);
        // buildXml returns null when the document cannot be built, and then nothing is written or
        // posted.
        if (xml != null) {
            try {
                SmsBackupManager.writeBackupFile(this.manager, xml);
                this.manager.handler.post(new BackupCompleteTask(this, messages));
            } catch (IOException e) {
                // As for a failed share: the progress dialog is closed and the error shown.
                this.manager.handler.post(() -> {
                    manager.host.fragment.progressDialog.dismiss();
                    Toast.makeText(manager.context, e.getMessage(), Toast.LENGTH_LONG).show();
                });
            }
        }
    }

}
