package tc;

/**
 * Stand-in for the premium SDK's wrapper of the single-permission "permanently denied" callback.
 */
public final class SettingsAction {
    public final j.a callback;

    public SettingsAction(j.a callback) {
        this.callback = callback;
    }

    public void invoke(Object requester, Object flag) {
        callback.a(requester, flag);
    }
}
