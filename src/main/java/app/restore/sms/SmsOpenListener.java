/*
 * Opens the details screen for a row of the full SMS list, looking up the address by position in
 * the static BackupFragment.smsList.
 */
package app.restore.sms;

import android.content.Intent;
import android.view.View;

import app.ui.list.CheckableExpandableAdapter;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_SmsDetailsActivity;

public class SmsOpenListener implements CheckableExpandableAdapter.RowClickCallback {
    public final BackupFragment outer;

    public SmsOpenListener(BackupFragment outer) {
        this.outer = outer;
    }

    @Override
    public void onItemClick(View view, int rowPosition) {
        Intent intent = new Intent(outer.getActivity(), BR_SmsDetailsActivity.class);
        // Reads smsList at click time, so positions are valid only for an adapter built over that
        // same list, not over a filtered one.
        intent.putExtra("address", BackupFragment.smsList.get(rowPosition).address);
        outer.startActivity(intent);
    }
}
