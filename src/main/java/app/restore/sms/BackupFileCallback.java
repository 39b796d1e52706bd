/*
 * Receives the messages read from one chosen backup file and hands them to the SMS list tab, then
 * shows a dialog with the file name and message count. On failure it closes the progress dialog
 * and shows the error text as a toast.
 */
package app.restore.sms;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import model.BackupFile;
import model.SmsMessage;
import callback.DataCallback;
import dialog.AlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class BackupFileCallback implements DataCallback {
    public final BackupFile backupFile;
    public final BackupFilesFragment outer;

    public BackupFileCallback(BackupFilesFragment outer, BackupFile backupFile) {
        this.outer = outer;
        this.backupFile = backupFile;
    }

    @Override
    public void onSuccess(Object data) {
        List<SmsMessage> messages = (List<SmsMessage>) data;
        outer.progressDialog.dismiss();
        if (outer.tabCallback != null) {
            // The tab callback is cast to SmsPagerAdapter.FragmentBinding to reach the SMS list
            // fragment, so any other TabCallback implementation would fail here with a
            // ClassCastException.
            BackupFragment frag = ((SmsPagerAdapter.FragmentBinding) outer.tabCallback).owner.smsFragment;
            if (frag != null) {
                // A copy is passed because displaySms keeps the list in static fields. An empty
                // file makes loadOrShowSms load the newest backup from the backup directory
                // instead.
                frag.loadOrShowSms(new ArrayList<>(messages));
            }
            // The summary dialog appears only when a tab callback is set; without one, the
            // progress dialog is still dismissed but nothing else happens.
            new AlertDialogBuilder((AppCompatActivity) outer.getActivity()).show(
                    outer.getString(R.string.backup_charger_class_title),
                    outer.getString(R.string.shutter_permission) + backupFile.name,
                    outer.getString(R.string.turbo_permission) + messages.size());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        outer.progressDialog.dismiss();
        Toast.makeText(outer.context, throwable.getMessage(), Toast.LENGTH_LONG).show();
    }
}
