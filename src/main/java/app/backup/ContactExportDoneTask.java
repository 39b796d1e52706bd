/*
 * Main-thread finish step after a contact export. It closes the fragment's progress dialog, asks
 * the contacts list tab to reload its backups and, for a "phone" backup, shows the saved path and
 * item count. The count is the value ContactExportTask was constructed with, not a number of
 * contacts written.
 */
package app.backup;

import androidx.appcompat.app.AppCompatActivity;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import app.contacts.ui.ContactBackupFragment;
import app.contacts.ui.ContactsListFragment;
import app.contacts.ui.TabsPagerAdapter;
import dialog.AlertDialogBuilder;
import presenter.ContactBackupPresenter;

public final class ContactExportDoneTask implements Runnable {
    public final ContactBackupJob owner;
    public final int count;

    public ContactExportDoneTask(ContactBackupJob owner, int count) {
        this.owner = owner;
        this.count = count;
    }

    @Override
    public final void run() {
        ContactBackupPresenter host = owner.host;
        String backupPath = owner.backupPath;
        ContactBackupFragment fragment = host.fragment;

        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        if (fragment.callback != null) {
            // The cast requires the callback to be a TabsPagerAdapter.FragmentHolder. The reload
            // is skipped when its logsFragment is null.
            ContactsListFragment listFragment = ((TabsPagerAdapter.FragmentHolder) fragment.callback).outer.logsFragment;
            if (listFragment != null) {
                listFragment.loadBackups();
            }
        }
        // ContactExportTask posts this task only for "phone" backups, so this check repeats that
        // condition.
        if (ContactBackupFragment.backupType.equals("phone")) {
            new AlertDialogBuilder((AppCompatActivity) fragment.getActivity())
                    .show(fragment.getString(R.string.backup_complete), fragment.getString(R.string.saved_to) + backupPath, fragment.getString(R.string.total_items) + count);
        }
    }
}
