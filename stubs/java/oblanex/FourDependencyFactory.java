// Stand-in for the Play Core asset-delivery library's generated factories that take 4
// dependencies (several factories under one name); an array argument only selects a constructor.
package oblanex;

public final class FourDependencyFactory implements core.Provider<Object> {
    public final core.Provider<?>[] dependencies;

    public FourDependencyFactory(core.Provider<?> dependency1, core.Provider<?> dependency2, core.Provider<?> dependency3, core.Provider<?> dependency4) {
        this.dependencies = new core.Provider<?>[] {dependency1, dependency2, dependency3, dependency4};
    }

    public FourDependencyFactory(core.Provider<?> dependency1, core.Provider<?> dependency2, core.Provider<?> dependency3, core.Provider<?> dependency4, byte[] marker) {
        this(dependency1, dependency2, dependency3, dependency4);
    }

    public FourDependencyFactory(core.Provider<?> dependency1, core.Provider<?> dependency2, core.Provider<?> dependency3, core.Provider<?> dependency4, char[] marker) {
        this(dependency1, dependency2, dependency3, dependency4);
    }
}
