package app.restore.sms;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Two fixed tabs. Position 0 is BackupFragment and every other position is BackupFilesFragment.
 */
public class SmsPagerAdapter extends FragmentStateAdapter {

    public BackupFragment smsFragment = null;
    public BackupFilesFragment filesFragment = null;

    public SmsPagerAdapter(@NonNull FragmentManager fm, @NonNull Lifecycle lifecycle) {
        super(fm, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each fragment is built once and cached, with the shared callback attached before it is
        // returned.
        if (position == 0) {
            if (smsFragment == null) {
                smsFragment = new BackupFragment();
                smsFragment.tabCallback = listener;
            }
            return smsFragment;
        } else {
            if (filesFragment == null) {
                filesFragment = new BackupFilesFragment();
                filesFragment.tabCallback = listener;
                // Built off screen: its menu stays hidden until the pager selects it.
                filesFragment.setMenuVisibility(false);
            }
            return filesFragment;
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    /**
     * Field initializers run before the constructor body, so this is set before any createFragment
     * call.
     */
    public final BackupTabsFragment.TabCallback listener = new FragmentBinding();

    /**
     * The tab callback that the pages hold: through owner it reaches the other page.
     */
    public class FragmentBinding implements BackupTabsFragment.TabCallback {
        public final SmsPagerAdapter owner = SmsPagerAdapter.this;
    }
}
