package nd;

/**
 * Stand-in for the Kotlin runtime's exception for a `when` with no matching branch.
 */
public class UnknownRateException extends RuntimeException {
}
