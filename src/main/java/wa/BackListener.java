/*
 * Sends the arrow's click to onBackPressed, so any back handling the activity overrides also
 * applies to the arrow.
 */
package wa;

import android.view.View;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_SettingActivity;

// The settings screen's back arrow: same as the back key.
public class BackListener implements View.OnClickListener {
    public final BR_SettingActivity activity;

    public BackListener(BR_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
