/*
 * Enumerates two drive modes with integer codes that get returns. Lookup maps a stored code back
 * to a constant, defaulting to simple.
 */
package app.graph.types;

import app.binding2.Supplier;

public enum DriveType implements Supplier<Integer> {
    simple(0),
    pushPull(1);
    
    private final int code;
    public static final Lookup Companion = new Lookup(null);

    DriveType(int code) {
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
         * Scans in declaration order: fromCode(1) gives pushPull, and 0 or any unknown code such
         * as -1 gives simple, so the result is never null.
         */
        public final DriveType fromCode(int code) {
            DriveType driveType;
            DriveType[] values = DriveType.values();
            int length = values.length;
            int index = 0;
            while (true) {
                if (index < length) {
                    driveType = values[index];
                    if (driveType.get().intValue() == code) {
                        break;
                    }
                    index++;
                } else {
                    driveType = null;
                    break;
                }
            }
            return driveType == null ? DriveType.simple : driveType;
        }
    }
}
