// Stand-in for the Play Core asset-delivery library's internal task run against the remote
// asset-pack service.
package core;

import tasks.TaskResultSource;

public abstract class RemoteTask {
    public final TaskResultSource taskSource;

    public RemoteTask(TaskResultSource taskSource) {
        this.taskSource = taskSource;
    }

    public abstract void execute();
}
