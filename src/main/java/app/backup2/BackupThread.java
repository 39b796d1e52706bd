/*
 * Copies a picked document into the call log backup folder off the main thread. The file is named
 * after the current time in milliseconds. It hands the result to the main thread through the
 * fragment's handler: AddEntryTask gets the new entry, and ErrorToastTask gets a failure.
 */
package app.backup2;

import android.net.Uri;

import analytics.Analytics;
import model.BackupFile;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

public class BackupThread extends Thread {
    public final CallLogFragment owner;
    public final Uri uri;

    public BackupThread(CallLogFragment owner, Uri uri) {
        super();
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public void run() {
        // Thread.run does nothing here because no Runnable was given to the constructor.
        super.run();
        try {
            var fragment = this.owner;
            // backupDir also creates the folder if it is missing, so the new file has a parent
            // directory.
            var dir = fragment.backupDir();
            var date = Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
            // For example, a clock reading of 5000 ms in the folder /x gives /x/calllog_5000.xml.
            var path = dir + File.separator + "calllog_" + date + ".xml";
            var file = new File(path);
            Analytics.copyToFile(this.owner.context, this.uri, file);
            var name = file.getName();
            var absolutePath = file.getAbsolutePath();
            var lastModified = file.lastModified();
            // The entry is built from the file on disk after the copy, so lastModified reflects
            // the written file.
            var entry = new BackupFile(name, absolutePath, lastModified);
            // The handler runs on the main looper, which lets AddEntryTask touch views.
            this.owner.handler.post(new AddEntryTask(this, entry));
        } catch (Exception error) {
            // A NullPointerException ends the thread without any message. Every other exception is
            // shown as a toast.
            if (error instanceof NullPointerException)
                return;
            this.owner.handler.post(new ErrorToastTask(this, error));
        }
    }
}
