/*
 * On tap, finishes the activity, removes every view from its ad_container and clears mineNor.e.
 */
package app.minenor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

public final class MineNorDismissClickListener implements View.OnClickListener {
    public final Activity activity;
    public final MineNor mineNor;

    public MineNorDismissClickListener(Activity activity, MineNor mineNor) {
        this.activity = activity;
        this.mineNor = mineNor;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        MineNor mineNor = this.mineNor;
        // finish only schedules the end of the activity, so its views are still reachable on the
        // next line.
        activity.finish();
        ((ViewGroup) activity.findViewById(R.id.ad_container)).removeAllViews();
        mineNor.e = false;
    }
}
