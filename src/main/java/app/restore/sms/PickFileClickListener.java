/*
 * On click, notes an external launch through Analytics, then opens the fragment's file picker for
 * the text/xml MIME type.
 */
package app.restore.sms;

import android.view.View;

import analytics.Analytics;

public final class PickFileClickListener implements View.OnClickListener {
	public final BackupFilesFragment owner;

	public PickFileClickListener(BackupFilesFragment f) {
		owner = f;
	}

	@Override public final void onClick(View view) {
		Analytics.onExternalLaunch();
		owner.filePicker.launch("text/xml");
	}
}
