/*
 * Reports the end of a restore on the main thread, where RestoreThread posts it. Both paths
 * dismiss the progress dialog that RestoreStartListener opened. On success, the fragment's restore
 * listener, if set, gets the restored list. A summary dialog then shows the file name and item
 * count. On failure, the exception message is shown as a toast.
 */
package app.backup2;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import callback.DataCallback;
import dialog.AlertDialogBuilder;
import model.BackupFile;

import java.util.List;

public class RestoreCallback implements DataCallback {
    public final CallLogFragment owner;
    public final BackupFile entry;

    public RestoreCallback(CallLogFragment owner, BackupFile entry) {
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public void onSuccess(Object data) {
        List list = (List) data;
        this.owner.progressDialog.dismiss();
        TabsFragment.LogsRestoredListener callback = this.owner.callback;
        if (callback != null) {
            callback.onLogsRestored(list);
        }
        // For example, a restore of three items shows the total_items text followed by 3. The
        // count includes items whose insert failed.
        new AlertDialogBuilder((AppCompatActivity) this.owner.getActivity())
                .show(this.owner.getString(R.string.call_log_restored),
                        this.owner.getString(R.string.call_log_restore_file) + this.entry.name,
                        this.owner.getString(R.string.total_items) + list.size());
    }

    @Override
    public void onError(Throwable e) {
        this.owner.progressDialog.dismiss();
        Toast.makeText(this.owner.context, e.getMessage(), Toast.LENGTH_LONG).show();
    }
}
