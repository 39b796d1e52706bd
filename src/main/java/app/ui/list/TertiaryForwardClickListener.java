/*
 * Hands a click to the owning FileListAdapter's ItemClickListener, along with the BackupFile
 * stored at construction. It does nothing while that listener is null.
 */
package app.ui.list;

import android.view.View;

import callback.ItemClickListener;
import model.BackupFile;

public final class TertiaryForwardClickListener implements View.OnClickListener {
    public final FileListAdapter.FileHolder owner;
    public final BackupFile item;

    public TertiaryForwardClickListener(FileListAdapter.FileHolder owner, BackupFile item) {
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
