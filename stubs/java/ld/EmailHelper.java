// Stand-in for the premium (PremiumHelper) SDK's e-mail helper: hands a message to the phone's
// e-mail app.
package ld;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class EmailHelper {
    private EmailHelper() {
    }

    public static void sendEmail(Activity activity, String email, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
