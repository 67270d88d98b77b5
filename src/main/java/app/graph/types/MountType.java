package app.graph.types;

import app.binding2.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Mount kinds with integer codes. unknown is -1.
 */
public enum MountType implements Supplier {
    unknown(-1),
    speaker(0),
    port(1),
    isobaricBox(2),
    passiveRadiator(3),
    portBetween(4),
    cutOut(5),
    brace(6);

    public static final Companion Companion = new Companion(null);
    private final int value;

    private MountType(int value) {
        this.value = value;
    }

    @Override
    public Integer get() {
        return this.value;
    }

    public final boolean isBrace() {
        return this == brace;
    }

    /**
     * The kinds the enclosure model keeps in its list of other mounts: none of speaker, port,
     * isobaric box or passive radiator, which have lists of their own.
     */
    public final boolean isOther() {
        return this == brace || this == cutOut || this == portBetween;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns null for an unmatched code rather than unknown. Driver replaces that null with
         * unknown.
         */
        public final MountType fromValue(int value) {
            for (MountType type : MountType.values()) {
                if (type.get().intValue() == value) {
                    return type;
                }
            }

            return null;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
