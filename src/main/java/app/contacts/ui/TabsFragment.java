/*
 * Hosts a two-tab ViewPager2 and its TabLayout and wires them together once the view exists.
 * onCreateView only inflates the layout and looks up the views. onViewCreated then builds the
 * TabsPagerAdapter, attaches it, reports page changes to analytics, and binds the tab titles
 * through TabLayoutMediator.
 */
package app.contacts.ui;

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

public class TabsFragment extends Fragment {
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public TabsPagerAdapter pagerAdapter;

    public interface TabsCallback {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_tabs, viewGroup, false);
        viewPager = (ViewPager2) inflate.findViewById(R.id.sms_pager);
        tabLayout = (TabLayout) inflate.findViewById(R.id.sms_tabs);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The child fragment manager and this fragment's own lifecycle tie the pages to this
        // fragment rather than to the activity.
        pagerAdapter = new TabsPagerAdapter(getChildFragmentManager(), getLifecycle());
        // Keeps one page on each side alive, so with two pages both stay created when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                FragmentActivity activity = getActivity();
                // Analytics fires only when the host is a BR_MainActivity whose ready flag is set.
                // Selections made while ready is false are not reported.
                if (activity instanceof BR_MainActivity && ((BR_MainActivity) activity).ready) {
                    Analytics.onPageChanged(getActivity());
                }
            }
        });
        // attach must follow setAdapter, because the mediator reads the pager's adapter to create
        // the tabs and throws if there is none.
        new TabLayoutMediator(tabLayout, viewPager, new TabTitleBinder(this)).attach();
    }
}
