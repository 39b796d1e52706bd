/*
 * Shows ApkInfo rows with a checkbox, icon, names, a formatted date and a system label, and tracks
 * which rows are checked. Each checkbox gets a new SelectionCheckListener on bind, which writes
 * the item's selected flag and the static selectedCount. getSelectedItems reads those flags, and
 * clearSelection resets them and the count. The listener is detached before setChecked, so
 * restoring stored state does not count as a change.
 */
package app.ui.list;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import model.ApkInfo;
import app.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Shows ApkInfo rows with checkboxes. The list is copied, so adding to or removing from the
 * caller's list has no effect here, but the items are shared.
 */
public class SelectionListAdapter extends RecyclerView.Adapter {
    public ArrayList<ApkInfo> items;
    /**
     * Static, so one count serves all instances. SelectionCheckListener and clearSelection change
     * it.
     */
    public static int selectedCount;
    public SelectionListener listener;

    public SelectionListAdapter(ArrayList<ApkInfo> items, SelectionListener listener) {
        this.items = new ArrayList<>(items);
        this.listener = listener;
    }

    /**
     * Builds a new list on each call, holding the checked items in display order. It is empty when
     * none is checked.
     */
    public ArrayList<ApkInfo> getSelectedItems() {
        ArrayList<ApkInfo> selected = new ArrayList<>();
        for (ApkInfo item : items) {
            if (item.selected) {
                selected.add(item);
            }
        }
        return selected;
    }

    /**
     * Only rows whose flag changes are redrawn through notifyItemChanged. The count is then reset
     * to 0, whatever its value was.
     */
    public void clearSelection() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).selected) {
                items.get(i).selected = false;
                notifyItemChanged(i);
            }
        }
        selectedCount = 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectionItemHolder(AppUtils.inflate(parent, R.layout.item_installed_app, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SelectionItemHolder h = (SelectionItemHolder) holder;
        final ApkInfo current = items.get(position);
        h.titleText.setText(current.appName);
        h.subtitleText.setText(current.packageName);
        try {
            // Input must match the Date.toString layout. If parsing fails, the date is left blank.
            Date dt = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH).parse(current.date);
            h.dateText.setText(new SimpleDateFormat("dd MMM yyyy hh:mm a").format(dt));
        } catch (ParseException e) {
            e.printStackTrace();
            h.dateText.setText("");
        }
        if (current.system) {
            // The label text comes from the row view's own context, since this adapter keeps no
            // Context.
            h.detailText.setText(h.detailText.getContext().getString(R.string.apps_system));
        } else {
            h.detailText.setText("");
        }
        h.iconImage.setImageDrawable(current.icon);
        // Detaching first keeps setChecked on a reused holder from firing the old row's listener
        // and changing its flag and the count.
        h.selectBox.setOnCheckedChangeListener(null);
        h.selectBox.setChecked(items.get(position).selected);
        h.selectBox.setOnCheckedChangeListener(new SelectionCheckListener(SelectionListAdapter.this, h));
        h.footerText.setText("");
        // The last row gets 42 dp of bottom margin, converted with the system density, for example
        // 126 px at density 3.0. Other rows go back to 0 because holders are reused.
        if ((position + 1) == getItemCount()) {
            setBottomMargin(h.itemView, (int) (42 * Resources.getSystem().getDisplayMetrics().density));
        } else {
            setBottomMargin(h.itemView, 0);
        }
    }

    /**
     * Only the bottom margin changes, and only for views whose layout params carry margins.
     */
    public static void setBottomMargin(View view, int bottomMargin) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bottomMargin);
            view.requestLayout();
        }
    }

    /**
     * Has no methods; SelectionCheckListener only tests whether one is set.
     */
    public interface SelectionListener {

    }

    /**
     * Holds one row's views. Unlike the other holders here it sets no click listener, so rows
     * respond only through the checkbox.
     */
    public class SelectionItemHolder extends RecyclerView.ViewHolder {
        public TextView titleText, subtitleText, dateText, detailText, footerText;
        public ImageView iconImage;
        public CheckBox selectBox;

        public SelectionItemHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.text_footer);
            subtitleText = itemView.findViewById(R.id.text_title);
            dateText = itemView.findViewById(R.id.text_date);
            detailText = itemView.findViewById(R.id.text_installed);
            footerText = itemView.findViewById(R.id.text_subtitle);
            iconImage = itemView.findViewById(R.id.icon_image);
            selectBox = itemView.findViewById(R.id.select_box);
        }
    }
}
