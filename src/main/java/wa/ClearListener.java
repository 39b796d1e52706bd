/*
 * On click, erases every key in the given preferences, then sets the activity's path to the
 * Downloads folder plus the app name, such as "/Download/" followed by that name.
 */
package wa;

import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_SettingActivity;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

// Clears the stored backup path and goes back to the default one.
public class ClearListener implements View.OnClickListener {
    public final BR_SettingActivity activity;
    public final SharedPreferences preferences;

    public ClearListener(BR_SettingActivity activity, SharedPreferences preferences) {
        this.activity = activity;
        this.preferences = preferences;
    }

    @Override
    public void onClick(View v) {
        // clear() removes all keys, not only the path; commit() writes them before returning, so
        // the default path is set only once storage is already empty.
        preferences.edit().clear().commit();
        activity.setBackupPath("/" + Environment.DIRECTORY_DOWNLOADS + "/" + activity.getString(R.string.app_name));
    }
}
