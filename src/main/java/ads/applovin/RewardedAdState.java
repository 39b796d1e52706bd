/*
 * Holds the result of loading a rewarded ad: adStateFlow starts from y_2.a(null), and adState is
 * what Analytics.asReadOnly builds over it, typed as w_2 instead of o_2.
 */
package ads.applovin;

import com.applovin.mediation.ads.MaxRewardedAd;

import analytics.Analytics;

import le.o_2;
import le.w_2;
import le.y_2;

import result.LoadResult;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class RewardedAdState {
    public static final kotlin.reflect.KProperty<Object>[] properties;
    public final o_2<LoadResult<MaxRewardedAd>> adStateFlow;
    public final w_2<LoadResult<MaxRewardedAd>> adState;

    static {
        // Holds a single reflective reference to a log getter declared on this class.
        properties = new kotlin.reflect.KProperty[] {new PropertyReference1Impl(RewardedAdState.class, "log", "getLog()Lcom/zipoapps/premiumhelper/log/TimberLogger;", 0)};
    }

    public RewardedAdState() {
        this.adStateFlow = y_2.a(null);
        this.adState = Analytics.asReadOnly(this.adStateFlow);
    }
}
