/*
 * Opens the system content picker for XML when the import button is tapped. The result goes to
 * ImportResultCallback.
 */
package app.backup2;

import android.view.View;

import analytics.Analytics;

public final class PickXmlClickListener implements View.OnClickListener {
    public final CallLogFragment owner;

    public PickXmlClickListener(CallLogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        Analytics.onExternalLaunch();
        // text/xml narrows the picker to XML documents.
        this.owner.importLauncher.launch("text/xml");
    }
}
