/*
 * Looks up a template by id in a tt1 and returns it, turning a missing template into a db1 error.
 */
package app.ads.interop;

import com.yandex.mobile.ads.impl.db1;
import com.yandex.mobile.ads.impl.fb1;
import com.yandex.mobile.ads.impl.pr0;
import com.yandex.mobile.ads.impl.tr0;
import com.yandex.mobile.ads.impl.tt1;
import com.yandex.mobile.ads.impl.yr0;

import app.util.AppUtils;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateDefaults {
    public static tr0 requireTemplate(tt1 templates, String templateId, JSONObject json) throws db1 {
        Intrinsics.checkNotNullParameter(templateId, "templateId");
        Intrinsics.checkNotNullParameter(json, "json");
        // A null result from templates.a is the only case that throws; any non-null template is
        // returned unchanged.
        tr0 template = templates.a(templateId);
        if (template == null) {
            Intrinsics.checkNotNullParameter(json, "json");
            Intrinsics.checkNotNullParameter(templateId, "templateId");
            // The db1 carries the MISSING_TEMPLATE reason, a message built around templateId, the
            // json wrapped in a pr0 and the value of yr0.a(json, 0, 1), so the failing id and its
            // source json stay visible to whoever catches it.
            throw new db1(fb1.MISSING_TEMPLATE, AppUtils.concat("Template '", templateId, "' is missing!"), null, new pr0(json), yr0.a(json, 0, 1), 4);
        } else {
            return template;
        }
    }
}
