/*
 * Shows a dialog with the privacy title and the policy text from resources. The OK button is given
 * a null listener, so tapping it only dismisses the dialog.
 */
package wa;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.BR_SettingActivity;
import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

// Privacy: the privacy policy.
public class PrivacyListener implements View.OnClickListener {
    public final BR_SettingActivity activity;

    public PrivacyListener(BR_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertDialog.Builder(activity).setTitle(R.string.privacy).setMessage(R.string.privacy_text)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
