/*
 * Declares typed key-value storage. For each type listed in the comment below it has a put method
 * that stores under a key and a get method that takes a def value. scope returns another
 * Preferences for a given key. PreferencesDefaults.GetBool handles getBoolean calls whose default
 * was left out, using false in its place.
 */
package app.binding2;

import java.util.List;
import java.util.Map;

/**
 * Allows storing data to user storage.
 *
 * type: Boolean, Int, Long, Double, String, Map<String,Any>, List<Map<String,Any>>
 */
public interface Preferences {
    /**
     * Returns preferences scoped to the given key.
     */
    Preferences scope(String key);

    void putBoolean(String key, boolean value);

    boolean getBoolean(String key, boolean def);

    void putInt(String key, int value);

    int getInt(String key, int def);

    void putLong(String key, long value);

    long getLong(String key, long def);

    void putDouble(String key, double value);

    double getDouble(String key, double def);

    void putString(String key, String value);

    String getString(String key, String def);

    void putMap(String key, Map<String, ? extends Object> value);

    Map<String, Object> getMap(String key, Map<String, ? extends Object> def);

    void putMapList(String key, List<? extends Map<String, ? extends Object>> value);

    List<Map<String, Object>> getMapList(String key, List<? extends Map<String, ? extends Object>> def);

    void putStringList(String key, List<String> value);

    List<String> getStringList(String key, List<String> def);

    public static final class PreferencesDefaults {
        /**
         * A non-null marker throws. Otherwise bit value 2 in mask marks def as left out and sets
         * it to false; e.g. mask 2 with def true still calls getBoolean(key, false).
         */
        public static boolean GetBool(Preferences preferences, String key, boolean def, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: GetBool");
            } else {
                if ((mask & 2) != 0) {
                    def = false;
                }

                return preferences.getBoolean(key, def);
            }
        }
    }
}
