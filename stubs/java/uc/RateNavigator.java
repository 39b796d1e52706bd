package uc;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the premium SDK's end of the rate flow: opens the app's store page, or lets the
 * exit handler close the activity.
 */
public class RateNavigator {
    public final Activity activity;
    public final AppController controller;

    public RateNavigator(Activity activity, AppController controller) {
        this.activity = activity;
        this.controller = controller;
    }

    public void openStore() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public void exit() {
        if (controller.exitHandler.canExit(activity)) {
            activity.finish();
        }
    }
}
