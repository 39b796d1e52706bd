package app.backup2;

import android.content.DialogInterface;

import app.backup.CallLogManager;

public final class TaskConfirmListener implements DialogInterface.OnClickListener {
    public final BackupListFragment owner;

    public TaskConfirmListener(BackupListFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The confirmation is cancelled before the delete task starts. The task gets an empty
        // argument array.
        dialog.cancel();
        CallLogManager manager = this.owner.helper.manager;
        manager.new DeleteLogsTask(null).execute(new String[0]);
    }
}
