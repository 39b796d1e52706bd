package wa;

import android.view.View;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_SettingActivity;

// Remove ads: the purchase through the premium SDK.
public class Group0Listener implements View.OnClickListener {
    public final BR_SettingActivity activity;

    public Group0Listener(BR_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.settingsHelper.purchase();
    }
}
