/*
 * On a worker thread, builds the XML backup, writes it with writeBackup and wraps the file in a
 * send intent whose stream is a FileProvider content URI. Exactly one of the listener's onSuccess
 * or onError then runs, posted to the main looper.
 */
package app.backup;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import java.io.File;
import java.util.ArrayList;

import callback.DataCallback;

public class ShareThread extends Thread {

    public final CalendarExporter exporter;
    public final ArrayList calendars;
    public final DataCallback listener;

    public ShareThread(CalendarExporter exporter, ArrayList calendars, DataCallback listener) {
        super();
        this.exporter = exporter;
        this.calendars = calendars;
        this.listener = listener;
    }

    @Override
    public void run() {
        super.run();
       
        try {
            String xml = CalendarExporter.buildXml(this.exporter, this.calendars);
            File file = CalendarExporter.writeBackup(this.exporter, xml);
            File newFile = new File(file.getAbsolutePath());
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared for the app. If it does not, getUriForFile throws IllegalArgumentException
            // and onError runs.
            Uri fileUri = FileProvider.getUriForFile(exporter.context, exporter.context.getPackageName() + ".provider", newFile);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // The wildcard type lets any app that accepts a send intent receive the file.
            shareIntent.setType("*/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, exporter.context.getPackageName() + exporter.context.getString(R.string.share_text) + exporter.context.getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            this.exporter.handler.post(() -> listener.onSuccess(shareIntent));
        } catch(Exception ex) {
            this.exporter.handler.post(() -> listener.onError(ex));
        }
    }
}
