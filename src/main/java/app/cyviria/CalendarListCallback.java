/*
 * Wraps a DataCallback so that a loaded list of backup files first replaces the contents of the
 * fragment's files list and is then passed on unchanged; errors go straight through to the wrapped
 * callback.
 */
package app.cyviria;

import model.BackupFile;

import callback.DataCallback;

import java.util.List;

public class CalendarListCallback implements DataCallback {
    public final CyviRiaFragment backupFragment;
    public final DataCallback callback;

    public CalendarListCallback(CyviRiaFragment backupFragment, DataCallback callback) {
        this.backupFragment = backupFragment;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object res) {
        List<BackupFile> data = ((List<BackupFile>) res);
        backupFragment.files.clear();
        backupFragment.files.addAll(data);
        callback.onSuccess(data);
    }

    @Override
    public void onError(Throwable t) {
        callback.onError(t);
    }
}
