/*
 * Integer-coded enum whose codes run from 0 to 4 plus Unknown at 9999; unlike the other
 * integer-coded enums here, its lookup never returns null.
 */
package app.speaker.types;

import app.binding2.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum PollType implements Supplier<Integer> {
    Simple(0),
    VoteSingle(1),
    VoteMulti(2),
    YesNo(3),
    VoteDirection(4),
    Unknown(9999);

    public static final Companion companion = new Companion(null);
    private final int value;

    PollType(int i) {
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
         * An unmatched code falls back to Unknown, so fromValue(5) gives Unknown, and Unknown's
         * own code 9999 resolves to it as well; a bindEnum factory built on this therefore never
         * triggers the def fallback.
         */
        public final PollType fromValue(int i) {
            PollType[] values = PollType.values();
            int length = values.length;
            int index = 0;
            PollType pollType = null;
            while (true) {
                if (index >= length) {
                    break;
                }

                PollType type = values[index];
                index++;
                if (type.get().intValue() == i) {
                    pollType = type;
                    break;
                }
            }

            return pollType != null ? pollType : app.speaker.types.PollType.Unknown;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
