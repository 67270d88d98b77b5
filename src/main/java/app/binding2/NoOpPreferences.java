/*
 * Implements Preferences without storing anything. Every put method only null-checks its arguments
 * and drops the value, and every get method returns the def it was given, so a read after a write
 * still sees the default. scope returns another instance of the same kind, so scoped preferences
 * behave the same way.
 */
package app.binding2;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpPreferences implements Preferences {
    /**
     * The key is checked and then ignored. Each call returns a fresh instance, so two scopes for
     * one key are distinct objects that both hold nothing.
     */
    @Override
    public Preferences scope(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return new NoOpPreferences();
    }

    @Override
    public void putBoolean(String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
    }

    @Override
    public boolean getBoolean(String key, boolean def) {
        Intrinsics.checkNotNullParameter(key, "key");
        return def;
    }

    @Override
    public void putInt(String key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
    }

    /**
     * E.g. getInt("x", 5) returns 5 even right after putInt("x", 9).
     */
    @Override
    public int getInt(String key, int def) {
        Intrinsics.checkNotNullParameter(key, "key");
        return def;
    }

    @Override
    public void putLong(String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
    }

    @Override
    public long getLong(String key, long def) {
        Intrinsics.checkNotNullParameter(key, "key");
        return def;
    }

    @Override
    public void putDouble(String key, double value) {
        Intrinsics.checkNotNullParameter(key, "key");
    }

    @Override
    public double getDouble(String key, double def) {
        Intrinsics.checkNotNullParameter(key, "key");
        return def;
    }

    /**
     * Unlike the primitive puts, the value itself must be non-null here, or checkNotNullParameter
     * throws.
     */
    @Override
    public void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override
    public String getString(String key, String def) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(def, "def");
        return def;
    }

    @Override
    public void putMap(String key, Map<String, ? extends Object> value) {
        Intrinsics.checkNotNullParameter(key, "key");

        Intrinsics.checkNotNullParameter(value, "value");
    }

    /**
     * Returns the caller's own def map cast to Map<String,Object>, so changes made through the
     * result also change the caller's map.
     */
    @Override
    public Map<String, Object> getMap(String key, Map<String, ? extends Object> def) {
        Intrinsics.checkNotNullParameter(key, "key");

        Intrinsics.checkNotNullParameter(def, "def");
        return (Map<String, Object>) def;
    }

    @Override
    public void putMapList(String key, List<? extends Map<String, ? extends Object>> value) {
        Intrinsics.checkNotNullParameter(key, "key");

        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override
    public List<Map<String, Object>> getMapList(String key, List<? extends Map<String, ? extends Object>> def) {
        Intrinsics.checkNotNullParameter(key, "key");

        Intrinsics.checkNotNullParameter(def, "def");
        // The double cast through raw List likewise returns def itself rather than a new list.
        return (List<Map<String, Object>>) (List) def;
    }

    @Override
    public void putStringList(String key, List<String> value) {
        Intrinsics.checkNotNullParameter(key, "key");

        Intrinsics.checkNotNullParameter(value, "value");
    }

    @Override
    public List<String> getStringList(String key, List<String> def) {
        Intrinsics.checkNotNullParameter(key, "key");

        Intrinsics.checkNotNullParameter(def, "def");
        return def;
    }
}
