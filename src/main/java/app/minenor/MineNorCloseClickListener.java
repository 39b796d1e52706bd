/*
 * Handles a tap on a close control by running two animations at the same time. The container fades
 * out over 500 ms and MineNorHideAnimatorListener hides it at the end. parentView slides down by
 * the container's height after a 200 ms delay, and when that slide ends
 * MineNorShowAnimatorListener takes over. mineNor.e is cleared at the moment of the tap.
 */
package app.minenor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class MineNorCloseClickListener implements View.OnClickListener {
    public final ViewGroup container;
    public final MineNor mineNor;
    public final Activity activity;
    public final ViewGroup parentView;
    public final boolean finishOnClose;

    public MineNorCloseClickListener(ViewGroup container, MineNor mineNor, ViewGroup parentView, Activity activity, boolean finishOnClose) {
        this.container = container;
        this.mineNor = mineNor;
        this.parentView = parentView;
        this.activity = activity;
        this.finishOnClose = finishOnClose;
    }

    @Override
    public final void onClick(View view) {
        ViewGroup container = this.container;
        MineNor mineNor = this.mineNor;
        ViewGroup parentView = this.parentView;
        Activity activity = this.activity;
        boolean finishOnClose = this.finishOnClose;
        container.animate().alpha(0.0f).setDuration(500L).setListener(new MineNorHideAnimatorListener(container)).start();
        mineNor.e = false;
        // The slide distance is read at tap time; a container that has not been laid out yet has
        // height 0, so parentView does not move.
        parentView.animate().translationY(container.getHeight()).setStartDelay(200L).setDuration(500L).setInterpolator(new FastOutSlowInInterpolator()).setListener(new MineNorShowAnimatorListener(activity, parentView, mineNor, finishOnClose)).start();
    }
}
