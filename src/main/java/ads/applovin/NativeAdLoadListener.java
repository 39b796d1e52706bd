/*
 * Bridges one native ad load from a MaxNativeAdLoader to the app. Clicks, loads and failures are
 * reported to an AdCallback, and a loaded ad is passed with its loader to
 * NativeAdLoadHandler.handleLoadedAd. The waiting continuation receives a LoadResult: success
 * resumes with Unit, and failure resumes with an IllegalStateException that carries the MAX error
 * message. Both resumes happen only while continuation.isActive() returns true.
 */
package ads.applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import ads.core.AdCallback;
import ads.core.AdLoadError;
import result.LoadResult;

public final class NativeAdLoadListener extends MaxNativeAdListener {
    public final NativeAdLoadHandler adListener;
    public final MaxNativeAdLoader loader;
    public final AdCallback callback;
    public final ie.j<LoadResult<kotlin.Unit>> continuation;

    public NativeAdLoadListener(final NativeAdLoadHandler adListener, final MaxNativeAdLoader loader, final AdCallback callback, final ie.j<? super LoadResult<kotlin.Unit>> continuation) {
        this.adListener = adListener;
        this.loader = loader;
        this.callback = callback;
        // Unchecked cast that narrows the "? super" type so resumeWith can be called with
        // LoadResult<kotlin.Unit>.
        this.continuation = (ie.j<LoadResult<kotlin.Unit>>) (ie.j) continuation;
    }

    @Override
    public void onNativeAdClicked(MaxAd ad) {
        this.callback.onAdClicked();
    }

    @Override
    public void onNativeAdExpired(final MaxAd maxAd) {
    }

    @Override
    public void onNativeAdLoadFailed(String adUnitId, final MaxError maxError) {
        final AdCallback callback = this.callback;
        // A null error reports code -1 and an empty message to the callback, while the exception
        // given to the continuation then has a null message.
        int code = -1;
        if (maxError != null) {
            code = maxError.getCode();
        }
        String s;
        if (maxError == null) {
            s = null;
        }
        else {
            s = maxError.getMessage();
        }
        String message = s;
        if (s == null) {
            message = "";
        }
        callback.onAdFailedToLoad(new AdLoadError(code, message, "", null));
        if (this.continuation.isActive()) {
            String errorMessage;
            if (maxError == null) {
                errorMessage = null;
            }
            else {
                errorMessage = maxError.getMessage();
            }
            this.continuation.resumeWith(new LoadResult.Failure(new IllegalStateException(errorMessage)));
        }
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView adView, final MaxAd maxAd) {
        // The ad is handed over first, so handleLoadedAd has already run before the callback and
        // the continuation are told.
        this.adListener.handleLoadedAd(this.loader, maxAd);
        this.callback.onAdLoaded();
        if (this.continuation.isActive()) {
            this.continuation.resumeWith(new LoadResult.Success<>(kotlin.Unit.INSTANCE));
        }
    }
}
