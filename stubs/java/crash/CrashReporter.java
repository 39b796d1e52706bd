package crash;

import android.util.Log;

/**
 * Stand-in for the crash-reporting SDK that the app reports caught errors to
 * (getInstance().report(Throwable)). No reports leave the device: the error goes to the log.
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
