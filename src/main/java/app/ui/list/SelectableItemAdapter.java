/*
 * Shows AppEntry rows with a checkbox, icon, names, a formatted date and a system label. The
 * caller's list is kept by reference and is also what ItemCheckListener updates, along with the
 * static selectedCount that all instances share. Binding detaches the checkbox listener, sets the
 * stored state, then attaches a fresh ItemCheckListener, so only user changes reach the count. The
 * last row gets extra bottom margin.
 */
package app.ui.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import model.AppEntry;
import app.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

@SuppressLint("WrongConstant")
public class SelectableItemAdapter extends RecyclerView.Adapter {
    public final Context context;
    public ArrayList<AppEntry> items;
    /**
     * Static, so one count serves every instance. ItemCheckListener raises and lowers it as boxes
     * change.
     */
    public static int selectedCount;

    public SelectableItemAdapter(Context context, ArrayList<AppEntry> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectableItemHolder(AppUtils.inflate(parent, R.layout.item_saved_app, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SelectableItemHolder h = (SelectableItemHolder) holder;
        final AppEntry current = items.get(position);
        h.titleText.setText(current.appName);
        h.subtitleText.setText(current.packageName);
        try {
            // Parses Date.toString-style text, for example "Mon Jan 06 14:05:00 GMT 2025" becomes
            // "06 Jan 2025 02:05 PM". If parsing fails, the date is left blank.
            Date dt = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH).parse(current.date);
            h.dateText.setText(new SimpleDateFormat("dd MMM yyyy hh:mm a").format(dt));
        } catch (ParseException e) {
            e.printStackTrace();
            h.dateText.setText("");
        }
        if (current.system) {
            // The label is set or cleared on every bind, so a reused holder never keeps the
            // previous row's text.
            h.detailText.setText(context.getResources().getString(R.string.apps_system_saved));
        } else {
            h.detailText.setText("");
        }
        h.iconImage.setImageDrawable(current.icon);
        // Clearing the listener first stops setChecked on a reused holder from firing the old
        // row's listener. That would change that row's flag and selectedCount.
        h.selectBox.setOnCheckedChangeListener(null);
        h.selectBox.setChecked(items.get(position).selected);
        h.selectBox.setOnCheckedChangeListener(new ItemCheckListener(this, h));
        h.footerText.setText("");
        // The last row gets 42 dp of bottom space, converted with the system density: at density
        // 2.0 that is 84 px. Other rows are set back to 0, since holders move between positions.
        if ((position + 1) == getItemCount()) {
            setBottomMargin(h.itemView, (int) (42 * Resources.getSystem().getDisplayMetrics().density));
        } else {
            setBottomMargin(h.itemView, 0);
        }
    }

    /**
     * Changes only the bottom margin and keeps the other three. It does this only when the view's
     * layout params support margins, and requestLayout applies the change.
     */
    public static void setBottomMargin(View view, int bottomMargin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin);
            view.requestLayout();
        }
    }

    public class SelectableItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView titleText, subtitleText, dateText, detailText, footerText;
        public ImageView iconImage;
        public CheckBox selectBox;

        public SelectableItemHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.text_footer);
            subtitleText = itemView.findViewById(R.id.text_title);
            dateText = itemView.findViewById(R.id.text_date);
            detailText = itemView.findViewById(R.id.text_backed_up);
            footerText = itemView.findViewById(R.id.text_subtitle);
            iconImage = itemView.findViewById(R.id.icon_image);
            selectBox = itemView.findViewById(R.id.select_box);
            itemView.setOnClickListener(this);
        }

        /**
         * Taps on the row itself do nothing; selection goes through the checkbox.
         */
        @Override
        public void onClick(View v) {
        }
    }
}
