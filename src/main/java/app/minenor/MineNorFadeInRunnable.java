/*
 * Fades a view in from fully transparent to opaque over 250 ms when run.
 */
package app.minenor;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

public final class MineNorFadeInRunnable implements Runnable {
    public final ViewGroup view;

    public MineNorFadeInRunnable(ViewGroup view) {
        this.view = view;
    }

    @Override
    public final void run() {
        ViewGroup view = this.view;
        // Alpha is set to zero before the view becomes visible, so it never appears at full
        // opacity first.
        view.setAlpha(0.0f);
        view.setVisibility(View.VISIBLE);
        ViewPropertyAnimator animator = view.animate();

        animator.alpha(1.0f);

        animator.setDuration(250L);

        // A view's animator is reused across animations, so clearing the listener stops an end
        // action left by an earlier animation from firing.
        animator.setListener(null);
        animator.start();
    }
}
