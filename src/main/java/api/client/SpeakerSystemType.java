/*
 * Speaker system kinds with integer codes 0 to 2, plus a map from code to constant.
 */
package api.client;

import java.util.HashMap;

public enum SpeakerSystemType {
    AESpeakerSystemSingle(0),
    AESpeakerSystemMulti(1),
    AESpeakerSystemIsobaric(2);

    /**
     * Enum constants are constructed before the static block runs, so values() is complete when
     * the map is filled.
     */
    private static final HashMap<Integer, SpeakerSystemType> VALUE_MAP = new HashMap<>(values().length);
    static {
        for (SpeakerSystemType t : SpeakerSystemType.values()) {
            VALUE_MAP.put(t.getValue(), t);
        }
    }

    public int value;

    SpeakerSystemType(int code) {
        value = code;
    }

    public int getValue() {
        return value;
    }
}
