/*
 * Handles the list fragment's FAB: it records an external launch in analytics, then opens the
 * content picker for files of MIME type text/x-vcard.
 */
package app.contacts.ui;

import android.view.View;

import analytics.Analytics;

public final class ExportClickListener implements View.OnClickListener {
    public final ContactsListFragment fragment;

    public ExportClickListener(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Analytics.onExternalLaunch();
        fragment.contactsPicker.launch("text/x-vcard");
    }
}
