package logging;

import android.util.Log;

/**
 * Stand-in for the logging library that the app reaches as AppLogging.logger: errors go
 * to the Android log.
 */
public class AppLogging {
    public static final AppLogging logger = new AppLogging();

    public void logError(Throwable error) {
        Log.e("AppLogging", error.toString(), error);
    }
}
