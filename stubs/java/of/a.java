package of;

import android.util.Log;

/**
 * Stand-in for the obfuscated logging SDK facade that CallLogManager calls as of.a.d.c(error):
 * the static logger d writes the error to the Android log.
 */
public class a {
    public static final a d = new a();

    public void c(Throwable error) {
        Log.e("CallLog", "error", error);
    }
}
