/*
 * Reads typed values from a map of loosely typed values keyed by String, as ApiResponse does for
 * its message. Missing keys and values of unexpected types turn into 0, 0L or "" instead of
 * throwing.
 */
package app.util;

import java.util.Map;

public class MapReader {

    private Map<String, Object> map = null;

    /**
     * A null argument leaves map null, and every getter then throws NullPointerException at
     * map.get.
     */
    public MapReader(Map<String, Object> value) {
        if (value != null) {
            map = value;
        }
    }

    public int getInt(String key) {
        Object value = map.get(key);
        if (value == null) {
            return  0;
        }

        // Strings are parsed: "42" gives 42, while "4.2" or "abc" fail to parse and give 0.
        if (value instanceof String) {
            String val = (String) value;
            try {
                return Integer.parseInt(val);
            } catch (NumberFormatException ignored) {
            }
            return 0;
        } else if (value instanceof Number) {
            return ((Number) value).intValue();
        } else {
            return 0;
        }
    }

    public long getLong(String key) {
        Object value = map.get(key);
        if (value == null) {
            return 0L;
        }

        // Same rules using Long.parseLong: "42" gives 42L, "abc" gives 0L, and Double 3.9
        // truncates to 3L.
        if (value instanceof String) {
            String val = (String) value;
            try {
                return Long.parseLong(val);
            } catch (NumberFormatException ignored) {
            }
            return 0L;
        } else if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return 0L;
    }

    public String getString(String key) {
        Object value = map.get(key);
        if (value == null) {
            return "";
        }

        // Integer 7 becomes "7" and Double 7.0 becomes "7.0"; Booleans, lists and maps give "".
        if (value instanceof String) {
            return (String) value;
        } else if (value instanceof Number) {
            return ((Number) value).toString();
        } else {
            return "";
        }
    }

}
