/*
 * Copies the contact data at the given URI into a new timestamped .vcf file in the contacts backup
 * folder on a worker thread. The result, a BackupFile for the new file, or any exception, is
 * posted to the callback on the main thread; with a null callback the result is dropped.
 */
package app.backup;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import analytics.Analytics;
import callback.DataCallback;

import java.io.File;
import java.util.Calendar;
import java.util.TimeZone;

public class ContactExportThread extends Thread {

    public final Context context;
    public final Uri uri;
    public final DataCallback callback;

    public ContactExportThread(BackupListHolder holder, Context context, Uri uri, DataCallback callback) {
        this.context = context;
        this.uri = uri;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {

            SharedPreferences prefs = this.context.getSharedPreferences("PathStatus", Context.MODE_PRIVATE);
            // The saved path, or the default, lies under external storage.
            String defaultPath = "/" + Environment.DIRECTORY_DOWNLOADS + "/" + context.getResources().getString(R.string.app_name);
            String savedPath = Environment.getExternalStorageDirectory() + prefs.getString("backup_path", defaultPath);
            String folderName = context.getResources().getString(R.string.folder_contacts);
            String dirPath = savedPath + "/" + folderName;
            File dir = new File(dirPath);
           if (!dir.exists())
             dir.mkdirs();


             // Named contact_ plus the current epoch milliseconds and .vcf; the GMT zone has no
             // effect on that number, so names differ only by the instant.
             File dest = new File(dirPath, "contact_" + Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis() + ".vcf");
           Analytics.copyToFile(this.context, uri, dest);
           if(callback!=null) {
               Handler handler = new Handler(Looper.getMainLooper());
               handler.post(new FileItemTask(callback, dest));
           }


        } catch (Exception e) {
            // Any exception from reading preferences, the copy or the post is handed to
            // callback.onError on the main thread.
            if(callback!=null) {
                (new Handler(Looper.getMainLooper())).post(() ->callback.onError(e));
            }
        }

    }


}
