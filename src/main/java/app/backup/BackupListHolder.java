/*
 * Keeps the latest backup file list; ListResultCallback replaces its contents on each success.
 */
package app.backup;

import java.util.ArrayList;
import java.util.List;

import model.BackupFile;
import holders.ListHolder;

public class BackupListHolder implements ListHolder {
    public List<BackupFile> items = new ArrayList<>();
}
