/*
 * Defines a closed set of marker kinds: six stateless kinds, each exposed as one shared instance,
 * and a Hem kind that carries an up or down flag. FaceChain uses the Edge and Corner instances as
 * the end labels of the lengths it adds. Every subclass passes null to the public constructor,
 * which only delegates to the private one. isHem and isUp answer by type test, so stateless kinds
 * compare by identity and hems by value.
 */
package app.torrorix;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Different types of markers.
 */
public abstract class Marker {
    public static final class Plain extends Marker {
        public static final Plain instance = new Plain();

        private Plain() {
            super(null);
        }
    }

    public static final class Corner extends Marker {
        public static final Corner instance = new Corner();

        private Corner() {
            super(null);
        }
    }

    public static final class Bend extends Marker {
        public static final Bend instance = new Bend();

        private Bend() {
            super(null);
        }
    }

    /**
     * Hem {@link Marker}, either up or down.
     */
    public static final class Hem extends Marker {
        private final boolean up;

        public Hem(boolean z) {
            super(null);
            this.up = z;
        }

        public final boolean getUp() {
            return this.up;
        }

        /**
         * Two hems are equal when their up flags match, so any two up hems are equal. hashCode
         * agrees with this by returning 1 for up and 0 for down.
         */
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof Hem) && this.up == ((Hem) obj).up;
            }
            return true;
        }

        public int hashCode() {
            boolean value = up;

            return value ? 1 : 0;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder( "hem(up=" );
            sb.append( up );
            sb.append( ')' );
            return sb.toString();
        }
    }

    public static final class Seam extends Marker {
        public static final Seam instance = new Seam();

        private Seam() {
            super(null);
        }
    }

    public static final class Fold extends Marker {
        public static final Fold instance = new Fold();

        private Fold() {
            super(null);
        }
    }

    public static final class Edge extends Marker {
        public static final Edge instance = new Edge();

        private Edge() {
            super(null);
        }
    }

    /**
     * @return whether or not this {@link Marker} is a {@link Hem}
     */
    public final boolean isHem() {
        return this instanceof Hem;
    }

    /**
     * @return whether a {@link Hem} is up; true for every marker that is not a {@link Hem}
     */
    public final boolean isUp() {
        return this instanceof Hem ? ((Hem) this).getUp() : true;
    }

    private Marker() {
    }

    /**
     * Every subclass calls this with null; the argument is not used.
     */
    public Marker(DefaultConstructorMarker marker) {
        this();
    }
}
