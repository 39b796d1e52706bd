/*
 * Main-thread step that ends a contact wipe. It closes the fragment's progress dialog if there is
 * one, hides search, shows the info text, a toast and a summary dialog. It then passes an empty
 * list to onContactsLoaded so no contacts are displayed. ContactDeleteTask posts it right after
 * DismissDialogTask.
 */
package app.backup;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import java.util.ArrayList;

import app.contacts.ui.ContactBackupFragment;
import dialog.AlertDialogBuilder;

public final class ContactBackupFinishTask implements Runnable {
    public final ContactBackupJob owner;

    public ContactBackupFinishTask(ContactBackupJob owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ContactBackupFragment fragment = this.owner.host.fragment;

        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }

        fragment.searchMenuItem.setVisible(false);
        fragment.text_info.setVisibility(View.VISIBLE);
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.contacts_deleted), Toast.LENGTH_LONG).show();
        new AlertDialogBuilder((AppCompatActivity) fragment.getActivity())
                .show(fragment.getString(R.string.delete_complete), fragment.getString(R.string.all_deleted), fragment.getString(R.string.total_items) + ContactBackupFragment.contacts.size());

        ArrayList contacts = new ArrayList();
        this.owner.host.onContactsLoaded(contacts);
    }
}
