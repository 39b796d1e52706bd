/*
 * Shows calendar events as expandable RecyclerView rows. Only the first CalendarData in sections
 * is used: getItemCount counts its events, and onBindViewHolder reads the event at the row's
 * position, so both must see the same sections list. Binding sets texts and visibility from the
 * event's title and description. It also formats the start and end times, given as epoch
 * milliseconds, through formatDate. Row taps reach the optional OnItemClickListener with the
 * adapter position.
 */
package app.ui.list;

import android.animation.LayoutTransition;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_view.ExpandableTextView;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import app.util.AppUtils;
import model.CalendarData;
import model.EventInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressLint("WrongConstant")
public class ExpandableItemAdapter extends RecyclerView.Adapter {
    public final Context context;
    public ArrayList<CalendarData> sections;
    public OnItemClickListener listener;

    /**
     * The caller's list is kept by reference, not copied, so changes to it show once the adapter
     * is notified.
     */
    public ExpandableItemAdapter(Context context, ArrayList<CalendarData> items) {
        this.context = context;
        this.sections = null;
        sections = items;
    }

    @Override
    public int getItemCount() {
        // Only index 0 is read; an empty sections list has no items.
        return sections.isEmpty() ? 0 : sections.get(0).events.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExpandableItemHolder(AppUtils.inflate(parent, R.layout.item_calendar_event, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ExpandableItemHolder h = (ExpandableItemHolder) holder;
        final EventInfo current = sections.get(0).events.get(position);
        // getLayoutTransition returns null when the row layout defines none, so the layout must
        // have one. CHANGING lets the row animate bound changes that are not caused by adding or
        // removing views.
        h.rowLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        // The body's state is reset on every bind, before the new content is set, since holders
        // are reused for other rows.
        h.bodyText.resetState();
        h.bodyText.setContent(current.description);
        h.titleText.setText(current.title);
        // An empty title shows "-" and hides the detail line. Otherwise the badge gets the first
        // character, so "Team" gives "T", and the detail line gets the whole text.
        if (current.title.isEmpty()) {
            h.initialText.setText("-");
            h.detailText.setVisibility(View.GONE);
        } else {
            h.initialText.setText(current.title.substring(0, Math.min(current.title.length(), 1)));
            h.detailText.setText(current.title);
            h.detailText.setVisibility(View.VISIBLE);
        }
        // An empty description hides the body view completely.
        if (current.description.isEmpty()) {
            h.bodyText.setVisibility(View.GONE);
        } else {
            h.bodyText.setVisibility(View.VISIBLE);
        }
        // The title shows whenever the event has one, also with an empty description.
        if (current.title.isEmpty()) {
            h.titleText.setVisibility(View.GONE);
        } else {
            h.titleText.setVisibility(View.VISIBLE);
        }
        // Get start date
        Long timeStart = Long.parseLong(current.dtstart);
        // dtstart above must be epoch milliseconds as text. A non-numeric value throws
        // NumberFormatException, which the ParseException catch below does not cover.
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(timeStart);
        Date dateStart = start.getTime();
        try {
            // A dtend of "-" is shown as is. Otherwise the end time goes to dateText and the
            // start time to timeText.
            if (current.dtend.equals("-")) {
                h.dateText.setText(current.dtend);
            } else {
                // Get end date
                Long timeEnd = Long.parseLong(current.dtend);
                Calendar end = Calendar.getInstance();
                end.setTimeInMillis(timeEnd);
                Date dateEnd = end.getTime();
                h.dateText.setText(formatDate(dateEnd.toString()));
            }
            // A ParseException from either formatDate call skips the rest of the try block, so
            // timeText stays unchanged when the end time fails.
            h.timeText.setText(formatDate(dateStart.toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns Date.toString text back into a Date and formats it again. The parse pattern matches
     * the English day and month names and the layout that Date.toString produces. The output uses
     * the device's default locale, with day, short month, year and 12-hour time, so a time of
     * 14:05:00 shows as 02:05 PM. Text in any other layout throws ParseException, which
     * onBindViewHolder catches.
     */
    public String formatDate(String date) throws ParseException {
        Date dt = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH).parse(date);
        return new SimpleDateFormat("dd MMM yyyy hh:mm a").format(dt);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ExpandableItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ConstraintLayout rowLayout;
        public TextView titleText, dateText, initialText, detailText, timeText;
        public ExpandableTextView bodyText;


        public ExpandableItemHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.row_expandable);
            detailText = itemView.findViewById(R.id.text_name);
            initialText = itemView.findViewById(R.id.text_initial);
            bodyText = itemView.findViewById(R.id.text_body);
            titleText = itemView.findViewById(R.id.text_heading);
            timeText = itemView.findViewById(R.id.text_clock);
            dateText = itemView.findViewById(R.id.text_day);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The listener is read at tap time, so one set after binding still gets taps. With
                // none set, taps do nothing.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
