/*
 * Opens the details screen for a row of a search-filtered SMS list, looking up the address in the
 * filtered list it was given.
 */
package app.restore.sms;

import android.content.Intent;
import android.view.View;

import app.ui.list.CheckableExpandableAdapter;
import model.SmsMessage;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_SmsDetailsActivity;

import java.util.ArrayList;

public class FilteredSmsOpenListener implements CheckableExpandableAdapter.RowClickCallback {
    public final BackupFragment outer;
    /**
     * Holds the SmsMessage list the filtered adapter was built from. Row positions refer to this
     * list, not to BackupFragment.smsList. For example, if 2 of 10 messages match, row 1 opens the
     * second match.
     */
    public final ArrayList filteredList;

    public FilteredSmsOpenListener(BackupFragment outer, ArrayList list) {
        this.outer = outer;
        this.filteredList = list;
    }

    @Override
    public void onItemClick(View view, int rowPosition) {
        Intent intent = new Intent(outer.getActivity(), BR_SmsDetailsActivity.class);
        intent.putExtra("address", ((SmsMessage) filteredList.get(rowPosition)).address);
        outer.startActivity(intent);
    }
}
