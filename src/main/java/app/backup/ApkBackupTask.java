package app.backup;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import model.ApkInfo;
import model.AppEntry;
import app.util.AppUtils;
import callback.DataCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Copies each selected installed APK into the backup folder on a worker thread. It then hands the
 * copies and their AppEntry records to ShareFilesTask on the main thread.
 */
public final class ApkBackupTask implements Runnable {
  public final ProgressHolder progress;
  public final Context context;
  public final ArrayList apps;
  public final ArrayList results;
  public final ArrayList files;
  public final DataCallback callback;

  public ApkBackupTask(ProgressHolder progress, Context context, ArrayList apps, ArrayList results, ArrayList files, DataCallback callback) {
    this.progress = progress;
    this.context = context;
    this.apps = apps;
    this.results = results;
    this.files = files;
    this.callback = callback;
  }

  @Override
  public final void run() {
    SharedPreferences prefs = context.getSharedPreferences("PathStatus", Context.MODE_PRIVATE);
    StringBuilder defaultPath = new StringBuilder();
    AppUtils.append(defaultPath, "/");
    // Under external storage, the saved "backup_path" wins. The default under the downloads directory is used only when no
    // path has been stored.
    String backupPath = Environment.getExternalStorageDirectory() + prefs.getString("backup_path", defaultPath.append(Environment.DIRECTORY_DOWNLOADS).append("/")
        .append(context.getResources().getString(R.string.app_name)).toString());
    String apkFolder = AppUtils.appendString(context, R.string.folder_apk, AppUtils.newBuilder("/"));

    for (ApkInfo app : (ArrayList<ApkInfo>) apps) {
      // The name is built from the package name and version code, so backing up the same version
      // again maps to the same file.
      File file = new File(AppUtils.appendAndBuild(AppUtils.withSeparator(backupPath, apkFolder).append(File.separator)
          .append(app.packageName).append("_"), app.versionCode, ".apk"));
      // The mkdirs result is not checked. If the folder cannot be made, opening the output stream
      // below throws an IOException instead.
      file.getParentFile().mkdirs();

      // Copy the installed APK into the backup folder
      FileInputStream in = null;
      FileOutputStream out = null;
      try {
        in = new FileInputStream(new File(app.sourcePath));
        out = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        int read;
        // read returns -1 at end of file, which ends the loop.
        while ((read = in.read(buffer)) > 0) {
          out.write(buffer, 0, read);
        }
        // Closing again in finally is harmless, because a second close on a file stream does
        // nothing.
        out.close();
        System.out.println("File copied successfully!!");
      } catch (IOException e) {
        // A failed copy is not added to results and files below; progress still advances.
        e.printStackTrace();
        new Handler(Looper.getMainLooper()).post(new ProgressIncrementTask(progress));
        continue;
      } finally {
        if (in != null) {
          try {
            in.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        if (out != null) {
          try {
            out.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }

      AppEntry info = new AppEntry();
      info.packageName = app.packageName;
      info.appName = app.appName;
      info.versionName = app.versionName;
      info.date = app.date;
      info.sourcePath = app.sourcePath;
      info.versionCode = app.versionCode;
      info.icon = app.icon;
      info.size = app.size;
      results.add(info);
      files.add(file);
      // One increment per app, posted so that ProgressHolder.progress is only changed on the main
      // thread.
      new Handler(Looper.getMainLooper()).post(new ProgressIncrementTask(progress));
    }

    // Posted after the loop, so sharing starts only once every copy has been attempted. The same
    // list objects are handed over.
    new Handler(Looper.getMainLooper()).post(new ShareFilesTask(files, context, callback, results));
  }
}
