/*
 * Sends a click to the ItemClickListener of the holder's FileListAdapter, with the BackupFile
 * fixed at construction. Because the listener is read on each click, one set later still receives
 * it.
 */
package app.ui.list;

import android.view.View;

import callback.ItemClickListener;
import model.BackupFile;

public final class SecondaryForwardClickListener implements View.OnClickListener {
    public final FileListAdapter.FileHolder owner;
    public final BackupFile item;

    public SecondaryForwardClickListener(FileListAdapter.FileHolder owner, BackupFile item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ItemClickListener listener = owner.outer.listener;
        if (listener != null) {
            listener.onItemSelected(item);
        }
    }
}
