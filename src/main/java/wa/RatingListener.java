/*
 * Builds a market: details URI from getPackageName() and opens it with ACTION_VIEW. The page shown
 * therefore always matches the package that is actually running, whatever its build.
 */
package wa;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_SettingActivity;

// Rating: the app's page in the store.
public class RatingListener implements View.OnClickListener {
    public final BR_SettingActivity activity;

    public RatingListener(BR_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
