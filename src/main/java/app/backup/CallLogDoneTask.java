/*
 * Runs on the main thread after a call-log export, since CallLogExportThread posts it through the
 * manager's main-looper handler. It closes the fragment's progress dialog. Only when the selected
 * source is "phone" does it show a completion dialog with the saved path and item count and ask
 * the files tab to reload its list. The path comes from the manager field that writeToFile fills
 * in before this task is posted.
 */
package app.backup;

import androidx.appcompat.app.AppCompatActivity;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import java.util.ArrayList;

import app.backup2.BackupListFragment;
import app.backup2.CallLogFragment;
import app.backup2.TabsFragment;
import dialog.AlertDialogBuilder;
import presenter.CallLogHost;

public final class CallLogDoneTask implements Runnable {
    public final CallLogExportThread task;
    public final ArrayList calls;

    public CallLogDoneTask(CallLogExportThread task, ArrayList calls) {
        this.task = task;
        this.calls = calls;
    }

    @Override
    public final void run() {
        CallLogManager mgr = task.manager;
        CallLogHost host = mgr.host;
        // filePath is set only by writeToFile, and that write is skipped when buildXml returned
        // null. In that case this holds whatever an earlier write through the same manager stored,
        // or null.
        String backupPath = mgr.filePath;
        // The count is the size of the list handed to the export, not a number read back from the
        // written file.
        int count = calls.size();
        BackupListFragment bl = host.fragment;
        bl.progressDialog.dismiss();
        if (BackupListFragment.selectedSource.equals("phone")) {
            new AlertDialogBuilder((AppCompatActivity) bl.getActivity())
                    .show(bl.getString(R.string.backup_complete), bl.getString(R.string.saved_to) + backupPath, bl.getString(R.string.total_items) + count);

            if (bl.pageListener != null) {
                // The cast requires the listener to be a TabsFragment.PageListener. The null check
                // below skips the reload when its owner has no files fragment.
                CallLogFragment callLogFragment = ((TabsFragment.PageListener) bl.pageListener).owner.filesFragment;
                if (callLogFragment != null) {
                    callLogFragment.loadLogs();
                }
            }
        }
    }
}
