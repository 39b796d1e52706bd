// Stand-in for one of the Play Core asset-delivery library's generated factories without
// dependencies.
package oblanex;

public final class ExecutorFactory implements core.Provider<java.util.concurrent.Executor> {
    public static final ExecutorFactory INSTANCE = new ExecutorFactory();
}
