/*
 * Writes each contact's vCard into one timestamped .vcf file and reports progress and results
 * through the owner's main-thread handler. The folder is built from the "backup_path" preference
 * in the same way as CallLogManager.writeToFile, with internal storage used when external storage
 * is not mounted. owner.backupPath is set before any data is written. After the contact loop it
 * posts dismissal and, for "phone", ContactExportDoneTask; for "online" it builds a share intent
 * for the finished file and hands it to the callback.
 */
package app.backup;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.TimeZone;

import app.contacts.ui.ContactBackupFragment;
import app.util.AppUtils;
import callback.DataCallback;

public final class ContactExportTask implements Runnable {
    public final ContactBackupJob owner;
    public final int count;
    public final DataCallback callback;

    public ContactExportTask(ContactBackupJob owner, int count, DataCallback callback) {
        this.owner = owner;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public final void run() {

        FileOutputStream fos;
        String localBackupDir;
        File local;
        AssetFileDescriptor fd;
        Cursor cur;
        InputStream in;
        ByteArrayOutputStream os;
        byte[] buffer;
        // The copy buffer is 1 KiB, so a larger vCard is read in several passes.
        final int DEFAULT_BUFFER_SIZE = 1024;
        int totalContacts;

        fos = null;
        cur = null;
        // The directory is the external root plus the preference value (by default "/", the
        // Downloads folder, "/" and app_name), then "/" and the contacts folder resource.
        StringBuilder sb = AppUtils.newBuilder(Environment.getExternalStorageDirectory().getPath());
        SharedPreferences preferences = owner.context.getSharedPreferences("PathStatus", Context.MODE_PRIVATE);
        StringBuilder sb2 = new StringBuilder();
        AppUtils.append(sb2, "/");
        sb2.append(Environment.DIRECTORY_DOWNLOADS);
        sb2.append("/");
        sb2.append(owner.context.getResources().getString(R.string.app_name));
        sb.append(preferences.getString("backup_path", sb2.toString()));
        sb.append("/");
        localBackupDir = AppUtils.appendString(owner.context, R.string.folder_contacts, sb);
        // With external storage unmounted, the preference path is dropped and the file goes into
        // the app's internal files directory.
        if (Environment.getExternalStorageState().equals("mounted")) {
            File backupDir = new File(localBackupDir);
            if (!backupDir.exists()) {
                backupDir.mkdirs();
            }
            localBackupDir = backupDir.toString();
        } else {
            localBackupDir = owner.context.getFilesDir().getAbsolutePath();
        }

        StringBuilder stringBuilder = AppUtils.newBuilder(localBackupDir);
        stringBuilder.append(File.separator);
        stringBuilder.append("contact_");
        // Epoch millis do not depend on the zone, so a file looks like contact_1700000000000.vcf.
        stringBuilder.append(Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis());
        stringBuilder.append(".vcf");
        String path = stringBuilder.toString();
        local = new File(path);
        local.getParentFile().mkdirs();
        // Recorded before any contact is read, so the done task shows this path even when some
        // contacts were skipped.
        owner.backupPath = local.getPath();

        try {
            fos = new FileOutputStream(local);

            cur = owner.context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            // Puts the cursor on the first row so that row and the loop index i advance together.
            // The advance itself happens in the finally block below.
            cur.moveToFirst();
            totalContacts = cur.getCount();

            // With zero contacts it returns before the "online" share step, so the callback is
            // never invoked. The finally block still closes the empty file and the cursor.
            if (totalContacts <=0 ) {
                Toast.makeText(owner.context, owner.context.getString(R.string.no_contacts_to_export), Toast.LENGTH_SHORT).show();
                // Nothing to export or share
                return;
            } else {
                // Copy the vCard Data to the outputstream.

                for (int i = 0; i < cur.getCount(); i ++) {

                    fd = null;
                    try {
                        // The lookup key selects one contact, and CONTENT_VCARD_URI returns that
                        // contact's vCard as a readable stream.
                        fd = owner.context.getApplicationContext().getContentResolver().openAssetFileDescriptor(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_VCARD_URI, cur.getString(cur.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY))), "r");

                        in = fd.createInputStream();
                        os = new ByteArrayOutputStream();

                        buffer = new byte[DEFAULT_BUFFER_SIZE];
                        while (true) {
                            // read returns -1 at end of stream and otherwise the number of bytes
                            // filled. A 2500-byte vCard takes reads of 1024, 1024 and 452.
                            int n = in.read(buffer);
                            if (n == -1) {
                                break;
                            } else {
                                os.write(buffer, 0, n);
                            }
                        }

                        byte[] contactsVcfData = os.toByteArray();
                        // Decoding to a String and encoding again both use the platform default
                        // charset, UTF-8 on Android.
                        fos.write(new String(contactsVcfData).getBytes());
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // A failed contact is skipped too. Closing the descriptor also closes
                        // the stream that reads it.
                        cur.moveToNext();
                        try {
                            if (fd != null) {
                                fd.close();
                            }
                        } catch (Exception e2) {
                        }
                    }

                    // The contact at index i reports i + 1, so three contacts send 1, 2 and 3.
                    // That reaches getCount(), which equals showProgress's maximum only when
                    // showProgress was given a list of the same size.
                    owner.handler.post(new ContactProgressTask(owner, i + 1));
                }

                // Closes the job's own dialog. ContactExportDoneTask separately closes the
                // fragment's dialog.
                owner.handler.post(new DismissDialogTask(owner));

                if (ContactBackupFragment.backupType.equals("phone")) {
                    owner.handler.post(new ContactExportDoneTask(owner, count));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Nothing is shared or reported as saved: the dialog closes and the error is shown.
            owner.handler.post(new DismissDialogTask(owner));
            // The error goes to the callback when one was given, and otherwise to the fragment's
            // error dialog. Both run on the main thread.
            if (callback != null) {
                owner.handler.post(() -> callback.onError(e));
            } else {
                owner.handler.post(() -> owner.fragment.showErrorDialog(e.getMessage()));
            }
            // Returning here skips the share step below. The finally block still runs first.
            return;
        } finally {
            // Runs on every exit from the try, including both returns.
            if (cur != null) {
                cur.close();
            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e2) {
            }
        }

        if (ContactBackupFragment.backupType.equals("online")) {
            // Runs after the finally block only when the file was written; a contact that failed
            // is left out of it.
            Uri backupFileUri = FileProvider.getUriForFile(owner.context, owner.context.getPackageName() + ".provider", new File(local.getAbsolutePath()));
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, owner.context.getString(R.string.share_text) + owner.context.getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_STREAM, backupFileUri);

            if (callback != null) {
                // Unlike the error path, onSuccess is called directly on the thread running this
                // task rather than posted to the handler.
                callback.onSuccess(shareIntent);
            }
        }
    }
}
