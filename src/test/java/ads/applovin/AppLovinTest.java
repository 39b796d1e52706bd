/*
 * Tests the AppLovin ad glue under Robolectric. JDK dynamic proxies fake MaxAd and MaxError, the
 * AdCallback records what it is told, and fake continuations log what they are resumed with. Every
 * observation goes into the shared calls list in order, so each test asserts on the sequence of
 * events. The tests cover revenue logging, load success and failure, the size-type table, and the
 * native wrapper's equality and toString.
 */
package ads.applovin;

import static org.junit.Assert.*;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.zipoapps.ads.config.PHAdSize;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.core.AdCallback;
import ads.core.AdLoadError;
import ads.core.AdManager;
import premium.AdAnalytics;
import premium.AppServices;
import result.LoadResult;

@RunWith(RobolectricTestRunner.class)
public class AppLovinTest {
    private final List<Object> calls = new ArrayList<>();

    /**
     * Each proxied method returns the answer stored under its name, or null when there is none.
     * equals compares by identity, so two proxies are equal only when they are the same object. A
     * method with a primitive return type and no answer would throw when the null is unboxed.
     */
    private static <T> T fake(Class<T> type, Map<String, Object> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> method.getName().equals("equals") ? proxy == args[0] : answers.get(method.getName()));
    }

    /**
     * The "ad" answer for toString is what the "handled ad" entry and the wrapper's toString
     * assertion rely on.
     */
    private final MaxAd ad = fake(MaxAd.class, Map.of("getRevenue", 0.5, "getNetworkName", "net", "toString", "ad"));

    private final AdCallback callback = new AdCallback() {
        @Override
        public void onAdLoaded() {
            calls.add("loaded");
        }

        @Override
        public void onAdFailedToLoad(AdLoadError error) {
            calls.add("failed " + error.code + " '" + error.message + "'");
        }
    };

    /**
     * isActive is fixed by the argument, so a test can check what happens when the waiter is no
     * longer active; resumeWith records whatever result it gets.
     */
    private ie.j<Object> continuation(boolean active) {
        return new ie.j<Object>() {
            @Override
            public boolean isActive() {
                return active;
            }

            @Override
            public void resumeWith(Object result) {
                calls.add(result);
            }

            @Override
            public kotlin.coroutines.CoroutineContext getContext() {
                return kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
            }
        };
    }

    @Test
    public void paidRevenueIsLoggedToAnalytics() {
        // Replaces the analytics field of the shared AppServices instance; this test does not
        // restore it.
        AppServices.Companion.getInstance().analytics = new AdAnalytics() {
            @Override
            public void onAdShown(AdManager.AdType type, String placement) {
                calls.add("shown " + type + " " + placement);
            }

            @Override
            public void logAdRevenue(Bundle revenue) {
                calls.add("revenue " + revenue.getDouble("value") + " " + revenue.getString("network"));
            }
        };
        AdRevenueLogger.instance.onAdRevenuePaid(ad);
        new NativeAdRevenueListener(false, callback).onAdRevenuePaid(ad);
        new NativeAdRevenueListener(true, callback).onAdRevenuePaid(ad);
        // Expected order: the logger logs the revenue once. The listener built with false logs
        // "shown NATIVE null" and then the revenue. The one built with true logs only the revenue,
        // so that flag suppresses the shown event.
        assertEquals(Arrays.asList("revenue 0.5 net", "shown NATIVE null", "revenue 0.5 net", "revenue 0.5 net"), calls);
    }

    @Test
    public void nativeLoadHandsTheAdOnThenResumes() {
        new NativeAdLoadListener((loader, loaded) -> calls.add("handled " + loaded), null, callback, continuation(true)).onNativeAdLoaded(null, ad);
        assertEquals(Arrays.asList("handled ad", "loaded"), calls.subList(0, 2));
        // The third entry is what resumeWith received: a LoadResult.Success wrapping Unit.
        assertSame(kotlin.Unit.INSTANCE, ((LoadResult.Success<?>) calls.get(2)).value);
    }

    @Test
    public void failedLoadReportsTheErrorAndResumesOnlyWhileActive() {
        new NativeAdLoadListener(null, null, callback, continuation(true)).onNativeAdLoadFailed("unit", fake(MaxError.class, Map.of("getCode", 204, "getMessage", "no fill")));
        // Null error with an inactive continuation: the callback still gets code -1 and an empty
        // message, but nothing is resumed.
        new NativeAdLoadListener(null, null, callback, continuation(false)).onNativeAdLoadFailed("unit", null);
        assertEquals("failed 204 'no fill'", calls.get(0));
        // The Failure's exception carries the MaxError message.
        assertEquals("no fill", ((LoadResult.Failure<?>) calls.get(1)).error.getMessage());
        // Only the callback's entry follows the first two, which proves the inactive continuation
        // was never resumed.
        assertEquals(Arrays.asList("failed -1 ''"), calls.subList(2, calls.size()));
    }

    @Test
    public void sizeMappingAndWrapperEquality() {
        // The table maps each SizeType ordinal to a case number: ADAPTIVE to 1 and
        // MEDIUM_RECTANGLE to 2.
        int[] cases = AdSizeMapping.$SwitchMap$com$zipoapps$ads$config$PHAdSize$SizeType;
        assertEquals(1, cases[PHAdSize.SizeType.ADAPTIVE.ordinal()]);
        assertEquals(2, cases[PHAdSize.SizeType.MEDIUM_RECTANGLE.ordinal()]);
        // Wrappers compare by content: the same loader and the same ad proxy make them equal,
        // while a different proxy does not, because proxy equality is identity.
        assertTrue(new NativeAdWrapper(null, ad).equals(new NativeAdWrapper(null, ad)));
        assertFalse(new NativeAdWrapper(null, ad).equals(new NativeAdWrapper(null, fake(MaxAd.class, Map.of()))));
        // toString lists both fields and uses the ad proxy's "ad" answer.
        assertEquals("AppLovinNativeAdWrapper(adLoader=null, nativeAd=ad)", new NativeAdWrapper(null, ad).toString());
    }
}
