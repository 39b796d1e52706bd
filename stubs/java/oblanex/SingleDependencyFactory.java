// Stand-in for the Play Core asset-delivery library's generated factories that take one
// dependency (several factories under one name); an array argument only selects a constructor.
package oblanex;

public final class SingleDependencyFactory implements core.Provider<Object> {
    public final core.Provider<?>[] dependencies;

    public SingleDependencyFactory(core.Provider<?> dependency1) {
        this.dependencies = new core.Provider<?>[] {dependency1};
    }

    public SingleDependencyFactory(core.Provider<?> dependency1, char[] marker) {
        this(dependency1);
    }

    public SingleDependencyFactory(core.Provider<?> dependency1, short[] marker) {
        this(dependency1);
    }

    public SingleDependencyFactory(core.Provider<?> dependency1, byte[] marker) {
        this(dependency1);
    }
}
