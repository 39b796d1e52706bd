/*
 * Receives the result of a vCard import. The new BackupFile goes to the top of both the visible
 * adapter and the holder's full list. Errors other than NullPointerException show as a long toast.
 */
package app.contacts.ui;

import android.view.View;
import android.widget.Toast;

import app.backup.BackupListHolder;
import app.ui.list.FileListAdapter;
import callback.DataCallback;
import model.BackupFile;

public class ContactsLoadCallback implements DataCallback {
    public final ContactsListFragment fragment;

    public ContactsLoadCallback(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object obj) {
        BackupFile restoreFile = (BackupFile) obj;
        // Hidden because the list now has at least one entry.
        fragment.emptyView.setVisibility(View.GONE);
        FileListAdapter backupAdapter = fragment.adapter;
        backupAdapter.items.add(0, restoreFile);
        backupAdapter.notifyItemInserted(0);
        // Kept in the holder too, so that a later search still finds it.
        ((BackupListHolder) fragment.presenter.model).items.add(0, restoreFile);
    }

    @Override
    public void onError(Throwable error) {
        // A NullPointerException passes without any toast.
        if (!(error instanceof NullPointerException)) {
            Toast.makeText(fragment.context, error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
