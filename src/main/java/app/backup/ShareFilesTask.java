/*
 * Builds a share intent for the copied APKs: one file gives a SEND intent with a single stream
 * URI, more give SEND_MULTIPLE with a URI list, and none gives no intent. URIs come from the
 * FileProvider authority made of the package name plus ".provider", and the intent grants read
 * permission and opens in a chooser.
 */
package app.backup;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import callback.DataCallback;
import app.list.AppListFragment;
import analytics.Analytics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Runs on the main thread after ApkBackupTask. It shares the copied APKs only when
 * AppListFragment.backupMode is "online", and always reports results to the callback.
 */
public final class ShareFilesTask implements Runnable {
  public final ArrayList files;
  public final Context context;
  public final DataCallback callback;
  public final ArrayList results;

  public ShareFilesTask( ArrayList files, Context context, DataCallback callback, ArrayList results) {
    this.files = files;
    this.context = context;
    this.callback = callback;
    this.results = results;
  }

  
  public final void run() {
    if(AppListFragment.backupMode.equals("online")){
    Intent shareIntent = null;
    if (files.size() == 1) {
      shareIntent = new Intent("android.intent.action.SEND");
      // The file is wrapped again from its absolute path before the URI is built; getUriForFile
      // throws IllegalArgumentException if the path lies outside the provider's configured roots.
      shareIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(((File)files.get(0)).getAbsolutePath())));
    } else if (files.size() > 1) {
      shareIntent = new Intent("android.intent.action.SEND_MULTIPLE");
      ArrayList uris = new ArrayList();
      Iterator iterator = files.iterator();

      while(iterator.hasNext()) {
        File file = (File)iterator.next();
        uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(file.getAbsolutePath())));
      }

      shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
    }

    if (shareIntent != null) {
      shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      // The text joins package name, share text and app name with no separators between them.
      shareIntent.putExtra("android.intent.extra.TEXT", context.getPackageName() + context.getString(R.string.share_text) + context.getString(R.string.app_name));
      shareIntent.setType("*/*");
      Analytics.onExternalLaunch();
      context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_via)));
    }
    }

  // Called in every mode, even when nothing was shared. results has one entry per copied app.
  if (callback != null) {
      callback.onSuccess(results);
    }

  }
}
