/*
 * A click listener that does not keep the fragment it is given and ignores every item click.
 */
package app.cyviria;

import android.view.View;

import app.ui.list.ExpandableItemAdapter;

public class RestoreItemClickListener implements ExpandableItemAdapter.OnItemClickListener {

    public RestoreItemClickListener(CalendarListFragment calendarListFragment) {
        
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
