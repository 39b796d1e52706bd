/*
 * Builds a Bundle holding the session id and module name, then passes it to the remote service
 * bound in AssetPackService's connection, together with the package name, the shared options and a
 * callback that carries the listener and error code.
 */
package oblanex;

import android.os.Bundle;
import android.os.RemoteException;

import tasks.TaskResultSource;

/**
 * Sends the module-completed notice for one session to the remote asset pack service. The outcome
 * reaches the listener through the ModuleCompletedCallback callback, not from this method.
 */
public final class NotifyModuleCompletedTask extends core.RemoteTask {
    public final AssetPackService assetPackService;
    /**
     * Not put in the request bundle; it only reaches ModuleCompletedCallback.
     */
    public final int errorCode;
    public final TaskResultSource listener;
    public final String moduleName;
    public final int sessionId;

    public NotifyModuleCompletedTask(AssetPackService service, TaskResultSource taskSource, int sessionId, String moduleName, TaskResultSource listener, int errorCode) {
        super(taskSource);
        this.assetPackService = service;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.listener = listener;
        this.errorCode = errorCode;
    }

    @Override
    public final void execute() {
        try {
            AssetPackService service = this.assetPackService;
            // The remote service is read from the connection when execute runs, not when the task
            // is created.
            core.RemoteAssetPackService remoteService = service.connection.service;
            String packageName = service.packageName;
            int sessionId = this.sessionId;
            String moduleName = this.moduleName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", sessionId);
            bundle.putString("module_name", moduleName);
            remoteService.notifyModuleCompleted(packageName, bundle, AssetPackService.createOptions(), new ModuleCompletedCallback(this.assetPackService, this.listener, this.sessionId, this.moduleName, this.errorCode));
        } catch (RemoteException e) {
            // A RemoteException is only logged, so no callback is created and the listener is not
            // given a result here.
            AssetPackService.logger.error(e, "notifyModuleCompleted");
        }
    }
}
