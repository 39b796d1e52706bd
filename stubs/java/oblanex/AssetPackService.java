// Stand-in for the Play Core asset-delivery library's service client: its connection to the Play
// Store's remote service, the app's package name, the options bundle and its logger.
package oblanex;

import android.os.Bundle;
import android.util.Log;

public class AssetPackService {
    public static final Logger logger = new Logger();
    public final Connection connection;
    public final String packageName;

    public AssetPackService(String packageName, core.RemoteAssetPackService service) {
        this.packageName = packageName;
        this.connection = new Connection(service);
    }

    public static Bundle createOptions() {
        return new Bundle();
    }

    public static final class Connection {
        public final core.RemoteAssetPackService service;

        public Connection(core.RemoteAssetPackService service) {
            this.service = service;
        }
    }

    public static final class Logger {
        public void error(Throwable error, String message) {
            Log.e("AssetPackService", message, error);
        }
    }
}
