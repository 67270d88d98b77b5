/*
 * Names the three coordinate planes XZ, XY and YZ with codes 0 to 2.
 */
package app.graph.types;

import app.binding2.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Plane implements Supplier {
    XZ(0),
    XY(1),
    YZ(2);

    public static final Companion Companion = new Companion(null);
    private final int value;

    private Plane(int value) {
        this.value = value;
    }

    @Override
    public Integer get() {
        return this.value;
    }

    /**
     * Unlike the other enums here, this companion offers no lookup from a code; it holds only its
     * constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
