package app.list;

import android.content.DialogInterface;

import java.util.Iterator;
import java.util.Objects;

import model.AppEntry;

public final class SelectionConfirmListener implements DialogInterface.OnClickListener {
    public final SelectFragment fragment;

    public SelectionConfirmListener(SelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        SelectFragment selectFragment = this.fragment;
        Objects.requireNonNull(selectFragment);
        dialog.cancel();
        if (SelectFragment.hasMultiSelect) {
            int i2 = 0;
            SelectFragment.selectedCount = 0;
            SelectFragment.selectionActive = true;
            // Two passes: the first counts selected apps to size the array, the second fills it.
            for (int i3 = 0; i3 < selectFragment.apps.size(); i3++) {
                if (selectFragment.apps.get(i3).selected) {
                    SelectFragment.selectedCount++;
                }
            }
            // Collect the package names of all selected apps
            selectFragment.selectedPackages = new String[SelectFragment.selectedCount];
            // Reset so the counter doubles as the write index. apps must not change between the
            // passes, or the fill writes past the array.
            SelectFragment.selectedCount = 0;
            while (i2 < selectFragment.apps.size()) {
                if (selectFragment.apps.get(i2).selected) {
                    selectFragment.selectedPackages[SelectFragment.selectedCount] = selectFragment.apps.get(i2).packageName;
                    SelectFragment.selectedCount++;
                }
                i2++;
            }
            // Selected entries leave pendingItems only after their package names have been copied.
            Iterator<AppEntry> it = SelectFragment.pendingItems.iterator();
            while (it.hasNext()) {
                if (it.next().selected) {
                    it.remove();
                }
            }
            selectFragment.loader.load(selectFragment.apps, MainFragment.entries, selectFragment.getActivity());
        } else {
            selectFragment.loader.load(selectFragment.apps, MainFragment.entries, selectFragment.getActivity());
        }
        selectFragment.updateView();
    }
}
