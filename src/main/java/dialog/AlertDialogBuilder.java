/*
 * Shows simple OK dialogs on the given activity: either a titled two-line summary, or a bare
 * message whose OK button calls the optional listener. Each call builds and shows a new dialog and
 * returns it.
 */
package dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The summary and notice dialogs that the screens show after a backup, restore or delete.
 */
public class AlertDialogBuilder {
    public interface ConfirmListener {
        void onConfirm();
    }

    public final AppCompatActivity activity;
    public ConfirmListener listener;

    public AlertDialogBuilder(AppCompatActivity activity) {
        this.activity = activity;
    }

    // A summary: the title and two lines (e.g. the path and the count), closed with OK.
    public AlertDialog show(String title, String line1, String line2) {
        // An empty second line drops the newline, leaving only line1 as the message; line2 must
        // not be null because isEmpty is called on it.
        return new AlertDialog.Builder(activity).setTitle(title)
                .setMessage(line2.isEmpty() ? line1 : line1 + "\n" + line2)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    // A notice; OK runs the listener when one is set.
    public AlertDialog show(String message) {
        return new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The listener is read when OK is tapped, so one set after show still
                        // runs.
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                }).show();
    }
}
