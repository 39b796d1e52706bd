/*
 * Requests contacts permission when the prompt's button is tapped. It first registers a
 * PermissionGrantedListener on the shared PermissionManager, so the listener is in place before
 * the request's result arrives.
 */
package app.contacts.ui;

import android.view.View;

import rb.PermissionManager;

public final class PermissionClickListener implements View.OnClickListener {
    public final ContactBackupFragment fragment;

    public PermissionClickListener(ContactBackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PermissionManager permissionManager = PermissionManager.getInstance();
        permissionManager.contactsGrantListener = new PermissionGrantedListener(fragment);
        permissionManager.contactsRequester.request();
    }
}
