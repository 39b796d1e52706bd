// Stand-in for the premium (PremiumHelper) SDK's mapping of an AppLovin paid impression to the
// revenue event's parameters.
package ads.applovin;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;

public final class RevenueMapper {
    private RevenueMapper() {
    }

    public static Bundle toRevenueData(MaxAd ad) {
        Bundle data = new Bundle();
        data.putDouble("value", ad.getRevenue());
        data.putString("currency", "USD");
        data.putString("network", ad.getNetworkName());
        data.putString("ad_unit", ad.getAdUnitId());
        return data;
    }
}
