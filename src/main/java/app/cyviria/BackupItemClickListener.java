/*
 * An item click listener whose constructor and onItemClick are both empty, so clicks routed to it
 * do nothing.
 */
package app.cyviria;

import android.view.View;

import app.ui.list.ExpandableItemAdapter;

public class BackupItemClickListener implements ExpandableItemAdapter.OnItemClickListener {

    public BackupItemClickListener(CalendarListFragment calendarListFragment) {
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
