/*
 * Declares the callback a list makes when one backup-file row is tapped.
 */
package callback;

import model.BackupFile;

/**
 * A tap on one backup-file row.
 */
public interface ItemClickListener {
    void onItemSelected(BackupFile item);
}
