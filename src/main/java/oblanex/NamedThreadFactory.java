/*
 * Thread factory whose two shared instances differ only in kind, which picks the name given to
 * each new thread; the byte[] constructor sets kind 1 whatever its argument.
 */
package oblanex;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory UPDATE_LISTENER_FACTORY = new NamedThreadFactory();
    public static final ThreadFactory ASSET_PACK_BACKGROUND_FACTORY = new NamedThreadFactory((byte[]) null);
    public final int kind;

    public NamedThreadFactory() {
        this.kind = 0;
    }

    public NamedThreadFactory(byte[] marker) {
        this.kind = 1;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return this.kind != 0 ? new Thread(runnable, "AssetPackBackgroundExecutor") : new Thread(runnable, "UpdateListenerExecutor");
    }
}
