/*
 * Names the three box axes, width, height and length, as codes 0 to 2, and converts a code back to
 * an axis.
 */
package app.graph.types;

import app.binding2.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Dimension implements Supplier {
    width(0),
    height(1),
    length(2);

    public static final Dimension.Companion Companion = new Dimension.Companion(null);
    private final int value;

    private Dimension(int value) {
        this.value = value;
    }

    @Override
    public Integer get() {
        return this.value;
    }

    /**
     * Forwards to the companion, so Java callers can write Dimension.fromValue directly.
     */
    public static Dimension fromValue(int value) {
        return Companion.fromValue(value);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Dimension fromValue(int value) {
            Dimension found = null;
            for (Dimension dimension : Dimension.values()) {
                if (dimension.get().intValue() == value) {
                    found = dimension;
                    break;
                }
            }

            // Codes outside 0 to 2, such as 3, fall back to width, the axis with code 0, so the
            // result is never null.
            if (found == null) {
                found = Dimension.width;
            }

            return found;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
