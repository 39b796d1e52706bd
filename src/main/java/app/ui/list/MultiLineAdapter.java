package app.ui.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import app.util.AppUtils;
import model.ContactItem;

import java.util.ArrayList;

/**
 * Shows ContactItem rows, with all of an item's phone numbers joined into one text view.
 */
@SuppressLint("WrongConstant")
public class MultiLineAdapter extends RecyclerView.Adapter {
    public final Context context;
    public ArrayList<ContactItem> items = null;
    public CardClickListener listener;

    public MultiLineAdapter(Context context, ArrayList<ContactItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MultiLineHolder(AppUtils.inflate(parent, R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MultiLineHolder h = (MultiLineHolder) holder;
        final ContactItem current = items.get(position);
        // With an empty name, the badge and detail are cleared, so a recycled holder does not keep
        // the previous row's values.
        if (!current.name.isEmpty()) {
            h.initialText.setText(current.name.substring(0, Math.min(current.name.length(), 1)));
            h.detailText.setText(current.name);
        } else {
            h.initialText.setText("");
            h.detailText.setText("");
        }
        if (!current.subtitle.isEmpty()) {
            h.subtitleText.setVisibility(View.VISIBLE);
            h.subtitleText.setText(current.subtitle);
        } else {
            h.subtitleText.setVisibility(View.GONE);
        }
        StringBuilder numbers = new StringBuilder();
        // Each pass rebuilds the builder from withSeparator's result on the text so far and then
        // appends the next number. An empty number list leaves the view blank.
        for (int i = 0; i < current.phoneNumbers.size(); i++){
            numbers = AppUtils.withSeparator(numbers.toString(), "\n").append(current.phoneNumbers.get(i));
        }
        h.linesText.setText(numbers.toString());
    }

    public interface CardClickListener {
        void onItemClick(View view, int position);
    }

    public class MultiLineHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView detailText, linesText, initialText, subtitleText;

        public MultiLineHolder(View itemView) {
            super(itemView);
            detailText = itemView.findViewById(R.id.text_name);
            linesText = itemView.findViewById(R.id.text_lines);
            subtitleText = itemView.findViewById(R.id.text_second_line);
            initialText = itemView.findViewById(R.id.text_initial);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position passed on can be RecyclerView.NO_POSITION (-1) during removal. Nothing
            // happens without a listener.
            if (listener != null) {
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
