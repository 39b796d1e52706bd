/*
 * Binds CallLogItem entries to RecyclerView rows. The name's first character goes in a badge, and
 * the number and time go in their own views. The caller's list is kept by reference, so
 * getItemCount and onBindViewHolder see changes to it. A tap on a row is passed to the optional
 * InitialsClickListener with the adapter position.
 */
package app.ui.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import app.util.AppUtils;
import model.CallLogItem;

import java.util.ArrayList;

/**
 * Shows call-log rows: a one-character badge and the caller's name as the title, the number and
 * the time.
 */
@SuppressLint("WrongConstant")
public class InitialsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public ArrayList<CallLogItem> items = null;
    public InitialsClickListener onItemClickListener;

    public InitialsAdapter(Context context, ArrayList<CallLogItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InitialsHolder(AppUtils.inflate(parent, R.layout.item_call_log, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final InitialsHolder h = (InitialsHolder) holder;
        final CallLogItem current = items.get(position);
        // An empty name (a number that is no contact) shows "-" and hides the title. Otherwise
        // "Anna" puts "A" in the badge and "Anna" in the title.
        if (current.name.isEmpty()) {
            h.initialText.setText("-");
            h.titleText.setVisibility(View.GONE);
        } else {
            h.initialText.setText(current.name.substring(0, Math.min(current.name.length(), 1)));
            h.titleText.setVisibility(View.VISIBLE);
            h.titleText.setText(current.name);
        }
        // The number and time are shown as stored, with no formatting here. Both are set on every
        // bind, so a reused holder never shows the previous row's values.
        h.numberText.setText(current.number);
        h.subtitleText.setText(current.time);
    }

    public interface InitialsClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Holds the four text views of a call-log row and listens for taps on the whole row.
     */
    public class InitialsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleText, initialText, numberText, subtitleText;


        public InitialsHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.text_name);
            initialText = itemView.findViewById(R.id.text_initial);
            numberText = itemView.findViewById(R.id.text_lines);
            subtitleText = itemView.findViewById(R.id.text_info);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is looked up when the tap happens. getAdapterPosition may be
            // RecyclerView.NO_POSITION for a row being removed.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
