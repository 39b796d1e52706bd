/*
 * Forwards a tap on a contact card to the fragment's phone-number dialog, whose position indexes
 * whichever list the current adapter holds.
 */
package app.contacts.ui;

import android.view.View;

import app.ui.list.MultiLineAdapter;

public class PhoneChoiceListener implements MultiLineAdapter.CardClickListener {
    public final ContactBackupFragment fragment;

    public PhoneChoiceListener(ContactBackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        fragment.showPhoneNumberDialog(position);
    }
}
