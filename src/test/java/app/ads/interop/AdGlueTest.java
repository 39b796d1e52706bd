/*
 * Checks small ad-rendering helpers under Robolectric: flag arithmetic, adding and closing
 * subscriptions, template lookup errors, where renderer errors are logged, and which extractor
 * type each factory returns. Each test builds its own inputs, and there is no shared state between
 * tests.
 */
package app.ads.interop;

import static org.junit.Assert.*;

import android.net.Uri;

import com.yandex.mobile.ads.impl.c01;
import com.yandex.mobile.ads.impl.db1;
import com.yandex.mobile.ads.impl.fb1;
import com.yandex.mobile.ads.impl.oc0;
import com.yandex.mobile.ads.impl.ra0;
import com.yandex.mobile.ads.impl.rq;
import com.yandex.mobile.ads.impl.tr0;
import com.yandex.mobile.ads.impl.tt1;
import com.yandex.mobile.ads.impl.v6_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdGlueTest {
    @Test
    public void rendererFlagsAlwaysCarryTheDecoderBit() {
        // 0x4 with the defaults gives 0x84, so the default adds bit 0x80 and keeps the bits given.
        assertEquals(0x84, FlagUtils.withDefaultFlags(0x4));
        // 1, 2, 4, 8 and 0x10 together give 0x1f, with each bit set once.
        assertEquals(0x1f, FlagUtils.combineFlags(1, 2, 4, 8, 0x10));
    }

    @Test
    public void subscriptionsAreClosedThenCleared() {
        List<rq> subscriptions = new ArrayList<>();
        int[] closed = {0};
        oc0 owner = new oc0() {
            @Override
            public List<rq> d() {
                return subscriptions;
            }

            @Override
            public void a() {
            }
        };
        SubscriptionDefaults.addSubscription(owner, () -> closed[0]++);
        // The second add does not grow the list; only the lambda is kept.
        SubscriptionDefaults.addSubscription(owner, rq.a);
        assertEquals(1, subscriptions.size());
        SubscriptionDefaults.clearSubscriptions(owner);
        // Clearing closes each kept entry exactly once and then empties the list.
        assertEquals(1, closed[0]);
        assertTrue(subscriptions.isEmpty());
    }

    @Test
    public void missingTemplateIsAnError() throws Exception {
        tr0 template = new tr0();
        // The lookup returns the template only for the id "t1" and null for anything else.
        tt1 templates = id -> "t1".equals(id) ? template : null;
        JSONObject json = new JSONObject("{\"a\":1}");
        assertSame(template, TemplateDefaults.requireTemplate(templates, "t1", json));
        db1 error = assertThrows(db1.class, () -> TemplateDefaults.requireTemplate(templates, "t2", json));
        // A null lookup becomes a db1 carrying the MISSING_TEMPLATE reason, a message naming the
        // id, and the JSON it came from.
        assertEquals(fb1.MISSING_TEMPLATE, error.reason);
        assertEquals("Template 't2' is missing!", error.getMessage());
        assertSame(json, error.source.json);
        // A null id throws NullPointerException rather than the db1.
        assertThrows(NullPointerException.class, () -> TemplateDefaults.requireTemplate(templates, null, json));
    }

    @Test
    public void errorsReachTheRendererAndExtractorsComeFromTheirFactory() {
        Exception error = new Exception("decoder");
        new RendererErrorListener(new ra0()).a(error, "label");
        // The error arrives in the log under the tag ra0 with the throwable attached.
        assertSame(error, ShadowLog.getLogsForTag("ra0").get(0).throwable);
        // Each factory's first extractor has a fixed type: c01 for an mp4 URI, and v6_2 even when
        // both arguments are null.
        assertTrue(ExtractorsFactoryA.INSTANCE.a(Uri.parse("https://a/b.mp4"), null)[0] instanceof c01);
        assertTrue(ExtractorsFactoryF.INSTANCE.a(null, null)[0] instanceof v6_2);
    }
}
