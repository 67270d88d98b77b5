/*
 * Maps integer enclosure codes to enclosure types and back, using a table that the static block
 * fills once when the enum class loads.
 */
package api.client;

import java.util.HashMap;

public enum EnclosureType {

    AEBoxEnclosureClosed(0),
    AEBoxEnclosureVent(1),
    AEBoxEnclosureBP4(2),
    AEBoxEnclosureBP6(3),
    AEBoxEnclosurePassiveRadiator(4),
    AEBoxEnclosureUnknown(-1);

    private static final HashMap<Integer, EnclosureType> byCode = new HashMap<>(values().length);

    static {
        for (EnclosureType type : values()) {
            byCode.put(type.getCode(), type);
        }
    }

    public static EnclosureType fromCode(int code) {
        // Returns null for codes not listed, so -1 gives AEBoxEnclosureUnknown but 7 gives null.
        return byCode.get(code);
    }

    public int getCode() {
        return code;
    }

    public int code;

    EnclosureType(int code) {
        this.code = code;
    }
}
