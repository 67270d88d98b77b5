/*
 * Names the two flat extents, width and length, with codes 0 and 1, and converts a code back to an
 * extent through the static fromValue or the companion.
 */
package app.graph.types;

import app.binding2.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Extent implements Supplier {
    width(0),
    length(1);

    public static final Extent.Companion Companion = new Extent.Companion(null);
    private final int value;

    private Extent(int value) {
        this.value = value;
    }

    @Override
    public Integer get() {
        return this.value;
    }

    /**
     * Static shortcut that forwards to the companion's lookup.
     */
    public static Extent fromValue(int value) {
        return Companion.fromValue(value);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Extent fromValue(int value) {
            Extent found = null;
            for (Extent extent : Extent.values()) {
                if (extent.get().intValue() == value) {
                    found = extent;
                    break;
                }
            }

            // Unlike Dimension, unmatched codes fall back to length, the last constant, not width;
            // for example 2 or -1 yields length.
            if (found == null) {
                found = Extent.length;
            }

            return found;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
