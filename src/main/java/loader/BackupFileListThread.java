/*
 * Runs on its own thread. It lists the folder, sorts the entries newest first by last-modified
 * time, keeps only files whose names end with the extension (ignoring case), and posts the list to
 * the callback on the main looper. A missing or unreadable folder yields an empty list, and
 * onError is never called.
 */
package loader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import callback.DataCallback;
import model.BackupFile;

/**
 * Lists the backup files of a folder whose names end with the given extension ("xml", ".vcf"),
 * newest first, and hands the list of BackupFile to the callback on the main thread.
 */
public class BackupFileListThread extends Thread {
    public final String dir;
    public final DataCallback callback;
    public final String extension;

    public BackupFileListThread(String dir, DataCallback callback, String extension) {
        this.dir = dir;
        this.callback = callback;
        this.extension = extension;
    }

    @Override
    public void run() {
        final ArrayList<BackupFile> files = new ArrayList<>();
        File[] listed = new File(dir).listFiles();
        if (listed != null) {
            // Sorting happens before filtering, so the kept files stay in newest-first order.
            Arrays.sort(listed, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // Comparing b before a makes the order descending.
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : listed) {
                // The match ignores case, so "APP.APK" passes ".apk"; directories are skipped.
                if (file.isFile() && file.getName().toLowerCase().endsWith(extension.toLowerCase())) {
                    files.add(new BackupFile(file.getName(), file.getAbsolutePath(), file.lastModified()));
                }
            }
        }
        // Posted to the main looper so the callback can touch views.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(files);
            }
        });
    }
}
