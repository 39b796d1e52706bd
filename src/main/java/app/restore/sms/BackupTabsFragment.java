/*
 * Hosts a ViewPager2 whose pages come from SmsPagerAdapter as child fragments, with tab titles
 * supplied by TabTextProvider. A page change is reported to Analytics only when the host is
 * BR_MainActivity and its ready flag is set.
 */
package app.restore.sms;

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

public class BackupTabsFragment extends Fragment {

    public ViewPager2 viewPager;
    public SmsPagerAdapter pagerAdapter;
    public TabLayout tabLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.backup_tabs_fragment, container, false);
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabs);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager makes each page a child of this fragment rather than of the
        // activity.
        pagerAdapter = new SmsPagerAdapter(getChildFragmentManager(),getLifecycle());
        // One page on each side of the current one stays created, so switching between neighboring
        // tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                FragmentActivity activity = getActivity();
                // Page selection also fires when the adapter is first attached, so page changes
                // are reported only once the main activity marks itself ready.
                if(activity instanceof BR_MainActivity && ((BR_MainActivity) activity).ready){
                    Analytics.onPageChanged(getActivity());
                }
            }
        });
        // The mediator is attached after setAdapter, because TabLayoutMediator.attach fails when
        // the ViewPager2 has no adapter.
        TabLayoutMediator tabMediator = new TabLayoutMediator(tabLayout, viewPager, new TabTextProvider(this));
        tabMediator.attach();
    }

    /**
     * Has no methods. BackupFileCallback casts instances of it to SmsPagerAdapter.FragmentBinding
     * to reach the SMS list fragment.
     */
    public interface TabCallback{

    }

}
