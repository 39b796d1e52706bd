/*
 * Builds the call-log XML on a background thread and writes it to a file. The file is wrapped in a
 * FileProvider content URI under the "<package>.provider" authority, and an ACTION_SEND intent
 * carrying it is posted to the callback's onSuccess on the main thread. A null XML is turned into
 * a "No data" exception. That exception and any other failure are posted to onError, also on the
 * main thread.
 */
package app.backup;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import java.io.File;
import java.util.ArrayList;

import callback.DataCallback;

public class CallLogShareThread extends Thread {
    public final CallLogManager manager;
    public final ArrayList calls;
    public final DataCallback callback;

    public CallLogShareThread(CallLogManager mgr, ArrayList calls, DataCallback callback) {
        this.manager = mgr;
        this.calls = calls;
        this.callback = callback;
    }

    @Override
    public void run() {
        super.run();
        try {
            String xml = manager.buildXml(calls);
            if (xml != null) {
                File file = CallLogManager.writeToFile(manager, manager.buildXml(calls));
                // getUriForFile throws IllegalArgumentException when the file is not under a path
                // configured for that authority, and the catch then routes the error to onError.
                Uri backupFileUri = FileProvider.getUriForFile(manager.context, manager.context.getPackageName() + ".provider", new File(file.getAbsolutePath()));

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // The wildcard type lets any app that accepts a send intent appear in the chooser.
                shareIntent.setType("*/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, manager.context.getPackageName() + manager.context.getString(R.string.share_text) + manager.context.getString(R.string.app_name));
                shareIntent.putExtra(Intent.EXTRA_STREAM, backupFileUri);

                manager.handler.post(() -> callback.onSuccess(shareIntent));
                return;
            }

            // Reached only when buildXml returned null, so the empty case goes through the same
            // onError path as any other failure.
            throw new RuntimeException("No data");
        } catch (Exception e) {
            manager.handler.post(() -> callback.onError(e));
        }
    }
}
