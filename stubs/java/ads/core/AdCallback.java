// Stand-in for the premium (PremiumHelper) SDK's ad listener; its callbacks do nothing unless
// overridden.
package ads.core;

public class AdCallback {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(AdLoadError error) {
    }

    public void onAdLoaded() {
    }
}
