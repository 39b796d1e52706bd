/*
 * Connects the activity-result picker to the import: every result starts a new
 * CalendarImportThread for that uri.
 */
package app.cyviria;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives the picked backup file and copies it into the backup folder on a worker thread. A
 * cancelled pick gives a null uri, which the thread drops.
 */
public final class PickResultCallback implements ActivityResultCallback<Uri> {
    public final CyviRiaFragment owner;

    public PickResultCallback(CyviRiaFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        // The copy runs off the main thread because this callback is delivered on it.
        new CalendarImportThread(owner, uri).start();
    }
}
