/*
 * Handles a checkbox change on a SelectionListAdapter row. It stores the flag on the row's item
 * and moves the static selectedCount. When the adapter has a listener, it also updates
 * AppListFragment's floating button and select-all box.
 */
package app.ui.list;

import android.view.View;
import android.widget.CompoundButton;

import app.list.AppListFragment;

public class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SelectionListAdapter adapter;
    public final SelectionListAdapter.SelectionItemHolder holder;

    public SelectionCheckListener(SelectionListAdapter adapter, SelectionListAdapter.SelectionItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.items.get(holder.getAdapterPosition()).selected = isChecked;
        if (isChecked) {
            SelectionListAdapter.selectedCount++;
        } else {
            // Unchecking stops at zero, so this path does not take the count below zero.
            if (SelectionListAdapter.selectedCount > 0)
                SelectionListAdapter.selectedCount--;
        }
        if (adapter.listener != null) {
            int selection = SelectionListAdapter.selectedCount;
            if (selection > 0) {
                AppListFragment.floatingButton.setVisibility(View.VISIBLE);
            } else {
                AppListFragment.floatingButton.setVisibility(View.GONE);
            }
            // The count is compared with the item count of AppListFragment.appAdapter, not this
            // adapter's own count.
            if (selection == AppListFragment.appAdapter.getItemCount()) {
                AppListFragment.selectAllBox.setChecked(true);
            } else {
                AppListFragment.selectAllBox.setChecked(false);
            }
        }
    }
}
