// Stand-in for the Play Core asset-delivery library's internal helper that attaches a suppressed
// exception.
package core;

public final class ThrowableHelper {
    public static final ThrowableHelper INSTANCE = new ThrowableHelper();

    public void addSuppressed(Throwable error, Throwable suppressed) {
        error.addSuppressed(suppressed);
    }
}
