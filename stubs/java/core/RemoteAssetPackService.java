// Stand-in for the Play Store's remote asset-pack service interface (an AIDL binder in the Play
// Core asset-delivery library); the Play Store side is not part of this app.
package core;

import android.os.Bundle;
import android.os.RemoteException;

public interface RemoteAssetPackService {
    void notifyModuleCompleted(String packageName, Bundle session, Bundle options, oblanex.ModuleCompletedCallback callback) throws RemoteException;

    void notifySessionFailed(String packageName, Bundle session, Bundle options, oblanex.ServiceCallback<?> callback) throws RemoteException;
}
