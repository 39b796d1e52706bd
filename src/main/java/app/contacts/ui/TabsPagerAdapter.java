/*
 * Supplies the two pages of the tabs pager. Each fragment is created lazily and cached, so
 * repeated createFragment calls for a position return the same instance. Position 0 is a
 * ContactBackupFragment and any other position a ContactsListFragment, and both receive the shared
 * tabListener.
 */
package app.contacts.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class TabsPagerAdapter extends FragmentStateAdapter {
    public ContactsListFragment logsFragment = null;
    public ContactBackupFragment contactsFragment = null;

    public class FragmentHolder implements TabsFragment.TabsCallback {
        // Lets the child fragments reach the adapter that created them.
        public final TabsPagerAdapter outer = TabsPagerAdapter.this;
    }

    /**
     * One holder shared by both pages. ContactsListFragment reloads after a viewer result only
     * when this is non-null.
     */
    public final TabsFragment.TabsCallback tabListener = new TabsPagerAdapter.FragmentHolder();

    public TabsPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    @NonNull
    public Fragment createFragment(int i) {
        if (i == 0) {
            if (contactsFragment == null) {
                ContactBackupFragment contactBackupFragment = new ContactBackupFragment();
                contactsFragment = contactBackupFragment;
                contactBackupFragment.callback = tabListener;
            }
            return contactsFragment;
        }
        if (logsFragment == null) {
            ContactsListFragment contactsListFragment = new ContactsListFragment();
            logsFragment = contactsListFragment;
            // Built off screen: its menu stays hidden until the pager selects it.
            contactsListFragment.setMenuVisibility(false);
            contactsListFragment.tabListener = tabListener;
        }
        return logsFragment;
    }

    @Override
    public int getItemCount() {
        // Fixed at two, matching the two branches of createFragment and the titles in
        // TabTitleBinder.
        return 2;
    }
}
