/*
 * Shows a failed import's exception message as a long toast on the main thread, using the fragment
 * context that the import thread kept.
 */
package app.cyviria;

import android.widget.Toast;

/**
 * Runs on the main thread when copying a picked file failed: shows why.
 */
public final class ErrorPoster implements Runnable {
    /**
     * Kept to reach the fragment's context when the post runs.
     */
    public final CalendarImportThread thread;
    public final Exception error;

    public ErrorPoster(CalendarImportThread thread, Exception error) {
        this.thread = thread;
        this.error = error;
    }

    @Override
    public final void run() {
        Toast.makeText(thread.backupFragment.context, error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
