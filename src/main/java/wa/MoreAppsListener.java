/*
 * Opens a market: search URI whose pub: query is the app name, encoded with Uri.encode so spaces
 * and symbols survive. For example, "My App" becomes "My%20App". The intent is started with
 * ACTION_VIEW from the settings activity.
 */
package wa;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_SettingActivity;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

// More apps: the store's search for the publisher's apps.
public class MoreAppsListener implements View.OnClickListener {
    public final BR_SettingActivity activity;

    public MoreAppsListener(BR_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + Uri.encode(activity.getString(R.string.app_name)))));
    }
}
