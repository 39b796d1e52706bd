/*
 * Shows a list dialog built from the themes array. The index of the picked row selects a night
 * mode from MODES, and that mode becomes the app-wide default.
 */
package wa;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_SettingActivity;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

// Theme: light, dark or as the system, applied at once.
public class ThemeListener implements View.OnClickListener {
    /**
     * The order must match R.array.themes: index 0 is light, 1 is dark and 2 follows the system.
     * An array with more than 3 rows would make MODES[which] throw.
     */
    public static final int[] MODES = {AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM};
    public final BR_SettingActivity activity;

    public ThemeListener(BR_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity).setTitle(R.string.theme)
                .setItems(R.array.themes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // setDefaultNightMode applies to every AppCompat activity and recreates
                        // the started ones, so no restart code is needed; nothing here saves the
                        // choice.
                        AppCompatDelegate.setDefaultNightMode(MODES[which]);
                    }
                }).show();
    }
}
