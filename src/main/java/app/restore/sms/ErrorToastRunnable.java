/*
 * Shows the stored exception's message as a long toast, using the context of the owning thread's
 * outer object.
 */
package app.restore.sms;

import android.widget.Toast;

public final class ErrorToastRunnable implements Runnable {
    public final XmlBackupThread owner;
    public final Exception error;


    public ErrorToastRunnable(XmlBackupThread owner, Exception err) {
        this.owner = owner;
        error = err;
    }

    @Override public final void run() {
        Toast.makeText(this.owner.outer.context, this.error.getMessage(), Toast.LENGTH_LONG).show();
    }
}
