/*
 * A value holder that pairs a MaxNativeAdLoader with the MaxAd it loaded, with equality, hashing
 * and a readable string built from both fields.
 */
package ads.applovin;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import app.util.AppUtils;

public final class NativeAdWrapper {
    public final MaxNativeAdLoader adLoader;
    public final MaxAd nativeAd;

    public NativeAdWrapper(final MaxNativeAdLoader adLoader, final MaxAd nativeAd) {
        this.adLoader = adLoader;
        this.nativeAd = nativeAd;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NativeAdWrapper)) {
            return false;
        }
        final NativeAdWrapper nativeAdWrapper = (NativeAdWrapper) o;
        // Two wrappers are equal only when both the loader and the ad match under Intrinsics.areEqual.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.adLoader, nativeAdWrapper.adLoader)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.nativeAd, nativeAdWrapper.nativeAd)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes nativeAd's hash plus 31 times the loader's hash, which agrees with equals
        // because both use the same two fields; both fields must be non-null here.
        return this.nativeAd.hashCode() + this.adLoader.hashCode() * 31;
    }

    @Override
    public String toString() {
        // Prints as AppLovinNativeAdWrapper(adLoader=..., nativeAd=...), using each field's own
        // toString.
        final StringBuilder builder = AppUtils.newBuilder("AppLovinNativeAdWrapper(adLoader=");
        builder.append(this.adLoader);
        builder.append(", nativeAd=");
        builder.append(this.nativeAd);
        builder.append(')');
        return builder.toString();
    }
}
