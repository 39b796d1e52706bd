// Stand-in for the premium (PremiumHelper) SDK's main singleton (obfuscated name uc.h): v.a() gives
// the instance, h_3 its analytics, g its configuration. With no analytics service here, the events
// go to the log; the app sets the main activity class in the configuration.
package uc;

import android.app.Activity;
import android.util.Log;

public final class h {
    public static final Companion v = new Companion();
    public final Analytics h_3 = new Analytics();
    public final Configuration g = new Configuration();

    public static final class Companion {
        private h instance;

        public synchronized h a() {
            if (instance == null) {
                instance = new h();
            }
            return instance;
        }
    }

    public static final class Analytics {
        public void d(lc.c.a type, String placement) {
            Log.i("PremiumHelper", "ad_shown " + type + " " + placement);
        }
    }

    public static final class Configuration {
        public final AppConfig b_3 = new AppConfig();
    }

    public static final class AppConfig {
        public Class<? extends Activity> mainActivityClass;

        public Class<? extends Activity> getMainActivityClass() {
            return mainActivityClass;
        }
    }
}
