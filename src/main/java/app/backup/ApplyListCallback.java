/*
 * Forwards a successful result to the owner's FileLoader.applyList as a list; on error it prints
 * the trace and applies an empty list instead.
 */
package app.backup;

import java.util.ArrayList;

import callback.DataCallback;

public class ApplyListCallback implements DataCallback {
    public final BackupContext owner;

    public ApplyListCallback(BackupContext owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        owner.listener.applyList((ArrayList) data);
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();
        owner.listener.applyList(new ArrayList());
    }
}
