/*
 * Handles a tap on a calendar backup file. It asks for confirmation and, on yes, shows a blocking
 * progress dialog and starts RestoreThread, which later dismisses that dialog through the
 * fragment's handler.
 */
package app.cyviria;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import callback.ItemClickListener;
import dialog.AlertDialogBuilder;
import model.BackupFile;

/**
 * A tap on a backup file: after the user confirms, its calendars, events, reminders and attendees
 * are restored into the device's calendar on a worker thread.
 */
public final class AdapterListener implements ItemClickListener {
    public final CyviRiaFragment owner;

    public AdapterListener(CyviRiaFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemSelected(BackupFile file) {
        AlertDialogBuilder dialog = new AlertDialogBuilder((AppCompatActivity) owner.getActivity());
        dialog.listener = () -> {
            // The dialog is stored on the fragment because RestoreThread dismisses
            // owner.progressDialog when it finishes, so the field must be set before the thread
            // starts.
            owner.progressDialog = new ProgressDialog(owner.getActivity());
            // Not cancelable, so the user cannot dismiss it while the inserts run.
            owner.progressDialog.setCancelable(false);
            owner.progressDialog.show();
            // setContentView comes after show so that the custom layout replaces the view the
            // dialog has just built.
            owner.progressDialog.setContentView(R.layout.dialog_progress);
            new RestoreThread(owner, file).start();
        };
        // The file name is appended straight after the confirm text, for example the confirm text
        // followed by calendar1700000000000.xml.
        dialog.show(owner.getString(R.string.restore_calendar_confirm) + file.name);
    }
}
