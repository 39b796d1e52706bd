/*
 * Adapts a ra0 renderer to the cb1 error callback: a() goes through ErrorReporter.reportError,
 * which calls back into b(), and b() passes the exception with the held renderer to ra0.d; label
 * is dropped.
 */
package app.ads.interop;

import com.yandex.mobile.ads.impl.cb1;
import com.yandex.mobile.ads.impl.ra0;

public final class RendererErrorListener implements cb1 {

    public final ra0 renderer;

    public RendererErrorListener(ra0 renderer) {
        this.renderer = renderer;
    }

    @Override
    public void a(Exception error, String label) {
        // Interface method overridden to report error
        ErrorReporter.reportError(this, error, label);
    }

    @Override
    public final void b(Exception exception) {
        ra0.d(renderer, exception);
    }
}
