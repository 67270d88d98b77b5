/*
 * Builds a HashMap from arguments given as alternating key, value pairs.
 */
package com.ralderia.classes;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {

    public static Map<String, Object> mapOf(Object... argumentz) {
        Map<String, Object> map = new HashMap<>(argumentz.length / 2);
        // Steps by two, so mapOf("a", 1, "b", 2) stores a to 1 and b to 2; an odd count fails on
        // the missing last value, and a repeated key keeps its later value.
        for (int i = 0; i < argumentz.length; i += 2) {
            map.put((String) argumentz[i], argumentz[i+1]);
        }
        return map;
    }

    public static <K, V> Map<K, V> genericMapOf(Object... arguments) {
        Map<K, V> map = new HashMap<>(arguments.length / 2);
        for (int i = 0; i < arguments.length; i += 2) {
            //noinspection unchecked
            map.put((K) arguments[i], (V) arguments[i + 1]);
        }
        return map;
    }
}
