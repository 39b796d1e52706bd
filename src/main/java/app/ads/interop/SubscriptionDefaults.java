package app.ads.interop;

import com.yandex.mobile.ads.impl.oc0;
import com.yandex.mobile.ads.impl.rq;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionDefaults {

    /**
     * Closes all subscriptions of {@code k} and clears the list.
     */
    public static void clearSubscriptions(oc0 k) {

        Iterator<rq> iterator = k.d().iterator();

        while (iterator.hasNext()) {
            rq closeable = iterator.next();
            // If a close throws, the loop stops before clear, and already closed entries stay in
            // the list.
            closeable.close();
        }

        // The list is cleared only after every entry has been closed.
        k.d().clear();
    }

    /**
     * Adds {@code subscription} to {@code k} unless it equals {@code rq.a}.
     */
    public static void addSubscription(oc0 k, rq subscription) {
        Intrinsics.checkNotNullParameter(subscription, "subscription");

        // Adding the same subscription twice stores it twice, and it is then closed twice.
        if (!Intrinsics.areEqual(subscription, rq.a)) {
            k.d().add(subscription);
        }
    }

    /**
     * Delegates to {@code k.a()}.
     */
    public static void release(oc0 k) {
        k.a();
    }
}
