/*
 * Maps each menu id to a freshly created fragment. The listener puts that fragment in the main
 * container only when the activity's autoNavigate flag is set. It reports a page change unless
 * returnToHome is set, and every handled selection clears that flag.
 */
package wa;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_MainActivity;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import analytics.Analytics;

/**
 * Bottom navigation of the main screen: each item puts its screen in the main container.
 */
public class BottomNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final BR_MainActivity activity;

    public BottomNavigationListener(BR_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment screen;
        int id = item.getItemId();
        if (id == R.id.item1) {
            screen = new app.contacts.ui.TabsFragment();
        } else if (id == R.id.item2) {
            screen = new app.restore.sms.BackupTabsFragment();
        } else if (id == R.id.item3) {
            screen = new app.backup2.TabsFragment();
        } else if (id == R.id.item4) {
            screen = new app.cyviria.CalendarTabsFragment();
        } else if (id == R.id.item5) {
            screen = new app.list.MainFragment();
        } else {
            // Returning false for an unknown id leaves the item unselected and touches neither the
            // container, the analytics nor returnToHome.
            return false;
        }
        // When autoNavigate is false, the item still shows as selected but the container keeps its
        // current screen.
        if (activity.autoNavigate) {
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.activity_main_layout_main_container, screen).commit();
        }
        // A switch made by back to the home tab is not a page change of the user's.
        if (!activity.returnToHome) {
            Analytics.onPageChanged(activity);
        }
        // Reset after every handled selection, so only the one selection made right after the flag
        // was set skips analytics.
        activity.returnToHome = false;
        return true;
    }
}
