package wc;

/**
 * Stand-in for the premium SDK's remote-config keys, each with its plain default.
 */
public final class SettingsKeys {
    private SettingsKeys() {
    }

    // How the rate dialog is offered on back from the home tab; ordinals 0, 1, 2 are the modes
    // this app knows, UNKNOWN stands for a mode a newer configuration could send.
    public enum RateDialogMode {
        NONE, ALL, VALIDATE_INTENT, UNKNOWN
    }

    public static final class Key<T> {
        public final String name;
        public final T defaultValue;

        public Key(String name, T defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }

    public static final Key<Boolean> RATE_DIALOG_ENABLED = new Key<>("rate_dialog_enabled", Boolean.TRUE);
    public static final Key<RateDialogMode> RATE_DIALOG_MODE = new Key<>("rate_dialog_mode", RateDialogMode.VALIDATE_INTENT);
}
