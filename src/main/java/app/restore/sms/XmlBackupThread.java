/*
 * Copies the content behind a picked Uri into the backup directory as a new sms_<millis>.xml file
 * on a background thread. It then posts the new BackupFile through the fragment's main handler to
 * be added to the list. Errors are posted as a toast, except a NullPointerException, which ends
 * the thread without any report.
 */
package app.restore.sms;

import android.net.Uri;

import model.BackupFile;
import analytics.Analytics;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

public class XmlBackupThread extends Thread {
    public final BackupFilesFragment outer;

    public final Uri uri;

    public XmlBackupThread(BackupFilesFragment backupFilesFragment, Uri uri) {
        this.outer = backupFilesFragment;
        this.uri = uri;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        super.run();
        try {
            String path = Analytics.getBackupDirectory(outer.context) ;
            // Epoch milliseconds do not depend on the calendar's time zone, so a file created at
            // millisecond 123 is named "sms_123.xml".
            File destFile = new File(path + File.separator + "sms_" + Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis() + ".xml");
            Analytics.copyToFile(outer.context, this.uri, destFile);
            // lastModified is read after the copy, so it reflects the time the file was written.
            BackupFile file = new BackupFile(destFile.getName(),destFile.getAbsolutePath(),destFile.lastModified());
            outer.mainHandler.post(new InsertItemRunnable(this,file));

        } catch (Exception e) {
            // A NullPointerException ends the thread with no toast and no list update.
            if (e instanceof NullPointerException) {
                return;
            }
            outer.mainHandler.post(new ErrorToastRunnable(this, e));
        }
    }
}
