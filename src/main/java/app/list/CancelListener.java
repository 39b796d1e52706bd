/*
 * Shared, stateless dialog click handler that cancels the dialog it belongs to, whatever button
 * fired.
 */
package app.list;

import android.content.DialogInterface;

public final class CancelListener implements DialogInterface.OnClickListener {
    public static final CancelListener instance = new CancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
