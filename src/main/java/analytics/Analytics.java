package analytics;

/**
 * The app's helper facade: every screen imports it (it stood under several package names).
 * Static helpers only, grouped by the screens and packages that call them.
 */
public final class Analytics {
    private Analytics() {
    }

    // Throws IllegalArgumentException when the condition does not hold.
    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    // ---- sdk pieces ----

    // A read-only view of a state flow (kotlinx's asStateFlow).
    public static <T> le.w_2<T> asReadOnly(le.o_2<T> flow) {
        return flow::getValue;
    }
}
