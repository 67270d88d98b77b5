/*
 * Lists shape kinds, each with an integer code and a label string resource; fromValue maps codes
 * back through a table filled once in the static block.
 */
package api.client;

import com.ralderia.app.R;

import java.util.HashMap;

public enum ShapeType {
    Rect(0, R.string.rect_paralep),
    OneTrapez(1, R.string.one_trap),
    TwoTrapez(2, R.string.two_trap),
    Hexagon(3, R.string.hexagon),
    Unknown(-1, R.string.unknown);

    public final int value;
    private final int labelRes;

    private static final HashMap<Integer, ShapeType> BY_VALUE = new HashMap<>();
    static {
        for (ShapeType s : values()) {
            BY_VALUE.put(s.getValue(), s);
        }
    }

    ShapeType(int i, int label) {
        value = i;
        labelRes = label;
    }

    /**
     * Unmatched codes return Unknown rather than null, e.g. fromValue(7) gives Unknown.
     */
    public static ShapeType fromValue(int i) {
        ShapeType r = BY_VALUE.get(i);
        return r == null ? Unknown : r;
    }

    public int getValue() {
        return value;
    }
}
