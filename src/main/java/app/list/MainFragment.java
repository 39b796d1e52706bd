/*
 * Hosts a two-tab pager of installed and saved apps and starts loading their lists. onCreateView
 * inflates the layout, adds the tabs, builds the adapter, links tabs and pager both ways, creates
 * the FileLoader and shows a blocking progress dialog. onViewCreated then starts an
 * InstalledAppScanner on the loader's BackupContext, so it relies on onCreateView having run
 * first. The tab layout, pager and item lists are static, so every instance and classes such as
 * SelectionConfirmListener share them.
 */
package app.list;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import java.util.ArrayList;
import java.util.Objects;

import analytics.Analytics;
import app.backup.BackupContext;
import app.backup.ListLoadCallback;
import app.ui.list.MainPagerAdapter;
import loader.FileLoader;
import model.ApkInfo;
import model.AppEntry;
import scanner.InstalledAppScanner;
import app.util.AppUtils;

public class MainFragment extends Fragment {
    public static ArrayList<AppEntry> items = new ArrayList<>();
    /**
     * Read by SelectionConfirmListener when deleting selected apps; being static it outlives this
     * fragment instance.
     */
    public static ArrayList<ApkInfo> entries = new ArrayList<>();
    public static TabLayout tabLayout;
    public static ViewPager viewPager;
    public MainPagerAdapter pagerAdapter;

    public ProgressDialog progressDialog;

    public FileLoader fileLoader;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle saved) {
        View v = inflater.inflate(R.layout.fragment_apps, container, false);
        viewPager = v.findViewById(R.id.view_pager);
        tabLayout = v.findViewById(R.id.tab_layout);
        // The boolean selects a tab only when none exist yet, so the first tab, installed apps,
        // ends up selected.
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.apps_tab_installed)), tabLayout.getTabCount() == 0);
        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.apps_tab_saved)), tabLayout.getTabCount() == 0);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The adapter receives the tab count, so both tabs must be added before this line. The
        // FileLoader sets it on the pager once the lists are in.
        this.pagerAdapter = new MainPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(), tabLayout, getActivity());
        // Two listeners keep pager and tabs in step: swiping moves the tab indicator, and tapping
        // a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        this.fileLoader = new FileLoader(getActivity(), this);
        this.progressDialog = new ProgressDialog(getActivity());
        AppUtils.setWindowBackground(Color.TRANSPARENT, this.progressDialog.getWindow());
        this.progressDialog.setIndeterminate(true);
        // Not cancelable, so back presses and outside touches leave it up until code dismisses it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
        // Called after show() so the custom progress layout replaces the dialog's default content.
        this.progressDialog.setContentView(R.layout.dialog_progress);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BackupContext backupContext = this.fileLoader.context;
        Objects.requireNonNull(backupContext);
        // The scanner gets this app's own package name along with the package manager, and results
        // go to a ListLoadCallback on the same BackupContext.
        new InstalledAppScanner(backupContext.activity.getPackageManager(), backupContext.activity.getApplicationContext().getPackageName(), new ListLoadCallback(backupContext)).start();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Analytics is skipped when the fragment is detached, since getActivity() returns
                // null then.
                if (MainFragment.this.getActivity() != null) {
                    Analytics.onPageChanged(MainFragment.this.getActivity());
                }
            }
        });
    }
}
