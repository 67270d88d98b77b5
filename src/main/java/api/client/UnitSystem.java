/*
 * Lists two unit systems with codes 0 and 1 and maps a code back to its constant through a static
 * map filled once when the enum loads.
 */
package api.client;

import java.util.HashMap;
import java.util.Map;

/**
 * Unit system, looked up by its numeric code.
 */
public enum UnitSystem {
    AEMeasureMetric(0),
    AEMeasureEnglish(1);

    public final int code;

    UnitSystem(int code) {
        this.code = code;
    }

    private static final Map<Integer, UnitSystem> unitsByCode = new HashMap<>(values().length);

    static
    {
        // Runs after the constants are built, so values() already holds both.
        for (UnitSystem unit : values())
            unitsByCode.put(unit.code, unit);
    }

    /**
     * Returns null for any code other than 0 or 1, including a null code.
     */
    public static UnitSystem fromCode(Integer code) {
        return unitsByCode.get(code);
    }

    public int getCode() { return code; }
}
