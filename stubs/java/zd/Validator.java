package zd;

/**
 * Stand-in for the Kotlin runtime's null-safe equality (Intrinsics.areEqual).
 */
public final class Validator {
    private Validator() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
