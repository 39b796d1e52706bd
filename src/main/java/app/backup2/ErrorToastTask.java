/*
 * Shows a failed import's exception message as a long toast. It runs on the main thread because
 * BackupThread posts it through the fragment's handler.
 */
package app.backup2;

import android.widget.Toast;

public final class ErrorToastTask implements java.lang.Runnable {
    public final BackupThread task;
    public final Exception error;

    public ErrorToastTask(BackupThread task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        Toast.makeText(this.task.owner.context, this.error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
