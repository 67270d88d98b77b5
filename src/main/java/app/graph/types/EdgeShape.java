/*
 * Enumerates two port edge shapes with integer codes that get returns. Lookup maps a stored code
 * back to a constant, defaulting to rounded.
 */
package app.graph.types;

import app.binding2.Supplier;

public enum EdgeShape implements Supplier<Integer> {
    rounded(0),
    rect(1);
    
    private final int code;
    public static final Lookup Companion = new Lookup(null);

    EdgeShape(int code) {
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
         * Scans in declaration order: codes 0 and 1 map to rounded and rect, and any other code
         * yields rounded, so the result is never null.
         */
        public final EdgeShape fromCode(int code) {
            EdgeShape edgeShape;
            EdgeShape[] values = EdgeShape.values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index < length) {
                    edgeShape = values[index];
                    if (edgeShape.get().intValue() == code) {
                        break;
                    }
                    index++;
                } else {
                    edgeShape = null;
                    break;
                }
            }
            return edgeShape == null ? EdgeShape.rounded : edgeShape;
        }
    }
}
