package uc;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the premium SDK's stored preferences (in memory).
 */
public class RateConfig {
    public final Map<String, String> values = new HashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key, String defaultValue) {
        String value = values.get(key);
        return value == null ? defaultValue : value;
    }
}
