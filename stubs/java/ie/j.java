// Stand-in for kotlinx.coroutines' CancellableContinuation (obfuscated name ie.j): the suspended
// caller that a callback resumes.
package ie;

public interface j<T> extends qd.d<T> {
    boolean isActive();

    void resumeWith(Object result);
}
