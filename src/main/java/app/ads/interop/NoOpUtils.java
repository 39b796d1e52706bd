package app.ads.interop;

/**
 * Utility that doesn't do anything.
 */
public final class NoOpUtils {
    /**
     * Calls noOp, whose body is empty, so nothing happens.
     */
    public static void noOpDelegate() {
        noOp();
    }

    public static void noOp() {
        // no op
    }
}
