/*
 * Passes a click on to the owning FileListAdapter's ItemClickListener, with the BackupFile given
 * at construction. The listener is read at click time, and when it is null the click is dropped.
 */
package app.ui.list;

import android.view.View;

import callback.ItemClickListener;
import model.BackupFile;

public final class QuaternaryForwardClickListener implements View.OnClickListener {
    public final FileListAdapter.FileHolder owner;
    public final BackupFile item;

    public QuaternaryForwardClickListener(FileListAdapter.FileHolder owner, BackupFile item) {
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
