// Stand-in for the Play Core asset-delivery library's copy of Dagger's builder precondition check.
package preconditions;

public final class BuilderChecks {
    private BuilderChecks() {
    }

    public static <T> void requirePresent(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
