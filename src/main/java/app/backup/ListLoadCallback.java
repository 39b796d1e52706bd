/*
 * Forwards a successful result to the owner's FileLoader.loadList as a list; on error it prints
 * the trace and loads an empty list instead.
 */
package app.backup;

import java.util.ArrayList;

import callback.DataCallback;

public class ListLoadCallback implements DataCallback {
    public final BackupContext owner;

    public ListLoadCallback(BackupContext owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        owner.listener.loadList((ArrayList) data);
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();
        owner.listener.loadList(new ArrayList());
    }
}
