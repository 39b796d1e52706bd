/*
 * Hosts a two-page ViewPager2 with a tab strip. onCreateView only inflates and finds the pager and
 * the tabs. onViewCreated then attaches a CalendarPagerAdapter, whose page 0 is the calendar list
 * and whose page 1 is the backup list. Each page change is reported to Analytics only when the
 * host activity is BR_MainActivity and its ready flag is set. Tab titles come from
 * TabTitleProvider through a TabLayoutMediator.
 */
package app.cyviria;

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
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_MainActivity;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import com.google.android.material.tabs.TabLayoutMediator;

import analytics.Analytics;

public class CalendarTabsFragment extends Fragment {
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public CalendarPagerAdapter pagerAdapter;

    /**
     * An empty marker type; CyviRiaFragment.TabPages implements it to carry the two pages'
     * Refreshable references.
     */
    public interface TabCallback {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_calendar_tabs, container, false);

        viewPager = v.findViewById(R.id.viewPager);
        tabLayout = v.findViewById(R.id.tabLayout);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagerAdapter = new CalendarPagerAdapter(getChildFragmentManager(), getLifecycle());
        // Keeps one neighbouring page alive. With only two pages, both stay created, so the backup
        // page can load its list before it is first shown.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                FragmentActivity fragmentActivity = getActivity();
                if (fragmentActivity instanceof BR_MainActivity) {
                    if (((BR_MainActivity) fragmentActivity).ready) {
                        Analytics.onPageChanged(getActivity());
                    }
                }
            }
        });
        // This must come after setAdapter, because the mediator reads the pager's adapter when
        // attach is called.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager, new TabTitleProvider(this));
        tabLayoutMediator.attach();
    }
}
