/*
 * Dialog button handler that only cancels the dialog. One shared stateless instance is exposed as
 * DISMISS.
 */
package app.contacts.ui;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener DISMISS = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
