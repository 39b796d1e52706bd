package app.backup;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import model.AppEntry;
import model.ApkInfo;
import app.util.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Deletes the saved APK of every selected backup entry, clears the backedUp flag on matching
 * ApkInfo items and counts each selected entry in the shared progress state.
 */
public class BackupFileDeleter implements Runnable {
    public final ArrayList backups;
    public final ArrayList entries;
    public final Context context;
    public final BackupProgressState state;

    public BackupFileDeleter(BackupProgressState state, ArrayList backups, Context context, ArrayList entries) {
        this.state = state;
        this.backups = backups;
        this.context = context;
        this.entries = entries;
    }

    @Override
    public void run() {
        Iterator iterator = this.backups.iterator();
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("PathStatus", Context.MODE_PRIVATE);
        StringBuilder builder = new StringBuilder();
        AppUtils.append(builder, "/");
        // Under external storage; with no saved backup_path in "PathStatus", the folder defaults to "/" + Downloads + "/"
        // + a string resource.
        String backupRoot = Environment.getExternalStorageDirectory() + sharedPreferences.getString("backup_path", builder.append(Environment.DIRECTORY_DOWNLOADS).append("/").append(this.context.getResources().getString(R.string.app_name)).toString());
        String backupDir = AppUtils.appendString(this.context, R.string.folder_apk, AppUtils.newBuilder("/"));
        while (iterator.hasNext()) {
            AppEntry appEntry = (AppEntry) iterator.next();
            if (appEntry.selected) {
                String dirPath = AppUtils.concat(backupRoot, backupDir);
                // The name ApkBackupTask writes: packageName_versionCode.apk.
                String fileName = AppUtils.appendAndBuild(new StringBuilder().append(appEntry.packageName).append("_"), appEntry.versionCode, ".apk");
                String separator = File.separator;
                File file = new File(AppUtils.appendAndBuild(AppUtils.newBuilder(dirPath), separator, fileName));
                if (file.exists()) {
                    if (file.delete()) {
                        System.out.println("file Deleted :" + dirPath + separator + fileName);
                        // Every ApkInfo with the same package name is cleared, not just the first.
                        for (int i = 0; i < this.entries.size(); i++) {
                            if (appEntry.packageName.equals(((ApkInfo) this.entries.get(i)).packageName)) {
                                ((ApkInfo) this.entries.get(i)).backedUp = false;
                            }
                        }
                    } else {
                        System.out.println("file not Deleted :" + dirPath + separator + fileName);
                    }
                }
                // Every selected entry counts and is removed, also when its file is missing or the
                // delete failed, so progress reaches the poller's total; going through the
                // iterator avoids ConcurrentModificationException.
                this.state.progress++;
                iterator.remove();
            }
        }
    }
}
