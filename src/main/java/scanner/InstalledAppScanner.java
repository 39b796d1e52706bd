/*
 * Runs as a Thread. run() queries the PackageManager and builds one ApkInfo per qualifying
 * package, then sorts the whole list. Only after that does it post a single callback to the main
 * looper, so the callback never sees a partial or unsorted list. Start it with start() so that
 * loading labels and icons stays off the UI thread.
 */
package scanner;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.pm.PackageInfoCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import callback.DataCallback;
import model.ApkInfo;

/**
 * Lists the installed apps that have an APK file, except this app, sorted by name, and hands the
 * ArrayList of ApkInfo to the callback on the main thread.
 */
public class InstalledAppScanner extends Thread {
    public final PackageManager packageManager;
    public final String ownPackage;
    public final DataCallback callback;

    public InstalledAppScanner(PackageManager packageManager, String ownPackage, DataCallback callback) {
        this.packageManager = packageManager;
        this.ownPackage = ownPackage;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Declared final so the posted Runnable can capture it; run() does not touch the list
        // again after posting it.
        final ArrayList<ApkInfo> apps = new ArrayList<>();
        // Flag 0 asks for basic package info only, and applicationInfo can still be null, which
        // the next check covers.
        for (PackageInfo info : packageManager.getInstalledPackages(0)) {
            ApplicationInfo application = info.applicationInfo;
            // The path, size and icon below all need applicationInfo and sourceDir, so packages
            // lacking either are skipped; this app's own package is dropped by its name.
            if (info.packageName.equals(ownPackage) || application == null || application.sourceDir == null) {
                continue;
            }
            ApkInfo app = new ApkInfo();
            app.appName = application.loadLabel(packageManager).toString();
            app.packageName = info.packageName;
            app.versionName = info.versionName;
            // PackageInfoCompat yields a long version code on every API level.
            app.versionCode = PackageInfoCompat.getLongVersionCode(info);
            // Stored as text in Date's default toString form, which uses the device's time zone.
            app.date = new Date(info.lastUpdateTime).toString();
            app.sourcePath = application.sourceDir;
            // File.length gives 0 when the file does not exist or cannot be read, so an unreadable
            // APK gets size 0 instead of failing.
            app.size = new File(application.sourceDir).length();
            // Bit test: any app with FLAG_SYSTEM set counts as a system app, and that includes
            // updated system apps.
            app.system = (application.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            app.icon = application.loadIcon(packageManager);
            apps.add(app);
        }
        Collections.sort(apps, new Comparator<ApkInfo>() {
            @Override
            public int compare(ApkInfo a, ApkInfo b) {
                // Case-insensitive, so "apple" sorts before "Banana", although a plain compareTo
                // would put "Banana" first.
                return a.appName.compareToIgnoreCase(b.appName);
            }
        });
        // A Handler on the main looper makes onSuccess run on the UI thread after run() has
        // finished its work.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(apps);
            }
        });
    }
}
