/*
 * Reads and parses one backup file on a background thread and delivers the messages, or the error,
 * through the fragment's main-thread handler.
 */
package app.restore.sms;

import model.BackupFile;
import model.SmsMessage;
import callback.DataCallback;
import analytics.Analytics;

import java.io.File;
import java.util.List;

public class XmlReadThread extends Thread {
    public final DataCallback callback;
    public final BackupFilesFragment fragment;
    public final BackupFile backupFile;

    public XmlReadThread(BackupFilesFragment fragment, BackupFile backupFile, DataCallback callback) {
        this.fragment = fragment;
        this.backupFile = backupFile;
        this.callback = callback;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        super.run();
        try {
            // Both reading and parsing run on this thread; only the callbacks run on the main
            // thread.
            List<SmsMessage> messages = Analytics.parseMessages(Analytics.readFile(new File(backupFile.path)));
            if (callback != null) {
                // Posted through the fragment's handler so a callback such as BackupFileCallback
                // can dismiss dialogs and touch views. With a null callback the result is dropped.
                fragment.mainHandler.post(() -> callback.onSuccess(messages));
            }
        } catch (Exception e) {
            if (callback != null) {
                // Any read or parse exception reaches onError on the main thread.
                fragment.mainHandler.post(() -> callback.onError(e));
            }
        }
    }
}
