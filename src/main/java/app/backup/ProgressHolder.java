/*
 * Holds the state shared between ProgressWaitTask and the UI: a progress dialog, a progress
 * counter and a handler. The handler is bound to the Looper of the thread that constructs the
 * holder, so its posts run on that thread.
 */
package app.backup;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import selection.AppSelectionHelper;

public class ProgressHolder {
    public Context context;
    public ProgressDialog progressDialog;
    public Handler handler = new Handler();
    /**
     * Read by ProgressWaitTask and compared with its target. It starts at 0.
     */
    public int progress = 0;
    public AppSelectionHelper host;

    public ProgressHolder(Context context, AppSelectionHelper host) {
        this.context = context;
        this.host = host;
    }
}
