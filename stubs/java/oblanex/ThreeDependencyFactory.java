// Stand-in for the Play Core asset-delivery library's generated factories that take 3
// dependencies.
package oblanex;

public final class ThreeDependencyFactory implements core.Provider<Object> {
    public final core.Provider<?>[] dependencies;

    public ThreeDependencyFactory(core.Provider<?> dependency1, core.Provider<?> dependency2, core.Provider<?> dependency3) {
        this.dependencies = new core.Provider<?>[] {dependency1, dependency2, dependency3};
    }
}
