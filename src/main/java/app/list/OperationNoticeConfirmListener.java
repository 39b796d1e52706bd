/*
 * Runs when the user confirms the notice after an operation on the installed-apps list, and
 * chooses what follows from that fragment's operationTitle.
 */
package app.list;

import androidx.appcompat.app.AppCompatActivity;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import analytics.Analytics;
import dialog.AlertDialogBuilder;

public final class OperationNoticeConfirmListener implements AlertDialogBuilder.ConfirmListener {
    /**
     * Kept so that operationTitle and the activity are read at the moment of confirmation.
     */
    public final AppListFragment fragment;

    public OperationNoticeConfirmListener(AppListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        // operationTitle is dereferenced, so it must be set before the notice is confirmed; a null
        // title throws NullPointerException.
        AppListFragment scanFragment = this.fragment;
        // Only a title equal to this resource string logs the screen; any other title asks the
        // premium SDK to open its screen for a result (not part of this build).
        if (scanFragment.operationTitle.equals(scanFragment.getString(R.string.UninstallDialogTitle))) {
            Analytics.onPageChanged(scanFragment.getActivity());
        } else {
            // The host must be an AppCompatActivity or this cast throws; the result returns under
            // request code 555.
            Analytics.openForResult((AppCompatActivity) scanFragment.getActivity(), 555);
        }
    }
}
