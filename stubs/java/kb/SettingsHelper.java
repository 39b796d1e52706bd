package kb;

import android.app.Activity;
import android.widget.Toast;

import uc.AppController;

/**
 * Stand-in for the premium SDK's settings actions. Its store purchase goes to a billing service
 * that cannot be had here: the purchase is never paid, so premium stays as it was.
 */
public class SettingsHelper {
    public final Activity activity;
    public final Activity host;

    public SettingsHelper(Activity activity, Activity host) {
        this.activity = activity;
        this.host = host;
    }

    // Starts the "remove ads" purchase; the billing stand-in answers unpaid.
    public boolean purchase() {
        if (!AppController.Companion.getInstance().premium) {
            Toast.makeText(activity, "Purchase not completed", Toast.LENGTH_SHORT).show();
        }
        return AppController.Companion.getInstance().premium;
    }
}
