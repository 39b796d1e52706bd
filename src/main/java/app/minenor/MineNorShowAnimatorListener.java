/*
 * Runs when the panel's slide-down ends after a close tap. It empties the activity's ad_container,
 * hides the panel, sets a minimum height on ad_container, calls MineNor.b with the stored
 * finishOnClose flag, and then shows the ph_ad_close_progress view.
 */
package app.minenor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.lanriren.contact.backup.sms.call.contacts.phone.smscontacts.sms.online.R;

public final class MineNorShowAnimatorListener extends AnimatorListenerAdapter {
    public final Activity activity;
    public final ViewGroup container;
    public final MineNor mineNor;
    public final boolean finishOnClose;

    public MineNorShowAnimatorListener(Activity activity, ViewGroup container, MineNor mineNor, boolean finishOnClose) {
        this.activity = activity;
        this.container = container;
        this.mineNor = mineNor;
        this.finishOnClose = finishOnClose;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ViewGroup adContainer = (ViewGroup) this.activity.findViewById(R.id.ad_container);
        // Emptying ad_container before the height change and the call to MineNor.b means b starts
        // with no old child views in it.
        adContainer.removeAllViews();
        // This container is the parentView that MineNorCloseClickListener slid down, not
        // ad_container.
        this.container.setVisibility(View.GONE);
        // The minimum height is 250 dp. For example,
        // that is 500 px at density 2.0.
        adContainer.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 250.0f, this.activity.getResources().getDisplayMetrics()));
        MineNor.b(this.mineNor, this.activity, this.finishOnClose);
        View progressView = this.activity.findViewById(R.id.ph_ad_close_progress);
        // The progress view is shown after MineNor.b returns, whatever finishOnClose was.
        progressView.setVisibility(View.VISIBLE);
    }
}
