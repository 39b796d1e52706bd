/*
 * Hosts the pager with the call log tab and the backup files tab. The pager is wired in
 * onViewCreated, with titles from TabTitleProvider via TabLayoutMediator, and page changes are
 * reported to Analytics. LogsRestoredListener is the hook a restore uses to refresh the calls tab.
 * PageListener implements it against the adapter's calls fragment.
 */
package app.backup2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_MainActivity;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import analytics.Analytics;
import rb.PermissionManager;

import java.util.List;

public class TabsFragment extends Fragment {
    public ViewPager2 pager;
    public TabLayout tabLayout;
    public BackupPagerAdapter pagerAdapter;

    public interface LogsRestoredListener {
        void onLogsRestored(List list);
    }

    /**
     * The pager's listener for both pages: after a restore the calls tab reloads the call log.
     */
    public static class PageListener implements LogsRestoredListener {
        public final BackupPagerAdapter owner;

        public PageListener(BackupPagerAdapter owner) {
            this.owner = owner;
        }

        @Override
        public void onLogsRestored(List list) {
            BackupListFragment calls = owner.callsFragment;
            // As in the calls tab's onStart: it loads only once its view exists and with permission.
            if (calls != null && calls.helper != null
                    && PermissionManager.getInstance().hasCallLogPermissions(calls.getContext())) {
                calls.showProgressDialog();
                calls.helper.manager.new LoadLogsTask(null).execute();
            }
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        var view = inflater.inflate(R.layout.activity_tabbed, container, false);

        pager = view.findViewById(R.id.pager);
        tabLayout = view.findViewById(R.id.tabs);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The adapter uses the child fragment manager, so the tab fragments belong to this
        // fragment.
        pagerAdapter = new BackupPagerAdapter(getChildFragmentManager(), getLifecycle());
        // With a limit of 1, the page next to the current one is also created and kept.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(pagerAdapter);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int pos) {
                super.onPageSelected(pos);
                FragmentActivity activity = getActivity();
                // Page changes are reported only inside the main activity once it is ready.
                if (activity instanceof BR_MainActivity && ((BR_MainActivity) activity).ready)
                    Analytics.onPageChanged(getActivity());
            }
        });
        // attach must come after setAdapter, because TabLayoutMediator needs the pager's adapter
        // when it attaches.
        new TabLayoutMediator(tabLayout, pager, new TabTitleProvider(this))
                .attach();
    }
}
