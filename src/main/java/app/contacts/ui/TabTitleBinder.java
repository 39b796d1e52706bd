/*
 * Names the tabs for TabLayoutMediator. Position 0 gets the title_backups string, and any other
 * position gets title_log, matching the two pages of TabsPagerAdapter.
 */
package app.contacts.ui;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

public final class TabTitleBinder implements TabLayoutMediator.TabConfigurationStrategy {
    public final TabsFragment owner;

    public TabTitleBinder(TabsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        tab.setText(owner.getString(i == 0 ? R.string.title_backups : R.string.title_log));
    }
}
