/*
 * Wraps another callback so that a successful file listing first replaces the fragment's
 * backupFiles and then passes the same list on, while errors pass straight through.
 */
package app.restore.sms;

import model.BackupFile;
import callback.DataCallback;

import java.util.List;

public class FileListCallback implements DataCallback {
    public final DataCallback callback;
    public final BackupFilesFragment outer;

    public FileListCallback(BackupFilesFragment outer, DataCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        List<BackupFile> files = (List<BackupFile>) data;
        // Refilled in place so the search filter keeps reading the same list object. An empty
        // result clears it even though the visible list is left unchanged.
        outer.backupFiles.clear();
        outer.backupFiles.addAll(files);
        callback.onSuccess(files);
    }

    @Override
    public void onError(Throwable throwable) {
        callback.onError(throwable);
    }
}
