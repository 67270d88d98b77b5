/*
 * Enumerates two mounting kinds with integer codes that get returns. Lookup maps a stored code
 * back to a constant, defaulting to slot.
 */
package app.graph.types;

import app.binding2.Supplier;

public enum MountType2 implements Supplier<Integer> {
    slot(0),
    fixed(1);
    
    private final int code;
    public static final Lookup Companion = new Lookup(null);

    MountType2(int code) {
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
         * Scans in declaration order: 0 gives slot and 1 gives fixed, and any other code such as 5
         * gives slot, so the result is never null.
         */
        public final MountType2 fromCode(int code) {
            MountType2 mountType2;
            MountType2[] values = MountType2.values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index < length) {
                    mountType2 = values[index];
                    if (mountType2.get().intValue() == code) {
                        break;
                    }
                    index++;
                } else {
                    mountType2 = null;
                    break;
                }
            }
            return mountType2 == null ? MountType2.slot : mountType2;
        }
    }
}
