/*
 * Supplies two ViewPager2 pages: position 0 is a BackupListFragment and every other position is a
 * CallLogFragment. Each fragment is created once, cached in a field and returned again on later
 * requests.
 */
package app.backup2;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class BackupPagerAdapter extends FragmentStateAdapter {

    public BackupListFragment callsFragment = null;
    public CallLogFragment filesFragment = null;

    /**
     * Handed to both pages, so they report to one listener built around this adapter.
     */
    public final TabsFragment.LogsRestoredListener fragmentListener = new TabsFragment.PageListener(this);

    public BackupPagerAdapter(@NonNull FragmentManager fragmentManager,
                              @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            if (callsFragment == null) {
                callsFragment = new BackupListFragment();
                callsFragment.pageListener = fragmentListener;

            }
            return callsFragment;
        }
        else {
            if (filesFragment == null) {
                filesFragment = new CallLogFragment();
                filesFragment.callback = fragmentListener;
                // Built off screen: its menu stays hidden until the pager selects it.
                filesFragment.setMenuVisibility(false);
            }
            return filesFragment;
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at two pages, matching the two branches of createFragment.
        return 2;
    }
}
