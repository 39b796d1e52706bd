/*
 * Default z60 operations: update forwards source.d() and the flag to target.a, the two name
 * methods do nothing, and defaultContainer returns the shared mc0.a_4 whatever target is.
 */
package app.ads.interop;

import androidx.annotation.NonNull;

import com.yandex.mobile.ads.impl.l40;
import com.yandex.mobile.ads.impl.mc0;
import com.yandex.mobile.ads.impl.z60;

public final class ContainerDefaults {

    public static void update(@NonNull z60 target, l40 source, boolean flag) {
        target.a(source.d(), flag);
    }

    public static void setName(@NonNull z60 target, String name) {}

    public static void removeName(@NonNull z60 target, String name) {}

    @NonNull
    public static mc0 defaultContainer(z60 target) {
        return mc0.a_4;
    }
}
