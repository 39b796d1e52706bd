// Stand-in for the premium (PremiumHelper) SDK's ad analytics: with no analytics service here,
// the events go to the log.
package premium;

import android.os.Bundle;
import android.util.Log;

import ads.core.AdManager;

public class AdAnalytics {
    /** Kotlin default-argument bridge: bit 2 of mask leaves out the placement. */
    public static void reportAdShown(AdAnalytics analytics, AdManager.AdType type, String placement, int mask) {
        analytics.onAdShown(type, (mask & 2) != 0 ? null : placement);
    }

    public void onAdShown(AdManager.AdType type, String placement) {
        Log.i("AdAnalytics", "ad_shown " + type + " " + placement);
    }

    public void logAdRevenue(Bundle revenue) {
        Log.i("AdAnalytics", "ad_revenue " + revenue);
    }
}
