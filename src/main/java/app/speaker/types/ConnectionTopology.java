/*
 * Three-choice enum stored as an integer code (Single 0, Parallel 1, Series 2), with
 * companion.fromValue turning a code back into a constant.
 */
package app.speaker.types;

import app.binding2.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ConnectionTopology implements Supplier<Integer> {
    Single(0),
    Parallel(1),
    Series(2);

    public static final Companion companion = new Companion(null);
    private final int value;

    ConnectionTopology(int i) {
        this.value = i;
    }

    @Override
    public Integer get() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scans values() in declaration order and returns null for a code no constant holds, such
         * as 3 or -1.
         */
        public final ConnectionTopology fromValue(int i) {
            ConnectionTopology[] values = ConnectionTopology.values();
            int length = values.length;
            int index = 0;
            while (index < length) {
                ConnectionTopology value = values[index];
                index++;
                if (value.get().intValue() == i) {
                    return value;
                }
            }
            return null;
        }

        /**
         * Ignores its marker argument; it lets the static field build the single Companion while
         * the no-argument constructor stays private.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
