package logging;

import android.util.Log;

/**
 * Stand-in for the logging library behind AppLogging.logger (logError(Throwable)): writes the
 * error to the Android log.
 */
public class AppLogging {
    public static final AppLogging logger = new AppLogging();

    public void logError(Throwable error) {
        Log.e("AppLogging", "error", error);
    }
}
