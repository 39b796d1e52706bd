/*
 * Keeps configuration values in a map keyed by each key's name, so reads fall back to the key's
 * default until set, and the rate dialog writes its answer to the in-memory preferences.
 */
package fd;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import uc.RateConfig;
import uc.RateNavigator;
import wc.SettingsKeys;

/**
 * Stand-in for the premium SDK's settings: its configuration values (plain defaults unless set)
 * and stored preferences, and its rate dialog.
 */
public class AppSettings {
    public final Config config = new Config();
    public final RateConfig preferences = new RateConfig();

    public static class Config {
        public final Map<String, Object> values = new HashMap<>();

        public <T> void set(SettingsKeys.Key<T> key, T value) {
            values.put(key.name, value);
        }

        @SuppressWarnings("unchecked")
        private <T> T get(SettingsKeys.Key<T> key) {
            return values.containsKey(key.name) ? (T) values.get(key.name) : key.defaultValue;
        }

        public Boolean getBoolean(SettingsKeys.Key<Boolean> key) {
            return get(key);
        }

        public <E extends Enum<E>> E getEnum(SettingsKeys.Key<E> key) {
            return get(key);
        }
    }

    // Asks for a rating; the answer is stored as "rate_intent" and the navigator finishes the flow.
    public void showRateDialog(AppCompatActivity activity, final RateNavigator navigator) {
        new AlertDialog.Builder(activity).setMessage("Do you like the app? Rate it.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.put("rate_intent", "positive");
                        navigator.openStore();
                    }
                })
                .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        preferences.put("rate_intent", "negative");
                        navigator.exit();
                    }
                }).show();
    }
}
