package app.backup2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import analytics.Analytics;
import app.ui.list.InitialsAdapter;

public final class CallNumberListener implements InitialsAdapter.InitialsClickListener {
    public final BackupListFragment owner;

    public CallNumberListener(BackupListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(View view, int position) {
        Analytics.onExternalLaunch();
        // Position indexes the static contactList, so it must match the order the adapter shows.
        // ACTION_CALL dials directly and needs call permission.
        this.owner.startActivity(new Intent("android.intent.action.CALL",
                Uri.parse("tel:" + BackupListFragment.contactList.get(position).number)));
    }
}
