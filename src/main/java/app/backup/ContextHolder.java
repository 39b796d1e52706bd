/*
 * Holds a Context. FileExtensionCallback takes one in its constructor but does not keep it.
 */
package app.backup;

import android.content.Context;

public class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
