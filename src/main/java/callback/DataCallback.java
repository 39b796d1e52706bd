/*
 * Declares the two outcomes that a background load or write reports.
 */
package callback;

/**
 * Result of a background load or write, delivered on the main thread.
 */
public interface DataCallback {
    void onSuccess(Object data);

    void onError(Throwable error);
}
