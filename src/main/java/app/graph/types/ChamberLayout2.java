/*
 * Enumerates three driver layouts, each tied to an integer code that get returns through the
 * Supplier interface. Lookup turns a stored code back into a constant.
 */
package app.graph.types;

import app.binding2.Supplier;

public enum ChamberLayout2 implements Supplier<Integer> {
    single(0),
    multi(1),
    isobaric(2);
    
    private final int code;
    public static final Lookup Companion = new Lookup(null);

    ChamberLayout2(int code) {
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
         * Scans the constants in declaration order and returns the first one whose code matches.
         * Any unmatched code falls back to single, so fromCode(2) gives isobaric, fromCode(7)
         * gives single, and the result is never null.
         */
        public final ChamberLayout2 fromCode(int code) {
            ChamberLayout2 chamberLayout2;
            ChamberLayout2[] values = ChamberLayout2.values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index < length) {
                    chamberLayout2 = values[index];
                    if (chamberLayout2.get().intValue() == code) {
                        break;
                    }
                    index++;
                } else {
                    chamberLayout2 = null;
                    break;
                }
            }
            return chamberLayout2 == null ? ChamberLayout2.single : chamberLayout2;
        }
    }
}
