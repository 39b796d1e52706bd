// Stand-in for Kotlin's ContinuationImpl (obfuscated name sd.c): a suspend function's state
// machine, continuing the caller's continuation.
package sd;

public abstract class c implements qd.d<Object> {
    public final qd.d<Object> completion;

    public c(qd.d<Object> completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
