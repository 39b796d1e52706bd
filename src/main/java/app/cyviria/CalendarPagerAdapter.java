package app.cyviria;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Position 0 is CalendarListFragment and every other position is CyviRiaFragment. Each one is
 * created once and then reused by later createFragment calls.
 */
public class CalendarPagerAdapter extends FragmentStateAdapter {
    public CalendarListFragment calendarFragment = null;
    public CyviRiaFragment backupFragment = null;
    // Joins the pages: after a backup the files list reloads, after a restore the events list.
    public final CyviRiaFragment.TabPages tabListener = new CyviRiaFragment.TabPages();

    public CalendarPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            if (calendarFragment == null) {
                calendarFragment = new CalendarListFragment();
                calendarFragment.pendingCallback = tabListener;
                tabListener.eventsPage = calendarFragment;
            }
            return calendarFragment;
        }


        if (backupFragment == null) {
            backupFragment = new CyviRiaFragment();
            backupFragment.tabListener = tabListener;
            // Built off screen: its menu stays hidden until the pager selects it.
            backupFragment.setMenuVisibility(false);
            tabListener.refreshable = backupFragment;
        }


        return backupFragment;
    }

    @Override
    public int getItemCount() {
        // Must stay in step with the two branches in createFragment.
        return 2;
    }
}
