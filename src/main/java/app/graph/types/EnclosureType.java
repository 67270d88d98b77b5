/*
 * Lists the enclosure kinds by integer code, from unknown at -1 through passive at 4, and resolves
 * a code back to a kind through the companion.
 */
package app.graph.types;

import app.binding2.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum EnclosureType implements Supplier {
    unknown(-1),
    closed(0),
    vented(1),
    BP4(2),
    BP6(3),
    passive(4);

    public static final Companion Companion = new Companion(null);
    private final int value;

    private EnclosureType(int value) {
        this.value = value;
    }

    @Override
    public Integer get() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public final EnclosureType fromValue(int value) {
            EnclosureType found = null;
            for (EnclosureType type : EnclosureType.values()) {
                if (type.get().intValue() == value) {
                    found = type;
                    break;
                }
            }

            // A code with no match, such as 9, resolves to closed rather than unknown; unknown is
            // reached only by passing -1 itself.
            if (found == null) {
                found = EnclosureType.closed;
            }

            return found;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
