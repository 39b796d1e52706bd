/*
 * Loads the apps screen in two steps. loadList stores the installed apps and starts a background
 * listing of .apk files in the backup folder. When that listing is in, applyList turns each file
 * into a row, matches it to an installed app and shows the pager. Both lists live in
 * MainFragment's static fields, so entries must be stored before the listing starts.
 */
package loader;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import app.backup.ApplyListCallback;
import app.backup.BackupContext;
import app.list.MainFragment;
import app.ui.list.SelectableItemAdapter;
import app.ui.list.SelectionListAdapter;
import model.ApkInfo;
import model.AppEntry;
import model.BackupFile;

/**
 * Fills the apps screen: the installed apps (loadList), then the APK backups of the backup folder
 * (applyList); when both are in, the pager shows its tabs and the progress dialog closes.
 */
public class FileLoader {
    public final MainFragment fragment;
    public final BackupContext context;

    public FileLoader(Activity activity, MainFragment fragment) {
        this.fragment = fragment;
        this.context = new BackupContext(activity, this);
    }

    public void loadList(ArrayList<ApkInfo> apps) {
        // Replaces the old entries rather than appending, because applyList matches every file
        // against all of them.
        MainFragment.entries.clear();
        MainFragment.entries.addAll(apps);
        SharedPreferences prefs = context.activity.getSharedPreferences("PathStatus", Context.MODE_PRIVATE);
        // The saved path is relative to external storage; without one it defaults to an app-named
        // folder under Downloads.
        String backupPath = Environment.getExternalStorageDirectory() + prefs.getString("backup_path", "/" + Environment.DIRECTORY_DOWNLOADS + "/" + context.activity.getString(R.string.app_name));
        new BackupFileListThread(backupPath + context.activity.getString(R.string.folder_apk), new ApplyListCallback(context), ".apk").start();
    }

    // Backups are named <packageName>_<versionCode>.apk (ApkBackupTask); an installed app of the
    // same package gives the row its name and icon and is flagged backed up.
    public void applyList(ArrayList<BackupFile> files) {
        MainFragment.items.clear();
        for (BackupFile file : files) {
            // Strips the four characters of ".apk" by length, since the listing matched that
            // suffix case-insensitively.
            String name = file.name.substring(0, file.name.length() - ".apk".length());
            int cut = name.lastIndexOf('_');
            AppEntry entry = new AppEntry();
            // Splits at the last underscore: "com.example.app_42" gives package "com.example.app"
            // and version 42. With no underscore, cut is -1, so the whole name becomes the package
            // and the version parse runs on the whole name.
            entry.packageName = cut > 0 ? name.substring(0, cut) : name;
            entry.appName = entry.packageName;
            try {
                entry.versionCode = Long.parseLong(name.substring(cut + 1));
            } catch (NumberFormatException e) {
                entry.versionCode = 0;
            }
            entry.date = new Date(file.date).toString();
            entry.sourcePath = file.path;
            entry.size = new File(file.path).length();
            entry.installed = false;
            // The loop does not stop at the first match, so every installed entry with the same
            // package is marked.
            for (ApkInfo app : MainFragment.entries) {
                if (app.packageName.equals(entry.packageName)) {
                    entry.appName = app.appName;
                    entry.icon = app.icon;
                    entry.system = app.system;
                    entry.installed = true;
                    // Marks the installed entry as having a saved APK file.
                    app.backedUp = true;
                }
            }
            MainFragment.items.add(entry);
        }
        // The rows are new and none is selected yet.
        SelectionListAdapter.selectedCount = 0;
        SelectableItemAdapter.selectedCount = 0;
        // The adapter is set only here, so the tabs appear once both lists are filled.
        MainFragment.viewPager.setAdapter(fragment.pagerAdapter);
        fragment.progressDialog.dismiss();
    }
}
