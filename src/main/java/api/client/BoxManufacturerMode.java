/*
 * Maps integer codes 0 to 3 to box manufacturer modes and back, through a lookup table filled once
 * when the enum class loads.
 */
package api.client;

import java.util.HashMap;

public enum BoxManufacturerMode {

    AEBoxManNo(0),
    AEBoxManClosed(1),
    AEBoxManVented(2),
    AEBoxManBoth(3);

    private static final HashMap<Integer, BoxManufacturerMode> byCode = new HashMap<>(values().length);

    static {
        for (BoxManufacturerMode mode : values()) {
            byCode.put(mode.getCode(), mode);
        }
    }

    public static BoxManufacturerMode fromCode(int code) {
        // Returns null for any code outside 0 to 3.
        return byCode.get(code);
    }


    public int getCode() {
        return code;
    }

    private int code;

    BoxManufacturerMode(int code) {
        this.code = code;
    }
}
