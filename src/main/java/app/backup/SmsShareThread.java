/*
 * Builds and writes the SMS XML on a worker thread, then prepares a SEND intent carrying the
 * file's FileProvider URI and share text and posts it to the callback on the main thread instead
 * of starting it. A write failure or empty XML is posted to callback.onError.
 */
package app.backup;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import callback.DataCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class SmsShareThread extends Thread {
    public final SmsBackupManager manager;
    public final ArrayList messages;
    public final DataCallback callback;

    public SmsShareThread(SmsBackupManager manager, ArrayList sms, DataCallback callback) {
        this.manager = manager;
        this.messages = sms;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String xml = this.manager.buildXml(messages);
            if (xml == null) {
                // Caught by the IOException handler below, so callback.onError reports an empty
                // result.
                throw new IOException("No data");
            }
            File dest = SmsBackupManager.writeBackupFile(this.manager, xml);
            // The authority is the package name plus ".provider", as in ShareFilesTask; the
            // written file must lie under a path that provider exposes, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(manager.context,
                    manager.context.getPackageName() + ".provider"
                    , new File(dest.getAbsolutePath()));

            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("*/*");
            shareIntent.putExtra(Intent.EXTRA_TEXT, manager.context.getResources().getString(R.string.share_sms_text)
                    + manager.context.getString(R.string.share_text)
                    + manager.context.getPackageName());
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);


            // The callback is called through the main-thread handler, so it can start the chooser
            // or touch views.
            this.manager.handler.post(() -> callback.onSuccess(shareIntent));

        } catch (IOException e) {
            this.manager.handler.post(() -> callback.onError(e));
        }
    }
}
