/*
 * Polls ProgressHolder.progress every 200 ms until it reaches target, posting a dialog update
 * after each sleep. A posted update that finds progress equal to target closes the dialog, hides
 * the shared loading view and refreshes the host fragment's views. Because it blocks in sleep, it
 * has to run off the main thread, and it depends on other code raising progress.
 */
package app.backup;

import android.view.View;

import java.util.Objects;

import app.list.AppBackupFragment;
import app.list.AppListFragment;
import loader.DataLoader;

public class ProgressWaitTask implements Runnable {
    public final ProgressHolder holder;
    public final int target;
    public final DataLoader listener;

    public ProgressWaitTask(ProgressHolder holder, int target, DataLoader listener) {
        this.holder = holder;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public void run() {
        while (holder.progress < target) {
            try {
                Thread.sleep(200L);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }

            holder.handler.post(new Runnable() {
                @Override
                public void run() {
                    holder.progressDialog.setProgress(holder.progress);

                    if (holder.progress == target) {
                        holder.progressDialog.dismiss();
                        // This throws only when listener is null. The cast also requires listener
                        // to be an AppListFragment.
                        Objects.requireNonNull((AppListFragment) listener);
                        AppBackupFragment.loadingView.setVisibility(View.GONE);
                        holder.host.fragment.refreshViews();
                    }
                }
            });
        }
    }
}
