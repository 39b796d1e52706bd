/*
 * Creates the call-log manager with this host so that the manager reaches the screen through
 * fragment. The fragment is assigned before the manager is built.
 */
package presenter;

import android.content.Context;

import app.backup.CallLogManager;
import app.backup2.BackupListFragment;

/**
 * Joins the call-log screen and its CallLogManager: the manager's tasks report to the fragment.
 */
public class CallLogHost {
    public final BackupListFragment fragment;
    public final CallLogManager manager;

    public CallLogHost(Context context, BackupListFragment fragment) {
        this.fragment = fragment;
        this.manager = new CallLogManager(context, this);
    }
}
