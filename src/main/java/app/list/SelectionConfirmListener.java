/*
 * Click handler for a confirm dialog in AppBackupFragment. It cancels the dialog, and in
 * multi-select mode records the selected package names and drops selected items from the pending
 * list. Either way it hands the app list and MainFragment.entries to the fragment's deleter, then
 * refreshes the view.
 */
package app.list;

import android.content.DialogInterface;

import java.util.Iterator;
import java.util.Objects;

import model.AppEntry;

public final class SelectionConfirmListener implements DialogInterface.OnClickListener {
    public final AppBackupFragment fragment;

    public SelectionConfirmListener(AppBackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        AppBackupFragment selectFragment = this.fragment;
        Objects.requireNonNull(selectFragment);
        dialog.cancel();
        if (AppBackupFragment.hasMultiSelect) {
            int index = 0;
            AppBackupFragment.selectedCount = 0;
            AppBackupFragment.selectionActive = true;
            // Two passes: the first counts selected apps to size the array, the second fills it,
            // reusing selectedCount as write index. E.g. flags [true, false, true] give count 2,
            // then slots 0 and 1 get the first and third package names.
            for (int i = 0; i < selectFragment.apps.size(); i++) {
                if (selectFragment.apps.get(i).selected) {
                    AppBackupFragment.selectedCount++;
                }
            }
            // Collect the package names of all selected apps
            selectFragment.selectedPackages = new String[AppBackupFragment.selectedCount];
            AppBackupFragment.selectedCount = 0;
            while (index < selectFragment.apps.size()) {
                if (selectFragment.apps.get(index).selected) {
                    selectFragment.selectedPackages[AppBackupFragment.selectedCount] = selectFragment.apps.get(index).packageName;
                    AppBackupFragment.selectedCount++;
                }
                index++;
            }
            // Removing through the iterator avoids the ConcurrentModificationException a list
            // remove during for-each iteration would raise.
            Iterator<AppEntry> it = AppBackupFragment.pendingItems.iterator();
            while (it.hasNext()) {
                if (it.next().selected) {
                    it.remove();
                }
            }
            selectFragment.deleter.deleteSelected(selectFragment.apps, MainFragment.entries, selectFragment.getActivity());
        } else {
            selectFragment.deleter.deleteSelected(selectFragment.apps, MainFragment.entries, selectFragment.getActivity());
        }
        selectFragment.updateView();
    }
}
