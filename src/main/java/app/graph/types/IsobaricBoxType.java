package app.graph.types;

import app.binding2.Supplier;

/**
 * How the box of an isobaric pair is laid out, named as its callers name it (a project starts at
 * fullHeight, an unknown stored code reads as DEFAULT). Codes are the persisted form
 * ("isobaricBoxType") and must stay stable.
 */
public enum IsobaricBoxType implements Supplier<Integer> {
    DEFAULT(0),
    fullHeight(1);

    private final int code;
    public static final Lookup Companion = new Lookup();

    IsobaricBoxType(int code) {
        this.code = code;
    }

    @Override // app.binding2.Supplier
    public Integer get() {
        return this.code;
    }

    public static final class Lookup {
        private Lookup() {
        }

        /** Null for a code no constant has. */
        public final IsobaricBoxType fromCode(int code) {
            for (IsobaricBoxType type : IsobaricBoxType.values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return null;
        }
    }
}
