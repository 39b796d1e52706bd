/*
 * Adapts DataCallback to the contact presenter. A result is cast to an ArrayList and passed to
 * onContactsLoaded; an error is only printed.
 */
package app.backup;

import java.util.ArrayList;

import callback.DataCallback;

public class ContactListCallback implements DataCallback {
    public final ContactBackupJob owner;

    public ContactListCallback(ContactBackupJob owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object obj) {
        // A result that is not an ArrayList throws ClassCastException here.
        ArrayList contacts = (ArrayList) obj;
        this.owner.host.onContactsLoaded(contacts);
    }

    @Override
    public void onError(Throwable th) {
        th.printStackTrace();
    }
}
