/*
 * Adds one to the shared ProgressHolder count; ApkBackupTask posts one per app to the main thread.
 */
package app.backup;

public final class ProgressIncrementTask implements Runnable {
  public final ProgressHolder progress;

  public ProgressIncrementTask(ProgressHolder progress) {
    this.progress = progress;
  }


  public final void run() {
    this.progress.progress++;
  }
}
