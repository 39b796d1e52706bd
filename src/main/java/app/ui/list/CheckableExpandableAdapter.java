/*
 * Shows SMS messages as expandable RecyclerView rows. The constructor wraps each SmsMessage in an
 * SmsItem marked unselected, so the adapter works on its own list and later changes to the passed
 * list do not show. onBindViewHolder fills a holder from the SmsItem at its position. A row tap
 * goes through the holder to the optional RowClickCallback with the adapter position.
 */
package app.ui.list;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_view.ExpandableTextView;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import app.model.SmsItem;
import app.util.AppUtils;
import model.SmsMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CheckableExpandableAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Each entry pairs a message with a selection flag; getItemCount and onBindViewHolder both
     * read this list.
     */
    public List<SmsItem> items = new ArrayList<>();
    public RowClickCallback listener;

    public CheckableExpandableAdapter(Context context, ArrayList<SmsMessage> smsList) {
        this.context = context;
        for (SmsMessage sms : smsList) {
            items.add(new SmsItem(sms, false));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CheckableExpandableHolder(AppUtils.inflate(parent, R.layout.item_sms, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final CheckableExpandableHolder h = (CheckableExpandableHolder) holder;
        final SmsMessage current = items.get(position).message;
        h.addressText.setText(current.address);
        // The badge shows "-" for an address containing "+" or made of three or more digits only.
        // Otherwise it shows the first character, so "Bank" gives "B" and "12" gives "1". An empty
        // address gives an empty badge, because Math.min keeps the substring end at 0.
        if (current.address.contains("+")) {
            h.initialText.setText("-");
        } else if (current.address.matches("[0-9]+") && current.address.length() > 2) {
            h.initialText.setText("-");
        } else {
            h.initialText.setText(current.address.substring(0, Math.min(current.address.length(), 1)));
        }
        // getLayoutTransition returns null when the row layout has none, so the layout must define
        // one for this call to work.
        h.rowLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        h.bodyText.resetState();
        h.bodyText.setContent(current.body);
        try {
            // The date text must be epoch milliseconds. On a non-numeric value the exception is
            // logged and the date view is not set in this bind.
            Date dt = new Date(Long.parseLong(current.date));
            h.dateText.setText(new SimpleDateFormat("dd MMM yyyy hh:mm a").format(dt));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        h.detailText.setText(current.name);
    }

    public interface RowClickCallback {
        void onItemClick(View view, int position);
    }

    public class CheckableExpandableHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ConstraintLayout rowLayout;
        public TextView addressText, dateText, initialText, detailText;
        public ExpandableTextView bodyText;


        public CheckableExpandableHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.row_checkable);
            initialText = itemView.findViewById(R.id.text_initial);
            addressText = itemView.findViewById(R.id.text_sender);
            bodyText = itemView.findViewById(R.id.text_message);
            dateText = itemView.findViewById(R.id.text_info);
            detailText = itemView.findViewById(R.id.text_detail);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION while the row is being
                // removed, and that value is passed on as is.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
