/*
 * Imports a calendar backup that the user picked. A worker thread copies the uri's bytes into the
 * fragment's backup folder under a name built from a timestamp. It then hands the new BackupFile
 * to SuccessPoster, or the failure to ErrorPoster, and posts either one to the fragment's handler
 * so that list and toast changes happen on the main thread.
 */
package app.cyviria;

import android.net.Uri;

import model.BackupFile;

import analytics.Analytics;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Copies a picked file into the backup folder on a worker thread and reports to the fragment's
 * main-thread handler.
 */
public class CalendarImportThread extends Thread {
    public final CyviRiaFragment backupFragment;
    public final Uri sourceUri;

    public CalendarImportThread(CyviRiaFragment backupFragment, Uri sourceUri) {
        this.backupFragment = backupFragment;
        this.sourceUri = sourceUri;
    }

    @Override
    public void run() {
        // Thread.run does nothing here because no Runnable was passed to the constructor.
        super.run();
        try {
            // The epoch millisecond count does not depend on the time zone, so the name is
            // "calendar" followed by that number and ".xml".
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            long timeDate = calendar.getTimeInMillis();

            // For example, at epoch millisecond 1700000000000 the file is
            // calendar1700000000000.xml in the backup folder; two imports in the same millisecond
            // get the same name, and the second overwrites the first.
            File targetFile = new File(backupFragment.getBackupDirectory() +
                    File.separator + "calendar" + timeDate + ".xml");

            Analytics.copyToFile(backupFragment.context, sourceUri, targetFile);

            // lastModified is read after the copy, so the list shows the time the copy finished.
            BackupFile backupFile = new BackupFile(targetFile.getName(),
                    targetFile.getAbsolutePath(), targetFile.lastModified());



            backupFragment.handler.post(new SuccessPoster(this, backupFile));


        } catch (Exception e) {
            // A NullPointerException ends the thread without any report; every other failure is
            // posted as an error.
            if (e instanceof NullPointerException) return;
            backupFragment.handler.post(new ErrorPoster(this, e));
        }
    }
}
