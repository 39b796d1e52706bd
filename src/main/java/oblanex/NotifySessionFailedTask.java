/*
 * Reports a failed session to the remote asset pack service by sending a Bundle holding only the
 * session id, along with the package name and shared options. Results go to a ServiceCallback
 * bound to the listener.
 */
package oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import tasks.TaskResultSource;

public final class NotifySessionFailedTask extends core.RemoteTask {
    public final TaskResultSource listener;
    public final AssetPackService service;
    public final int sessionId;

    public NotifySessionFailedTask(AssetPackService service, TaskResultSource taskSource, int sessionId, TaskResultSource listener) {
        super(taskSource);
        this.service = service;
        this.sessionId = sessionId;
        this.listener = listener;
    }

    @Override
    public final void execute() {
        try {
            AssetPackService service = this.service;
            core.RemoteAssetPackService remoteService = service.connection.service;
            String packageName = service.packageName;
            int sessionId = this.sessionId;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            // The (int[]) null cast selects which ServiceCallback constructor is used.
            remoteService.notifySessionFailed(packageName, bundle, AssetPackService.createOptions(), new ServiceCallback<>(this.service, this.listener, (int[]) null));
        } catch (RemoteException e) {
            // As in the module-completed task, a RemoteException is only logged and leaves the
            // listener without a result.
            AssetPackService.logger.error(e, "notifySessionFailed");
        }
    }
}
