/*
 * Names the tabs: position 0 gets the SMS title and every other position gets the backup files
 * title.
 */
package app.restore.sms;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

public final class TabTextProvider implements TabLayoutMediator.TabConfigurationStrategy {
	public final BackupTabsFragment owner;

	public TabTextProvider(BackupTabsFragment f) {
		owner = f;
	}

	@Override public final void onConfigureTab(TabLayout.Tab tab, int i) {
		// Any position other than 0 gets the second title, so a third tab would repeat it.
		tab.setText(owner.getString(i == 0 ? R.string.tab_sms : R.string.tab_backup_files));
	}
}
