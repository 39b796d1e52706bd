// Stand-in for kotlinx.coroutines' CancellableContinuation (obfuscated name ie.j): the suspended
// caller that a callback resumes.
package ie;

public interface j<T> extends kotlin.coroutines.Continuation<T> {
    /**
     * Only isActive here; CancellableContinuation also has cancel and invokeOnCancellation.
     */
    boolean isActive();
}
