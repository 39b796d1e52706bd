// Stand-in for the premium (PremiumHelper) SDK's activity lifecycle callbacks base (obfuscated
// name ld.d): every callback does nothing unless overridden.
package ld;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class d implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
