/*
 * Four-choice enum stored as an integer code from Separate 0 to Custom 3, with companion.fromValue
 * mapping a code back to its constant.
 */
package app.speaker.types;

import app.binding2.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum GroupingMode implements Supplier<Integer> {
    Separate(0),
    AllParallel(1),
    AllSeries(2),
    Custom(3);

    public static final Companion companion = new Companion(null);
    private final int value;

    GroupingMode(int i) {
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
         * Linear scan over values(); any code outside 0 to 3 yields null rather than a default
         * constant.
         */
        public final GroupingMode fromValue(int i) {
            GroupingMode[] values = GroupingMode.values();
            int length = values.length;
            int index = 0;
            while (index < length) {
                GroupingMode value = values[index];
                index++;
                if (value.get().intValue() == i) {
                    return value;
                }
            }
            return null;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
