package crash;

import android.util.Log;

/**
 * Stand-in for the crash-reporting service that the app reaches as
 * crash.CrashReporter.getInstance().report(e): no service here, so a report goes to the log.
 */
public class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable error) {
        Log.w("CrashReporter", error);
    }
}
