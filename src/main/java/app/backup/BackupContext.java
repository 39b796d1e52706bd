/*
 * Holds the activity, cast from the given context, and the FileLoader that the list callbacks
 * report to.
 */
package app.backup;

import android.app.Activity;
import android.content.Context;

import loader.FileLoader;

public class BackupContext {
    public Activity activity;
    public FileLoader listener;

    public BackupContext(Context context, FileLoader listener) {
        activity = (Activity) context;
        this.listener = listener;
    }
}
