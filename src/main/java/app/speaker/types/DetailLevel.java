/*
 * Two-choice enum stored as an integer code: get() gives Simple 0 or Full 1, and
 * companion.fromValue reverses that mapping.
 */
package app.speaker.types;

import app.binding2.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DetailLevel implements Supplier<Integer> {
    Simple(0),
    Full(1);

    public static final Companion companion = new Companion(null);
    private final int value;

    DetailLevel(int i) {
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
         * Returns the first constant whose code equals i, or null, so fromValue(1) is Full and
         * fromValue(7) is null.
         */
        public final DetailLevel fromValue(int i) {
            DetailLevel[] values = DetailLevel.values();
            int length = values.length;
            int index = 0;
            while (index < length) {
                DetailLevel value = values[index];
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
