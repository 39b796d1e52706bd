package uc;

import android.app.Activity;

import fd.AppSettings;

/**
 * Stand-in for the premium SDK's controller: its settings, the exit handler and the purchase
 * state. Nothing is bought here: premium stays false unless a test sets it.
 */
public class AppController {
    public static final Companion Companion = new Companion();
    private static AppController instance;

    public final AppSettings appSettings = new AppSettings();
    public final ExitHandler exitHandler = new ExitHandler();
    public boolean premium;

    public static final class Companion {
        public synchronized AppController getInstance() {
            if (instance == null) {
                instance = new AppController();
            }
            return instance;
        }
    }

    // Whether the activity may close on back; the SDK would first show its exit ad (none here).
    public static class ExitHandler {
        public boolean canExit(Activity activity) {
            return true;
        }
    }
}
