/*
 * Runs on the main thread after an SMS export is written: it closes the progress dialog and, only
 * when the backup type is "phone", shows a completion dialog with the saved path and item count,
 * then reloads the backup files list if that tab is bound.
 */
package app.backup;

import androidx.appcompat.app.AppCompatActivity;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import java.util.ArrayList;

import host.BackupHost;
import app.restore.sms.BackupFilesFragment;
import app.restore.sms.BackupTabsFragment;
import app.restore.sms.SmsPagerAdapter;
import app.restore.sms.BackupFragment;
import dialog.AlertDialogBuilder;

public final class BackupCompleteTask implements Runnable {
  public final SmsExportThread task;
  public final ArrayList files;

  public BackupCompleteTask(SmsExportThread task, ArrayList files) {
    this.task = task;
    this.files = files;
  }


  public final void run() {
    BackupHost host = task.manager.host;
    String path =                task.manager.lastBackupPath;
    // The count is the size of the list passed in; SmsExportThread passes its message list, so
    // this is the number of messages exported.
    int amount=files.size();
    BackupFragment frag = host.fragment;
    frag. progressDialog.dismiss();
    if(BackupFragment.backupType.equals("phone")){
        new AlertDialogBuilder((AppCompatActivity)frag.getActivity()).show(frag.getString(R.string.backup_complete),
                frag.getString(R.string.saved_to) + path,
                frag.getString(R.string.total_items) + amount);


        BackupTabsFragment.TabCallback callback = frag.tabCallback;
        if (callback != null) {
            BackupFilesFragment filesFrag = ((SmsPagerAdapter.FragmentBinding) callback).owner.filesFragment;
            if (filesFrag != null)
                filesFrag.loadBackupFiles();
        }

    }

  }
}
