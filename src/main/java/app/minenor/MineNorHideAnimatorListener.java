/*
 * When the attached animation ends, sets the container to GONE, so a faded-out view also stops
 * taking space in the layout.
 */
package app.minenor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class MineNorHideAnimatorListener extends AnimatorListenerAdapter {
    public final ViewGroup container;

    public MineNorHideAnimatorListener(ViewGroup container) {
        this.container = container;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.container.setVisibility(View.GONE);
    }
}
