/*
 * Runs on the main thread to deliver a BackupFile built from the file's name, absolute path and
 * last-modified time to the callback.
 */
package app.backup;

import java.io.File;

import model.BackupFile;
import callback.DataCallback;

public final class FileItemTask implements Runnable {
  public final DataCallback callback;
  public final File file;

  public FileItemTask(DataCallback callback, File file) {
    this.callback = callback;
    this.file = file;
  }


  public final void run() {
   callback.onSuccess(new BackupFile(file.getName(), file.getAbsolutePath(), file.lastModified()));
  }
}
