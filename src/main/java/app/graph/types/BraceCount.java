/*
 * Names the zero, one and two brace counts by integer and maps an integer back to a count through
 * the companion.
 */
package app.graph.types;

import app.binding2.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum BraceCount implements Supplier {
    no(0),
    one(1),
    two(2);

    public static final Companion Companion = new Companion(null);
    private final int value;

    private BraceCount(int value) {
        this.value = value;
    }

    @Override
    public Integer get() {
        return this.value;
    }

    /**
     * Returns the same number as get, but as a primitive int with no boxing.
     */
    public final int getCount() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public final BraceCount fromValue(int value) {
            BraceCount found = null;
            for (BraceCount count : BraceCount.values()) {
                if (count.get().intValue() == value) {
                    found = count;
                    break;
                }
            }

            // Unlike the baffle count, an unmatched integer defaults to one brace, not zero; for
            // example 3 yields one.
            if (found == null) {
                found = BraceCount.one;
            }

            return found;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
