package app.cyviria;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Position 0 is BackupFragment and every other position is CyviRiaFragment. Each one is
 * created once and then reused by later createFragment calls.
 */
public class CalendarPagerAdapter extends FragmentStateAdapter {
    public BackupFragment calendarFragment = null;
    public CyviRiaFragment backupFragment = null;
    public final CalendarTabsFragment.TabCallback tabListener = new CalendarTabsFragment.TabCallback() {

    };

    public CalendarPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            if (calendarFragment == null) {
                calendarFragment = new BackupFragment();
                calendarFragment.pendingCallback = tabListener;
            }
            return calendarFragment;
        }


        if (backupFragment == null) {
            backupFragment = new CyviRiaFragment();
            backupFragment.tabListener = tabListener;
        }


        return backupFragment;
    }

    @Override
    public int getItemCount() {
        // Must stay in step with the two branches in createFragment.
        return 2;
    }
}
