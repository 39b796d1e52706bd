/*
 * Shared between BackupFileDeleter, which raises progress once per selected entry, and
 * DeleteProgressPoller, which reads it to update and close the dialog.
 */
package app.backup;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import kb.SavedApkDeleter;

public class BackupProgressState {
    public Context context;
    public int progress;
    /**
     * Created without a Looper argument, so it binds to the creating thread's looper, and
     * DeleteProgressPoller's posts run on that thread.
     */
    public Handler handler = new Handler();
    public ProgressDialog dialog;
    public SavedApkDeleter deleter;

    public BackupProgressState(Context context, SavedApkDeleter deleter) {
        this.progress = 0;
        this.context = context;
        this.deleter = deleter;
    }
}
