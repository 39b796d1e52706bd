// Stand-in for the Play Core asset-delivery library's generated factory of the app's package name.
package oblanex;

public final class PackageNameFactory implements core.Provider<String> {
    public final core.Provider<?> contextProvider;

    public PackageNameFactory(core.Provider<?> contextProvider) {
        this.contextProvider = contextProvider;
    }
}
