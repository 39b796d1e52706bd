/*
 * Receives the Uri chosen in the vCard picker and starts a ContactExportThread. The thread gets
 * the presenter's holder, the fragment context and a ContactsLoadCallback that adds the result to
 * the list.
 */
package app.contacts.ui;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import app.backup.BackupListHolder;
import app.backup.ContactExportThread;
import presenter.ContactsPresenter;

public final class VcardPickCallback implements ActivityResultCallback {
    public final ContactsListFragment owner;

    public VcardPickCallback(ContactsListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ContactsListFragment owner = this.owner;
        // The raw callback type delivers an Object. GetContent yields a Uri, or null if the user
        // backs out of the picker.
        Uri uri = (Uri) obj;
        ContactsPresenter presenter = owner.presenter;
        Context context = owner.context;
        ContactsLoadCallback callback = new ContactsLoadCallback(owner);
        BackupListHolder holder = (BackupListHolder) presenter.model;
        new ContactExportThread(holder, context, uri, callback).start();
    }
}
