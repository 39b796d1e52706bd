/*
 * A confirmation dialog fragment for restoring call logs. The host sets listener after creating
 * the fragment; the positive button calls onRestoreStart, and cancel only dismisses. The listener
 * is read when the button is tapped, not when the dialog is built, so setting it after
 * onCreateDialog still works.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

/**
 * Asks before a call-log backup is restored into the phone's call log; confirming runs the
 * listener.
 */
public class CallRestoreDialog extends DialogFragment {
    /**
     * Implemented by whoever starts the restore, which begins only after the user confirms.
     */
    public interface Listener {
        void onRestoreStart();
    }

    /**
     * A plain field that is not saved in the fragment's arguments or state.
     */
    public Listener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.restore_call_logs)
                .setMessage(R.string.confirm_restore_call_logs)
                .setPositiveButton(R.string.restore_call_logs_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A dialog recreated by the system has no listener: it only closes.
                        if (listener != null) {
                            listener.onRestoreStart();
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
