/*
 * Runs when the user confirms the notice shown after saved APKs are deleted, and chooses what
 * follows from the fragment's title.
 */
package app.list;

import androidx.appcompat.app.AppCompatActivity;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import analytics.Analytics;
import dialog.AlertDialogBuilder;

public final class DeleteNoticeConfirmListener implements AlertDialogBuilder.ConfirmListener {
    /**
     * Kept so that the fragment's title and activity are read at the moment of confirmation.
     */
    public final AppBackupFragment fragment;

    public DeleteNoticeConfirmListener(AppBackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        // AppBackupFragment sets title from apps_delete_title in onCreateView, so the first branch
        // is the one taken unless the title is changed later.
        AppBackupFragment selectFragment = this.fragment;
        // Only a title equal to this resource string logs the screen; any other title asks the
        // premium SDK to open its screen for a result (not part of this build).
        if (selectFragment.title.equals(selectFragment.getString(R.string.apps_delete_title))) {
            Analytics.onPageChanged(selectFragment.getActivity());
        } else {
            // The host must be an AppCompatActivity or this cast throws; the result returns under
            // request code 555.
            Analytics.openForResult((AppCompatActivity) selectFragment.getActivity(), 555);
        }
    }
}
