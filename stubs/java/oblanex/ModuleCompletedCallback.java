// Stand-in for the Play Core asset-delivery library's callback of the module-completed call (not
// a fragment): it keeps the session it answers for.
package oblanex;

import tasks.TaskResultSource;

public class ModuleCompletedCallback {
    public final AssetPackService service;
    public final TaskResultSource listener;
    public final int sessionId;
    public final String moduleName;
    public final int errorCode;

    public ModuleCompletedCallback(AssetPackService service, TaskResultSource listener, int sessionId, String moduleName, int errorCode) {
        this.service = service;
        this.listener = listener;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.errorCode = errorCode;
    }
}
