/*
 * Opens a stored vCard backup in an external viewer. The file path becomes a content Uri through
 * the app's FileProvider, which is sent with ACTION_VIEW and the vCard MIME type. The activity is
 * launched for a result, so the list fragment can reload afterwards.
 */
package app.contacts.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import dialogs.ContactsRestoreDialog;
import model.BackupFile;
import analytics.Analytics;

public final class VcardShareAction implements ContactsRestoreDialog.OnRestoreListener {
    public final ContactsListFragment fragment;
    public final BackupFile contact;

    public VcardShareAction(ContactsListFragment fragment, BackupFile contact) {
        this.fragment = fragment;
        this.contact = contact;
    }

    @Override
    public final void onRestore() {
        ContactsListFragment fragment = this.fragment;
        BackupFile contact = this.contact;
        File file = new File(contact.path);
        // The authority is the package name plus ".provider". It must match a provider the app
        // declares, or getUriForFile fails.
        Uri uriForFile = FileProvider.getUriForFile(fragment.context,
                fragment.context.getApplicationContext().getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the viewer read the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uriForFile, "text/x-vcard");
        Analytics.onExternalLaunch();
        // Request code 1002 is matched in ContactsListFragment.onActivityResult, which then
        // schedules a DelayedReloadTask.
        fragment.startActivityForResult(intent, 1002);
    }
}
