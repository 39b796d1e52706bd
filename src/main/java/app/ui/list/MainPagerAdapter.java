/*
 * Supplies the pages of a tabbed pager. Position 0 gives listFragment and every other position
 * gives savedFragment, with titles taken from string resources.
 */
package app.ui.list;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.list.AppBackupFragment;
import app.list.AppListFragment;

import com.google.android.material.tabs.TabLayout;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
    public int pageCount;
    /**
     * Both fragments are made once, together with the adapter, so getItem returns the same
     * instances on every call.
     */
    public AppListFragment listFragment = new AppListFragment();
    public AppBackupFragment savedFragment = new AppBackupFragment();
    public Context context;

    public MainPagerAdapter(FragmentManager fm, int pageCount, TabLayout tabs, Context context) {
        super(fm);
        this.pageCount = pageCount;
        this.context = context;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return listFragment;
        } else {
            return savedFragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return context.getString(R.string.apps_tab_installed);
        } else if (position == 1) {
            return context.getString(R.string.apps_tab_saved);
        }
        // Positions other than 0 and 1 get an empty title.
        return "";
    }
}
