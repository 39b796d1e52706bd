package app.ui.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.InitialsGroup;
import app.util.AppUtils;

import java.util.ArrayList;

/**
 * Shows InitialsGroup rows with a one-character badge, the full initial text, a name and a
 * subtitle.
 */
@SuppressLint("WrongConstant")
public class InitialsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public ArrayList<InitialsGroup> groups = null;
    public InitialsClickListener listener;

    public InitialsAdapter(Context context, ArrayList<InitialsGroup> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new InitialsHolder(AppUtils.inflate(parent, 2131558462, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final InitialsHolder h = (InitialsHolder) holder;
        final InitialsGroup current = groups.get(position);
        // An empty initial shows "-" and hides the title. Otherwise "Anna" puts "A" in the badge
        // and "Anna" in the title.
        if (current.initial.isEmpty()) {
            h.initialText.setText("-");
            h.titleText.setVisibility(View.GONE);
        } else {
            h.initialText.setText(current.initial.substring(0, Math.min(current.initial.length(), 1)));
            h.titleText.setVisibility(View.VISIBLE);
            h.titleText.setText(current.initial);
        }
        h.nameText.setText(current.name);
        h.subtitleText.setText(current.subtitle);
    }

    public interface InitialsClickListener {
        void onItemClick(View view, int position);
    }

    public class InitialsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleText, initialText, nameText, subtitleText;


        public InitialsHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(2131362825);
            initialText = itemView.findViewById(2131362821);
            nameText = itemView.findViewById(2131362828);
            subtitleText = itemView.findViewById(2131362817);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The reported position can be RecyclerView.NO_POSITION (-1) if the row is clicked
            // during removal. A null listener ignores the click.
            if (listener != null) {
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
