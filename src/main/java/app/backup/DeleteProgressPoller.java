/*
 * Polls the shared progress count every 200 ms on its own thread and posts each reading to the
 * state's handler. There, the dialog shows the count, and once the count equals total the dialog
 * is dismissed and the deleter's owner is refreshed. The loop stops once progress is no longer
 * below total.
 */
package app.backup;

import kb.SavedApkDeleter;

public class DeleteProgressPoller implements Runnable {
    public final BackupProgressState state;
    public final int total;

    public DeleteProgressPoller(BackupProgressState state, int total) {
        this.state = state;
        this.total = total;
    }

    @Override
    public void run() {
        // At least one look, so a delete that ends before the first one still closes the dialog.
        do {
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The dialog and refresh are touched only inside this posted runnable, on the
            // handler's thread, never on the polling thread.
            this.state.handler.post(new Runnable() {
                @Override
                public void run() {
                    DeleteProgressPoller.this.state.dialog.setProgress(DeleteProgressPoller.this.state.progress);
                    BackupProgressState backupProgressState = DeleteProgressPoller.this.state;
                    if (backupProgressState.progress == DeleteProgressPoller.this.total) {
                        backupProgressState.dialog.dismiss();
                        SavedApkDeleter deleter = DeleteProgressPoller.this.state.deleter;
                        deleter.owner.refresh();
                    }
                }
            });
        } while (this.state.progress < this.total);
    }
}
