/*
 * Shows backup files as rows with a name and a medium-style date. Callers fill it either with
 * setItems or by editing items and calling a notify method themselves. Every bind attaches an
 * ItemForwardClickListener for the row's current file, and that listener passes taps on to
 * listener.
 */
package app.ui.list;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import callback.ItemClickListener;
import model.BackupFile;

/**
 * Rows of backup files (name and date) for the backup-files tabs; a tap goes to the listener.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileHolder> {
    /**
     * Starts empty, so getItemCount returns 0 before setItems is called.
     */
    public List<BackupFile> items = new ArrayList<>();
    public ItemClickListener listener;

    // The adapter keeps its own copy, so that its rows and the caller's list change apart.
    public void setItems(List<BackupFile> items) {
        this.items = new ArrayList<>(items);
        // notifyDataSetChanged rebinds every row, since the new list may differ anywhere.
        notifyDataSetChanged();
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backup_file, parent, false));
    }

    @Override
    public void onBindViewHolder(FileHolder holder, int position) {
        BackupFile item = items.get(position);
        holder.nameText.setText(item.name);
        // item.date is in epoch milliseconds and is shown in the device locale's medium date
        // style, without the time of day.
        holder.dateText.setText(DateFormat.getMediumDateFormat(holder.itemView.getContext()).format(new Date(item.date)));
        // A new listener on every bind ties the click to this position's file, so a recycled row
        // never reports the file it showed before.
        holder.itemView.setOnClickListener(new ItemForwardClickListener(holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class FileHolder extends RecyclerView.ViewHolder {
        /**
         * Gives holder-side code a path back to its adapter.
         */
        public final FileListAdapter outer = FileListAdapter.this;
        public final TextView nameText;
        public final TextView dateText;

        public FileHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.file_name);
            dateText = itemView.findViewById(R.id.file_date);
        }
    }
}
