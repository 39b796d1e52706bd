/*
 * Puts a newly imported backup file at the top of the owning fragment's lists and hides the
 * empty-state layout.
 */
package app.restore.sms;

import android.view.View;

import app.ui.list.FileListAdapter;
import model.BackupFile;

public final class InsertItemRunnable implements Runnable {
	public final XmlBackupThread owner;
	public final BackupFile item;

	public InsertItemRunnable(XmlBackupThread owner, BackupFile item) {
		this.owner = owner;
		this.item = item;
	}

	@Override public final void run() {
		XmlBackupThread owner = this.owner;
		BackupFile item = this.item;
		owner.outer.emptyLayout.setVisibility(View.GONE);
		// Both the fragment's list and the adapter's items get the item at index 0, so their order
		// stays the same.
		owner.outer.backupFiles.add(0, item);
		FileListAdapter listAdapter = owner.outer.fileAdapter;
		listAdapter.items.add(0, item);
		listAdapter.notifyItemInserted(0);
	}
}
