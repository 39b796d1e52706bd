// Stand-in for the premium (PremiumHelper) SDK's exit-ad controller (MineNor). With no ad service
// here, no banner or native ad is ever loaded and showing the exit ad is only logged.
package app.minenor;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

public class MineNor {
    public static final kotlin.reflect.KProperty<Object>[] g = new kotlin.reflect.KProperty[0];
    public final Application b_3;
    public final Application.ActivityLifecycleCallbacks d;
    /** True while the exit-ad panel is open. */
    public boolean e;

    public MineNor(Application application) {
        this.b_3 = application;
        this.d = new MineNorLifecycleCallbacks(this);
        application.registerActivityLifecycleCallbacks(this.d);
    }

    public boolean e() {
        return e;
    }

    /** Shows the exit ad in the activity. */
    public static void b(MineNor mineNor, Activity activity, boolean finishOnClose) {
        Log.i("MineNor", "exit ad in " + activity.getClass().getName() + (finishOnClose ? ", finishing on close" : ""));
    }

    /** The exit banner (getBannerView); none without an ad service. */
    public static Object a(MineNor mineNor, Object placement, kotlin.coroutines.Continuation<?> continuation) {
        return null;
    }

    /** The native AppLovin exit ad; none without an ad service. */
    public Object loadNativeAppLovinExitAd(Object placement, kotlin.coroutines.Continuation<?> continuation) {
        return null;
    }
}
