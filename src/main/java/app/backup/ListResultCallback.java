/*
 * Wraps another DataCallback: on success it first replaces the holder's items with the delivered
 * list, then passes the same list on; errors pass through unchanged and leave the holder as it
 * was.
 */
package app.backup;

import java.util.List;

import callback.DataCallback;

public class ListResultCallback implements DataCallback {
    public final BackupListHolder holder;
    public final DataCallback callback;

    public ListResultCallback(BackupListHolder holder, DataCallback wrapped) {
        this.holder = holder;
        this.callback = wrapped;
    }

    @Override
    public void onSuccess(Object data) {

        List dataList = (List) data;
        holder.items.clear();
        holder.items.addAll(dataList);

        callback.onSuccess(dataList);
    }

    @Override
    public void onError(Throwable error) {
        callback.onError(error);
    }
}
