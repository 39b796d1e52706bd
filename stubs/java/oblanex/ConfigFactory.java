// Stand-in for one of the Play Core asset-delivery library's generated factories without
// dependencies.
package oblanex;

public final class ConfigFactory implements core.Provider<PackConfig> {
    public static final ConfigFactory INSTANCE = new ConfigFactory();
}
