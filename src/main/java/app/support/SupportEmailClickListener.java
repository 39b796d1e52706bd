/*
 * On click, emails the stored address with the stored subject, using the text read from
 * activity.d() as the body, then closes the activity.
 */
package app.support;

import android.view.View;

import com.zipoapps.premiumhelper.ui.support.ContactSupportActivity;

import ld.EmailHelper;

public final class SupportEmailClickListener implements View.OnClickListener {
    public final ContactSupportActivity activity;
    public final String email;
    public final String subject;

    public SupportEmailClickListener(ContactSupportActivity contactSupportActivity, String email, String subject) {
        this.activity = contactSupportActivity;
        this.email = email;
        this.subject = subject;
    }

    @Override
    public final void onClick(View view) {
        // The body is read at click time, so it holds whatever was typed up to that moment.
        EmailHelper.sendEmail(this.activity, this.email, this.subject, this.activity.d().getText().toString());
        // Runs right after sendEmail returns; the screen closes without waiting on any result.
        this.activity.finish();
    }
}
