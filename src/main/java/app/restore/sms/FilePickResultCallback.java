/*
 * Receives the file picker's result and starts a new XmlBackupThread for the chosen Uri on the
 * owning fragment.
 */
package app.restore.sms;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

public final class FilePickResultCallback implements ActivityResultCallback {
    public final BackupFilesFragment owner;

    public FilePickResultCallback(BackupFilesFragment f) {
        this.owner = f;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result arrives untyped and is cast to Uri.
        Uri uri = (Uri) result;
        new XmlBackupThread(owner, uri).start();
    }
}
