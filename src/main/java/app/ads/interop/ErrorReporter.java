/*
 * reportError hands the error to the callback's b method and drops label. The handleError variants
 * chain into empty bodies, so any exception passed to them is swallowed.
 */
package app.ads.interop;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.impl.cb1;

public final class ErrorReporter {

    public static void reportError(@NonNull cb1 callback, @NonNull Exception error, String label) {
        callback.b(error);
    }

    public static void handleErrorDelegate(Exception error) {
        handleErrorSilently(error);
    }

    public static void handleErrorAlt(Exception error) {
        handleError(error);
    }

    public static void handleError(Exception error) {}

    public static void handleErrorSilently(Exception error) {}
}
