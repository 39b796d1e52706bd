/*
 * Owns the SMS screen's backup manager. The manager is built with both the fragment and this host,
 * so its task results can reach the screen through fragment.
 */
package host;

import android.content.Context;

import app.backup.SmsBackupManager;
import app.restore.sms.BackupFragment;

/**
 * Joins the SMS screen to its backup manager: the screen starts the manager's tasks, and the
 * manager hands their results back to the screen through fragment.
 */
public class BackupHost {
    public final BackupFragment fragment;
    public final SmsBackupManager manager;

    public BackupHost(Context context, BackupFragment fragment) {
        this.fragment = fragment;
        // The fragment is assigned first, so it is already set when the manager receives this
        // host.
        this.manager = new SmsBackupManager(context, fragment, this);
    }
}
