/*
 * Supplies tab titles to a TabLayoutMediator on the calendar screen.
 */
package app.cyviria;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

/**
 * Titles the calendar tabs: the device's events first, then the backup files.
 */
public final class TabTitleProvider implements TabLayoutMediator.TabConfigurationStrategy {
    public final CalendarTabsFragment owner;

    public TabTitleProvider(CalendarTabsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Every position other than 0 gets the backup-files title, so the pager's page order must
        // match: events at 0, files at 1.
        tab.setText(owner.getString(position == 0 ? R.string.tab_calendar_events : R.string.tab_backup_files));
    }
}
