/*
 * Vent shapes with codes 0 and 1, looked up by code through a static map.
 */
package api.client;

import java.util.HashMap;

public enum VentType {
    AEVentTypeRound(0),
    AEVentTypeRect(1);

    private int value;

    private static final HashMap<Integer, VentType> BY_VALUE;

    static {
        BY_VALUE = new HashMap<>(VentType.values().length);
        for (VentType s : values()) {
            BY_VALUE.put(s.getValue(), s);
        }
    }

    VentType(int i) {
        value = i;
    }

    /**
     * Unlike the other lookup enums, returns null for an unmatched code, e.g. fromValue(2).
     */
    public static VentType fromValue(int i) {
        return BY_VALUE.get(i);
    }

    public int getValue() {
        return value;
    }
}
