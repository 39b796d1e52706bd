/*
 * Passes the click on to settingsHelper.purchase() on the activity. settingsHelper is read at
 * click time, not at construction, and this listener holds no state of its own.
 */
package wa;

import android.view.View;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_SettingActivity;

// Remove ads: the purchase through the premium SDK.
public class RemoveAdsListener implements View.OnClickListener {
    public final BR_SettingActivity activity;

    public RemoveAdsListener(BR_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.settingsHelper.purchase();
    }
}
