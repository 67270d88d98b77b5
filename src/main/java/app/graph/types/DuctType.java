/*
 * Enumerates duct kinds with integer codes, where none uses -1, and get returns the code. Lookup
 * maps a stored code back to a constant.
 */
package app.graph.types;

import app.binding2.Supplier;

public enum DuctType implements Supplier<Integer> {
    none(-1),
    labirinth(0),
    lport(1);
    
    private final int code;
    public static final Lookup Companion = new Lookup(null);

    DuctType(int code) {
        this.code = code;
    }

    @Override // app.binding2.Supplier
    public Integer get() {
        return this.code;
    }

    public static final class Lookup {
        private Lookup() {
        }

        public /* synthetic */ Lookup(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Code 0 gives labirinth and 1 gives lport; -1 and any unknown code both give none, so a
         * bad stored value reads the same as no duct.
         */
        public final DuctType fromCode(int code) {
            DuctType ductType;
            DuctType[] values = DuctType.values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index < length) {
                    ductType = values[index];
                    if (ductType.get().intValue() == code) {
                        break;
                    }
                    index++;
                } else {
                    ductType = null;
                    break;
                }
            }
            return ductType == null ? DuctType.none : ductType;
        }
    }
}
