// Stand-in for the Play Core asset-delivery library's module that holds the background executor
// factory.
package oblanex;

public final class BackgroundExecutorModule {
    public static final BackgroundExecutorFactory PROVIDER = new BackgroundExecutorFactory();
}
