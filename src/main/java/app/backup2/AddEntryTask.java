/*
 * Runs on the main thread once BackupThread has saved an imported file. It puts the new backup at
 * the top of the fragment's full list and of the shown list, and hides the empty-list view.
 */
package app.backup2;

import android.view.View;

import app.ui.list.FileListAdapter;
import model.BackupFile;

public final class AddEntryTask implements java.lang.Runnable {
    public final BackupThread task;
    public final BackupFile entry;

    public AddEntryTask(BackupThread task, BackupFile entry) {
        this.task = task;
        this.entry = entry;
    }

    @Override
    public final void run() {
        CallLogFragment owner = this.task.owner;
        owner.emptyView.setVisibility(View.GONE);
        // Index 0 puts the newest import first. The full list changes as well as the adapter, so a
        // later search, which filters from entries, still finds the file.
        owner.entries.add(0, this.entry);
        FileListAdapter adapter = owner.adapter;
        adapter.items.add(0, this.entry);
        adapter.notifyItemInserted(0);
    }
}
