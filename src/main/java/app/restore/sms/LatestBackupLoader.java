/*
 * Parses the last file, by sorted name, in the backup directory on a background thread and posts
 * the parsed messages, or the error, back to the main thread through the callback.
 */
package app.restore.sms;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import model.SmsMessage;
import callback.DataCallback;
import analytics.Analytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LatestBackupLoader extends Thread {
    public final Context context;
    public final DataCallback callback;

    public LatestBackupLoader(Context context, DataCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        super.run();
        try {
            String path = Analytics.getBackupDirectory(context);
            File backupDirectory = new File(path);
            List<SmsMessage> messages = new ArrayList<>();
            // A missing directory, an unreadable listing or an empty directory all report success
            // with an empty list.
            if (backupDirectory.exists()) {
                File[] files = backupDirectory.listFiles();
                if (files != null) {
                    if (files.length > 0) {
                        // Only the last file by name is parsed, the newest sms_<time>.xml; all
                        // other files are ignored.
                        Arrays.sort(files);
                        // File.compareTo compares path strings, so among sms_<millis>.xml names
                        // with the same number of digits the largest time sorts last.
                        messages = Analytics.parseMessages(Analytics.readFile(files[files.length - 1]));
                    }
                }
            }
            if(callback != null){
                // Posting to the main looper lets the callback update views directly.
                Handler handler = new Handler(Looper.getMainLooper());
                // messages is reassigned above, so it is copied into a new local that the lambda
                // can capture.
                List<SmsMessage> result = messages;
                handler.post(() -> callback.onSuccess(result));
            }
        } catch (Exception e) {
            if (callback != null) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(() -> callback.onError(e));
            }
        }
    }
}
