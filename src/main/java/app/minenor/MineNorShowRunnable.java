/*
 * Slides a view up into place when run: it starts shifted down by the parent's height, then moves
 * to zero offset over 250 ms after a 200 ms delay.
 */
package app.minenor;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class MineNorShowRunnable implements Runnable {
    public final ViewGroup view;
    public final ViewGroup parent;

    public MineNorShowRunnable(ViewGroup view, ViewGroup parent) {
        this.view = view;
        this.parent = parent;
    }

    @Override
    public final void run() {
        ViewGroup view = this.view;
        // The start offset is the parent's height, e.g. 600 px for a 600 px parent; a parent not
        // yet laid out gives 0, and the view shows without sliding.
        view.setTranslationY(this.parent.getHeight());
        view.setVisibility(View.VISIBLE);
        ViewPropertyAnimator animator = view.animate();

        animator.translationY(0.0f);
        animator.setStartDelay(200L);
        animator.setDuration(250L);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        // Clearing the listener stops an end action left by an earlier animation on this view,
        // such as the one set by a close tap, from firing when this slide finishes.
        animator.setListener(null);
        animator.start();
        
    }
}
