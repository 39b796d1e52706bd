/*
 * Forwards a tap to the ItemClickListener of the FileListAdapter that owns the holder, passing the
 * BackupFile captured when this listener was made. Taps do nothing while no listener is set.
 */
package app.ui.list;

import android.view.View;

import callback.ItemClickListener;
import model.BackupFile;

public final class ItemForwardClickListener implements View.OnClickListener {
    public final FileListAdapter.FileHolder owner;
    public final BackupFile item;

    public ItemForwardClickListener(FileListAdapter.FileHolder owner, BackupFile item) {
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
