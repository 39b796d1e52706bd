/*
 * A click starts the system activity for ACTION_LOCALE_SETTINGS from the settings screen. Nothing
 * is stored or returned here, so any change made there applies outside this listener.
 */
package wa;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_SettingActivity;

// Language: the system's language settings.
public class LanguageListener implements View.OnClickListener {
    public final BR_SettingActivity activity;

    public LanguageListener(BR_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Settings.ACTION_LOCALE_SETTINGS));
    }
}
