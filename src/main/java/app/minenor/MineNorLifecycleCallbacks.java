/*
 * Watches activity resumes for one MineNor instance. While mineNor.e() returns true, a resume of
 * the main activity class calls MineNor.b with finishOnClose false, and other activities are
 * ignored. Once it returns false, the next resume unregisters mineNor.d from b_3.
 */
package app.minenor;

import android.app.Activity;

import java.util.Objects;

public final class MineNorLifecycleCallbacks extends ld.d {
    public final MineNor mineNor;

    public MineNorLifecycleCallbacks(MineNor mineNor) {
        this.mineNor = mineNor;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (this.mineNor.e()) {
            MineNor mineNor = this.mineNor;
            Objects.requireNonNull(mineNor);
            if (kotlin.jvm.internal.Intrinsics.areEqual(activity.getClass(), uc.h.v.a().g.b_3.getMainActivityClass())) {
                MineNor.b(mineNor, activity, false);
                return;
            }
            return;
        }
        MineNor current = this.mineNor;
        current.b_3.unregisterActivityLifecycleCallbacks(current.d);
    }
}
