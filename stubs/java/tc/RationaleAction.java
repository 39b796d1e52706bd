package tc;

/**
 * Stand-in for the premium SDK's wrapper of a single-permission requester callback.
 */
public final class RationaleAction {
    public final j.c callback;

    public RationaleAction(j.c callback) {
        this.callback = callback;
    }

    public void invoke(Object requester) {
        callback.a(requester);
    }
}
