/*
 * A shared listener that looks up the analytics object from the AppServices singleton on every
 * revenue callback and logs the ad's revenue data as mapped by RevenueMapper.
 */
package ads.applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import premium.AdAnalytics;
import premium.AppServices;

public final class AdRevenueTracker
        implements MaxAdRevenueListener {
    public static final AdRevenueTracker INSTANCE = new AdRevenueTracker();
    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        final AdAnalytics analytics = AppServices.Companion.getInstance().analytics;
        analytics.logAdRevenue(RevenueMapper.toRevenueData(ad));
    }
}
