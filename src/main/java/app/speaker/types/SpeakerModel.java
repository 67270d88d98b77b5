/*
 * Two-choice enum stored as an integer code: ThieleSmall 0 and ElectroMechanical 1, which
 * companion.fromValue maps back.
 */
package app.speaker.types;

import app.binding2.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SpeakerModel implements Supplier<Integer> {
    ThieleSmall(0),
    ElectroMechanical(1);

    public static final Companion companion = new Companion(null);
    private final int value;

    SpeakerModel(int i) {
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
         * Scans values() for an equal code; a code that no constant holds, such as 2, gives null.
         */
        public final SpeakerModel fromValue(int i) {
            SpeakerModel[] values = SpeakerModel.values();
            int length = values.length;
            int index = 0;
            while (index < length) {
                SpeakerModel value = values[index];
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
