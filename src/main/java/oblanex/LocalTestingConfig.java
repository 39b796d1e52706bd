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
            // 128 is PackageManager.GET_META_DATA. Without it, metaData would not be filled.
            bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
        } catch (PackageManager.NameNotFoundException unused) {
            bundle = null;
        }
        if (bundle == null) {
            return null;
        }
        // Null if the package is not found, it has no metadata, or the key is absent.
        return bundle.getString("local_testing_dir");
    }
}
