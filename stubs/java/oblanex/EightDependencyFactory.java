// Stand-in for the Play Core asset-delivery library's generated factories that take 8
// dependencies (several factories under one name); an array argument only selects a constructor.
package oblanex;

public final class EightDependencyFactory implements core.Provider<Object> {
    public final core.Provider<?>[] dependencies;

    public EightDependencyFactory(core.Provider<?> dependency1, core.Provider<?> dependency2, core.Provider<?> dependency3, core.Provider<?> dependency4, core.Provider<?> dependency5, core.Provider<?> dependency6, core.Provider<?> dependency7, core.Provider<?> dependency8) {
        this.dependencies = new core.Provider<?>[] {dependency1, dependency2, dependency3, dependency4, dependency5, dependency6, dependency7, dependency8};
    }

    public EightDependencyFactory(core.Provider<?> dependency1, core.Provider<?> dependency2, core.Provider<?> dependency3, core.Provider<?> dependency4, core.Provider<?> dependency5, core.Provider<?> dependency6, core.Provider<?> dependency7, core.Provider<?> dependency8, byte[] marker) {
        this(dependency1, dependency2, dependency3, dependency4, dependency5, dependency6, dependency7, dependency8);
    }
}
