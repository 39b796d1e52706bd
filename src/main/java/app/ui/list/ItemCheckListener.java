/*
 * Keeps selection state in step when a checkbox in a SelectableItemAdapter row changes. It sets
 * the flag on the adapter's item and on the matching MainFragment item, then updates the shared
 * selectedCount. It also shows or hides the backup screen's floating button and select-all box.
 */
package app.ui.list;

import android.view.View;
import android.widget.CompoundButton;

import app.list.AppBackupFragment;
import app.list.MainFragment;

public final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SelectableItemAdapter adapter;
    public final SelectableItemAdapter.SelectableItemHolder holder;

    public ItemCheckListener(SelectableItemAdapter adapter, SelectableItemAdapter.SelectableItemHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The position is read when the event fires, not when the listener was made, so it follows
        // the row after moves.
        adapter.items.get(holder.getAdapterPosition()).selected = isChecked;
        if (AppBackupFragment.searching) {
            // While searching, mirror the state onto the matching entry of the full list
            for (int i = 0; i < MainFragment.items.size(); i++) {
                if (adapter.items.get(holder.getAdapterPosition()).packageName.equals(MainFragment.items.get(i).packageName)) {
                    MainFragment.items.get(i).selected = isChecked;
                }
            }
        } else {
            // Without a search, the same position is used for both lists, so the adapter list and
            // MainFragment.items must be in the same order.
            MainFragment.items.get(holder.getAdapterPosition()).selected = isChecked;
        }
        if (isChecked) {
            SelectableItemAdapter.selectedCount++;
        } else {
            SelectableItemAdapter.selectedCount--;
        }
        if (SelectableItemAdapter.selectedCount > 0) {
            AppBackupFragment.floatingActionButton.setVisibility(View.VISIBLE);
        } else {
            AppBackupFragment.floatingActionButton.setVisibility(View.GONE);
        }
        // Select-all is only ever unchecked here, never checked.
        if (SelectableItemAdapter.selectedCount < adapter.items.size()) {
            AppBackupFragment.selectAllCheckBox.setChecked(false);
        }

    }
}
