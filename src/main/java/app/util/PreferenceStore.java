/*
 * Thin wrapper over one SharedPreferences instance. Each put method opens its own editor and
 * commits a single key. The getters read with fixed fallbacks for strings, ints and longs, or with
 * a caller-given default for floats and booleans.
 */
package app.util;

import android.content.SharedPreferences;

public class PreferenceStore {

    private final SharedPreferences sp;

    public PreferenceStore(SharedPreferences sharedPreferences) {
        sp = sharedPreferences;
    }

    /**
     * commit writes to disk on the calling thread before returning, and its success flag is not
     * passed back; writing several keys means several separate commits.
     */
    public void putString2(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public void putInt2(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public void putLong2(String key, long value) {
        sp.edit().putLong(key, value).commit();
    }

    public void putFloat2(String key, float value) {
        sp.edit().putFloat(key, value).commit();
    }

    public void putBoolean2(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    /**
     * A missing key gives "".
     */
    public String getString(String key) {
        return getStringOrDefault(key, "");
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds another type, for example an
     * int read here as a String.
     */
    public String getStringOrDefault(String key, String defaultVal) {
        return sp.getString(key, defaultVal);
    }

    public int getInt(String key) {
        return getIntOrDefault(key, 0);
    }

    public int getIntOrDefault(String key, int defaultVal) {
        return sp.getInt(key, defaultVal);
    }

    public long getLong(String key) {
        return getLongOrDefault(key, 0L);
    }

    public long getLongOrDefault(String key, long defaultVal) {
        return sp.getLong(key, defaultVal);
    }

    public float getFloat(String key, float defaultVal) {
        return sp.getFloat(key, defaultVal);
    }

    public boolean getBoolean(String key, boolean defaultVal) {
        return sp.getBoolean(key, defaultVal);
    }

}
