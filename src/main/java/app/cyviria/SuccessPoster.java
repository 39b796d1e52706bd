/*
 * Adds a newly imported backup file to the top of the calendar files list on the main thread.
 */
package app.cyviria;

import android.view.View;

import model.BackupFile;

/**
 * Runs on the main thread after a picked file was copied: the new file goes on top of the list.
 */
public final class SuccessPoster implements Runnable {
    public final CalendarImportThread thread;
    public final BackupFile file;

    public SuccessPoster(CalendarImportThread thread, BackupFile file) {
        this.thread = thread;
        this.file = file;
    }

    @Override
    public final void run() {
        CyviRiaFragment owner = thread.backupFragment;
        owner.emptyView.setVisibility(View.GONE);
        // The fragment's list and the adapter's list are separate objects, because
        // FileListAdapter.setItems copies, so both get the file at index 0 to stay in step.
        owner.files.add(0, file);
        owner.adapter.items.add(0, file);
        // notifyItemInserted(0) adds just the new row instead of rebinding every row.
        owner.adapter.notifyItemInserted(0);
    }
}
