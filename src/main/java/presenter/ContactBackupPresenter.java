/*
 * Loads and shows the phone's contacts for the contacts tab. refresh reads them on a new thread
 * and posts either the list or the error through the job's handler to a ContactListCallback.
 * readContacts makes one query for all contacts plus one more per contact for its numbers.
 * importVcard hands a vCard file to another app instead.
 */
package presenter;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import analytics.Analytics;
import app.backup.ContactBackupJob;
import app.backup.ContactListCallback;
import app.contacts.ui.ContactBackupFragment;
import app.contacts.ui.UnfilteredPhoneChoiceListener;
import app.ui.list.MultiLineAdapter;
import model.ContactItem;

/**
 * Presenter of the contacts tab: reads the phone's contacts off the main thread and shows them in
 * the fragment's list. It owns the job that the backup and delete tasks share.
 */
public class ContactBackupPresenter {
    public final Activity activity;
    public final ContactBackupFragment fragment;
    public final ContactBackupJob job;

    public ContactBackupPresenter(Activity activity, ContactBackupFragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        // The job receives this presenter, so it is built last, after activity and fragment are
        // set.
        this.job = new ContactBackupJob(activity, fragment, this);
    }

    // Reads every contact on a worker thread; the list reaches onContactsLoaded on the main thread.
    public void refresh() {
        // The callback and resolver are obtained on the calling thread, before the worker starts.
        final ContactListCallback callback = new ContactListCallback(job);
        final ContentResolver resolver = activity.getContentResolver();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final ArrayList<ContactItem> contacts = readContacts(resolver);
                    // Posted through the job's handler, so the callback runs on that handler's
                    // thread rather than on the worker.
                    job.handler.post(() -> callback.onSuccess(contacts));
                } catch (RuntimeException e) {
                    job.handler.post(() -> callback.onError(e));
                }
            }
        }).start();
    }

    // Every contact by name, each with its phone numbers.
    public static ArrayList<ContactItem> readContacts(ContentResolver resolver) {
        ArrayList<ContactItem> contacts = new ArrayList<>();
        // Sorted by display name. Columns are read by position, so the projection order of id,
        // lookup key and name must stay as it is.
        try (Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts._ID,
                ContactsContract.Contacts.LOOKUP_KEY, ContactsContract.Contacts.DISPLAY_NAME}, null, null, ContactsContract.Contacts.DISPLAY_NAME)) {
            // A null cursor ends the loop at once and gives an empty list.
            while (cursor != null && cursor.moveToNext()) {
                ContactItem item = new ContactItem();
                item.lookupKey = cursor.getString(1);
                // A contact without a name gets an empty string instead of null.
                item.name = cursor.isNull(2) ? "" : cursor.getString(2);
                // One phone query per contact, matched on the contact's _ID; for example, 200
                // contacts make 201 queries in all.
                try (Cursor phones = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{cursor.getString(0)}, null)) {
                    while (phones != null && phones.moveToNext()) {
                        item.phoneNumbers.add(phones.getString(0));
                    }
                }
                contacts.add(item);
            }
        }
        return contacts;
    }

    // Shows the contacts in the fragment's list; an empty list shows the info text instead.
    public void onContactsLoaded(ArrayList<ContactItem> contacts) {
        // Also stored in the static field, so other code sees the same list the adapter shows.
        ContactBackupFragment.contacts = contacts;
        fragment.adapter = new MultiLineAdapter(activity, contacts);
        fragment.adapter.listener = new UnfilteredPhoneChoiceListener(fragment);
        fragment.contactsRecyclerView.setAdapter(fragment.adapter);
        // The dialog may not exist when loading was started without one, so it is checked for
        // null.
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }
        // With no contacts the info text shows and the search item hides; otherwise it is the
        // reverse.
        fragment.text_info.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
        if (fragment.searchMenuItem != null) {
            fragment.searchMenuItem.setVisible(!contacts.isEmpty());
        }
    }

    // Hands a vCard file to the phone's contacts app, which imports it.
    public void importVcard(String path) {
        // The authority is the package name plus ".provider", which must match the FileProvider
        // declared in the manifest.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "text/x-vcard");
        // Grants the receiving app read access to this one content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Analytics.onExternalLaunch();
        activity.startActivity(intent);
    }
}
