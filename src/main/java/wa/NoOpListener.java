/*
 * One shared instance serves every caller, since onClick keeps no state and does nothing.
 */
package wa;

import android.view.View;

// The backup path option only shows the path; a tap does nothing.
public class NoOpListener implements View.OnClickListener {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public void onClick(View v) {
    }
}
