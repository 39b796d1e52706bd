/*
 * Deletes every contact by lookup key on whatever thread runs it. It then posts DismissDialogTask
 * and ContactBackupFinishTask to the main thread, in that order. A contact whose delete throws is
 * skipped and the loop moves on.
 */
package app.backup;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

public final class ContactDeleteTask implements Runnable {
    public final ContactBackupJob owner;

    public ContactDeleteTask(ContactBackupJob owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Cursor c = owner.context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        ContentResolver cr = owner.context.getContentResolver();

        while (c.moveToNext()) {
            try {
                String lookupKey = c.getString(c.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
                // Deleting through CONTENT_LOOKUP_URI removes the aggregated contact along with
                // the raw contacts that make it up.
                Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey);
                cr.delete(uri, null, null);
            } catch (Exception e) {
                System.out.println(e.getStackTrace());
            }
        }
        c.close();

        // Two different dialogs are closed: this task closes the job's own dialog, and the next
        // one closes the fragment's.
        owner.handler.post(new DismissDialogTask(owner));
        owner.handler.post(new ContactBackupFinishTask(owner));
    }
}
