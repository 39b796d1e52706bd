// Stand-in for one of the Play Core asset-delivery library's generated factories without
// dependencies.
package oblanex;

public final class TempDirectoryFactory implements core.Provider<TempDirectory> {
    public static final TempDirectoryFactory INSTANCE = new TempDirectoryFactory();
}
