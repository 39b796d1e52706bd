// Stand-in for the Play Core asset-delivery library's generic callback of a remote service call.
package oblanex;

import tasks.TaskResultSource;

public class ServiceCallback<T> {
    public final AssetPackService service;
    public final TaskResultSource listener;

    /** The array only selects this constructor. */
    public ServiceCallback(AssetPackService service, TaskResultSource listener, int[] marker) {
        this.service = service;
        this.listener = listener;
    }
}
