package tc;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the premium SDK's permission helpers (obfuscated name): the callback shapes the
 * requesters call, and the permission check.
 */
public final class j {
    private j() {
    }

    // Called with (requester, result).
    public interface a {
        void a(Object requester, Object result);
    }

    // Called with (requester, result, flag).
    public interface b {
        void a(Object requester, Object result, Object flag);
    }

    // Called with (requester).
    public interface c {
        void a(Object requester);
    }

    // Whether the permission is granted to the app.
    public static boolean a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
