/*
 * Starts the pick of a calendar backup file when the files tab's button is tapped, after marking
 * the pick as an external launch.
 */
package app.cyviria;

import android.view.View;

import analytics.Analytics;

/**
 * The files tab's button: opens the system picker for a calendar backup .xml.
 */
public final class AddButtonListener implements View.OnClickListener {
    public final CyviRiaFragment owner;

    public AddButtonListener(CyviRiaFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        Analytics.onExternalLaunch();
        // The chosen file arrives in PickResultCallback.
        owner.pickFileLauncher.launch("text/xml");
    }
}
