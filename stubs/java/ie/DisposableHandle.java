package ie;

/**
 * Stand-in for kotlinx.coroutines.DisposableHandle (obfuscated as ie): cancels what it was
 * handed out for.
 */
public interface DisposableHandle {
    void dispose();
}
