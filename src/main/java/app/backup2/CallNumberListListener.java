/*
 * Places a phone call to the number of the tapped entry in a list fixed when the listener is made.
 * Analytics.onExternalLaunch runs before the call intent is started.
 */
package app.backup2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import analytics.Analytics;
import model.CallLogItem;
import app.ui.list.InitialsAdapter;

import java.util.ArrayList;

/**
 * Like CallNumberListener, but position indexes the list given to the constructor rather than the
 * static contactList.
 */
public final class CallNumberListListener implements InitialsAdapter.InitialsClickListener {
    public final BackupListFragment owner;
    /**
     * A raw list whose elements are cast to CallLogItem on click. It must keep the adapter's
     * order, or the wrong number is dialled.
     */
    public final ArrayList entries;

    public CallNumberListListener(BackupListFragment owner, ArrayList entries) {
        this.owner = owner;
        this.entries = entries;
    }

    @Override
    public final void onItemClick(View view, int position) {
        Analytics.onExternalLaunch();
        // ACTION_CALL dials at once, without a dialer step, and needs call permission.
        this.owner.startActivity(new Intent("android.intent.action.CALL",
                Uri.parse("tel:" + ((CallLogItem) this.entries.get(position)).number)));
    }
}
