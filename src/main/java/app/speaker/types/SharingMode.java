/*
 * Two-choice enum stored as an integer code: get() gives Shared 0 or Private 1, and
 * companion.fromValue maps a code back.
 */
package app.speaker.types;

import app.binding2.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SharingMode implements Supplier<Integer> {
    Shared(0),
    Private(1);

    public static final Companion companion = new Companion(null);
    private final int value;

    SharingMode(int i) {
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
         * Returns the matching constant or null, so fromValue(2) yields null and leaves the caller
         * to choose a fallback.
         */
        public final SharingMode fromValue(int i) {
            SharingMode[] values = SharingMode.values();
            int length = values.length;
            int index = 0;
            while (index < length) {
                SharingMode value = values[index];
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
