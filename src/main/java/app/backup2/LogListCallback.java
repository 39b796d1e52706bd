/*
 * Sits between the file-list loader and the fragment's callback. A non-empty result replaces the
 * fragment's entries before being forwarded, and errors pass through unchanged.
 */
package app.backup2;

import callback.DataCallback;

import java.util.List;

public class LogListCallback implements DataCallback {
    public final CallLogFragment owner;
    public final DataCallback callback;

    public LogListCallback(CallLogFragment owner, DataCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        List list = (List) data;
        // An empty result is dropped here: entries keep their old contents and the inner callback
        // is not called. For example, after a folder is emptied, the list still shows the old
        // files.
        if (list.size() > 0) {
            owner.entries.clear();
            owner.entries.addAll(list);
            this.callback.onSuccess(list);
        }
    }

    @Override
    public void onError(Throwable e) {
        this.callback.onError(e);
    }
}
