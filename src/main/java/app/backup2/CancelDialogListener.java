/*
 * A stateless click handler that cancels whichever dialog it is attached to. One shared instance
 * serves every dialog.
 */
package app.backup2;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener instance;

    public CancelDialogListener() {
    }

    static {
        instance = new CancelDialogListener();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
