/*
 * Receives the content picker's result and starts a BackupThread to copy the chosen document. If
 * the picker is dismissed, the result is null and still passed on.
 */
package app.backup2;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

public final class ImportResultCallback implements ActivityResultCallback {
    public final CallLogFragment owner;

    public ImportResultCallback(CallLogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        new BackupThread(this.owner, uri).start();
    }
}
