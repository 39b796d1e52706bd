/*
 * A revenue listener for native ads: each paid event is logged through AdAnalytics.logAdRevenue,
 * and when nativeFlag is false the ad is first reported as shown through reportAdShown.
 */
package ads.applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

import ads.core.AdCallback;
import ads.core.AdManager;
import premium.AdAnalytics;
import premium.AppServices;

public final class NativeAdRevenueListener
        implements MaxAdRevenueListener {

    public final boolean nativeFlag;
    public final AdCallback callback;

    public NativeAdRevenueListener(final boolean nativeFlag, final AdCallback callback) {
        this.nativeFlag = nativeFlag;
        this.callback = callback;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        // When nativeFlag is true, only the revenue is logged and no shown report is sent from
        // here.
        if (!this.nativeFlag) {
            AdAnalytics.reportAdShown(AppServices.Companion.getInstance().analytics, AdManager.AdType.NATIVE, null, 2);
        }
        final AdAnalytics analytics = AppServices.Companion.getInstance().analytics;
        analytics.logAdRevenue(RevenueMapper.toRevenueData(ad));
    }
}
