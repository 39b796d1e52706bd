/*
 * Wraps an x2_2 so it can be posted as a Runnable; each run() calls task.a().
 */
package app.ads.interop;

import com.yandex.mobile.ads.impl.x2_2;

public final class ViewTaskRunnable implements Runnable {

    public final x2_2 task;

    public ViewTaskRunnable(x2_2 task) {
        this.task = task;
    }

    @Override
    public final void run() { task.a(); }
}
