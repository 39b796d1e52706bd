// Stand-in for the premium (PremiumHelper) SDK's receiver of a loaded AppLovin native ad, handed
// to NativeAdLoadListener by the SDK's loader.
package ads.applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

public interface NativeAdLoadHandler {
    void handleLoadedAd(MaxNativeAdLoader loader, MaxAd ad);
}
