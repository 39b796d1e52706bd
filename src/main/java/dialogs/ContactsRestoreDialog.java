/*
 * A dialog fragment that asks whether to restore contacts from a backup; its positive button calls
 * restoreListener, and cancel just closes it.
 */
package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

/**
 * Asks whether to restore the contacts of a backup file; the restore button calls the listener.
 */
public class ContactsRestoreDialog extends DialogFragment {
    public interface OnRestoreListener {
        void onRestore();
    }

    /**
     * Set by the caller before showing; while it is null, the restore button only closes the
     * dialog.
     */
    public OnRestoreListener restoreListener;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireContext needs the fragment attached, which holds while onCreateDialog runs.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.contacts_restore_title)
                .setMessage(R.string.contacts_restore_message)
                .setPositiveButton(R.string.contacts_restore, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Read at tap time, so a listener set after the dialog is built still
                        // runs.
                        if (restoreListener != null) {
                            restoreListener.onRestore();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
