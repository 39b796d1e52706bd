package app.backup2;

import com.google.android.material.tabs.TabLayout;

import app.tabs.TabMediator;

public final class TabTitleProvider implements TabMediator.TabConfigurator {
    public final TabsFragment owner;

    public TabTitleProvider(TabsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void configureTab(TabLayout.Tab tab, int position) {
        // Position 0 gets the first title. Every other position gets the second.
        tab.setText(this.owner.getString(position == 0 ? 2131886197 : 2131886189));
    }
}
