/*
 * Lists the chamber arrangements (none, two three-chamber variants and a port divider), each with
 * an integer code, and resolves a code back to a layout through the companion.
 */
package app.graph.types;

import app.binding2.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ChamberLayout implements Supplier {
    none(0),
    threeChambersLFIn(1),
    threeChambersLFOut(2),
    portDivider(3);

    public static final Companion Companion = new Companion(null);
    private final int value;

    private ChamberLayout(int value) {
        this.value = value;
    }

    @Override
    public Integer get() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ChamberLayout fromValue(int value) {
            ChamberLayout found = null;
            for (ChamberLayout layout : ChamberLayout.values()) {
                if (layout.get().intValue() == value) {
                    found = layout;
                    break;
                }
            }

            // Any code outside 0 to 3 resolves to none, so callers always get a layout and never
            // null.
            if (found == null) {
                found = ChamberLayout.none;
            }

            return found;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
