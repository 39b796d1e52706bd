/*
 * Forwards each paid-revenue event from MAX ads to the app's analytics, converting the ad with
 * RevenueMapper.toRevenueData before AdAnalytics.logAdRevenue records it.
 */
package ads.applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import premium.AdAnalytics;
import premium.AppServices;

public final class AdRevenueLogger
        implements MaxAdRevenueListener {
    public static final AdRevenueLogger instance = new AdRevenueLogger();
    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        final AdAnalytics analytics = AppServices.Companion.getInstance().analytics;
        analytics.logAdRevenue(RevenueMapper.toRevenueData(ad));
    }
}
