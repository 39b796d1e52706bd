/*
 * Supplies the two tab titles for the pager. Position 0 shows the call log title and any other
 * position shows the backup files title.
 */
package app.backup2;

import com.google.android.material.tabs.TabLayout;

import com.google.android.material.tabs.TabLayoutMediator;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

public final class TabTitleProvider implements TabLayoutMediator.TabConfigurationStrategy {
    public final TabsFragment owner;

    public TabTitleProvider(TabsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(this.owner.getString(position == 0 ? R.string.call_log_tab : R.string.tab_backup_files));
    }
}
