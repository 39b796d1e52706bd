/*
 * Holds the context for the component and reads the "local_testing_dir" string from the app's
 * manifest meta-data. It returns null when the package is not found, no meta-data exists or the
 * key is absent.
 */
package oblanex;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Nullable;

public final class LocalTestingConfig {
    public final Context context;

    public LocalTestingConfig(Context context) {
        this.context = context;
    }

    @Nullable
    public static String getLocalTestingDir(Context context) {
        Bundle bundle;
        try {
            // Without GET_META_DATA, metaData would not be filled.
            bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException unused) {
            // An unknown package name is handled the same way as missing meta-data.
            bundle = null;
        }
        if (bundle == null) {
            return null;
        }
        return bundle.getString("local_testing_dir");
    }
}
