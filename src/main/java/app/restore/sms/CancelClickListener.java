/*
 * A shared, stateless dialog button handler that only cancels the dialog it is attached to.
 */
package app.restore.sms;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
	public static final CancelClickListener INSTANCE = new CancelClickListener();

	@Override public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
