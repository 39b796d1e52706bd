package d9;

import android.util.Log;

/**
 * Stand-in for the obfuscated crash-reporting SDK that CallLogManager calls as d9.i.a().b(error)
 * (the shared instance, then "record this exception"): no reports are sent, the error is logged.
 */
public class i {
    private static final i instance = new i();

    public static i a() {
        return instance;
    }

    public void b(Throwable error) {
        Log.w("CrashReport", "recorded", error);
    }
}
