// Stand-in for the Play Core asset-delivery library's generated factories that take 2
// dependencies (several factories under one name); an array argument only selects a constructor.
package oblanex;

public final class TwoDependencyFactory implements core.Provider<Object> {
    public final core.Provider<?>[] dependencies;

    public TwoDependencyFactory(core.Provider<?> dependency1, core.Provider<?> dependency2) {
        this.dependencies = new core.Provider<?>[] {dependency1, dependency2};
    }

    public TwoDependencyFactory(core.Provider<?> dependency1, core.Provider<?> dependency2, short[] marker) {
        this(dependency1, dependency2);
    }

    public TwoDependencyFactory(core.Provider<?> dependency1, core.Provider<?> dependency2, char[] marker) {
        this(dependency1, dependency2);
    }

    public TwoDependencyFactory(core.Provider<?> dependency1, core.Provider<?> dependency2, int[] marker) {
        this(dependency1, dependency2);
    }

    public TwoDependencyFactory(core.Provider<?> dependency1, core.Provider<?> dependency2, byte[] marker) {
        this(dependency1, dependency2);
    }
}
