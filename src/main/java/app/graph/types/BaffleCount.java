/*
 * Lists the three baffle counts, each carrying the integer it is stored under. The companion's
 * lookup maps an integer back to its constant.
 */
package app.graph.types;

import app.binding2.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum BaffleCount implements Supplier {
    no(0),
    one(1),
    two(2);

    public static final Companion Companion = new Companion(null);
    private final int value;

    private BaffleCount(int value) {
        this.value = value;
    }

    @Override
    public Integer get() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public final BaffleCount fromValue(int value) {
            BaffleCount found = null;
            for (BaffleCount count : BaffleCount.values()) {
                if (count.get().intValue() == value) {
                    found = count;
                    break;
                }
            }

            // An integer that matches no constant, such as 5 or -1, yields no, the zero-count
            // constant, so the lookup never returns null.
            if (found == null) {
                found = BaffleCount.no;
            }

            return found;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
