/*
 * Names the four box outlines by integer code and turns a code back into a shape, either through
 * the static fromValue or through the companion it forwards to.
 */
package app.graph.types;

import app.binding2.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum BoxShape implements Supplier {
    rect(0),
    oneTrapez(1),
    twoTrapez(2),
    hexagon(3);

    public static final BoxShape.Companion Companion = new BoxShape.Companion(null);
    private final int value;

    private BoxShape(int value) {
        this.value = value;
    }

    @Override
    public Integer get() {
        return this.value;
    }

    /**
     * Static shortcut, so callers need not go through the Companion field.
     */
    public static BoxShape fromValue(int value) {
        return Companion.fromValue(value);
    }

    public static final class Companion {
        private Companion() {
        }

        public final BoxShape fromValue(int value) {
            BoxShape found = null;
            for (BoxShape shape : BoxShape.values()) {
                if (shape.get().intValue() == value) {
                    found = shape;
                    break;
                }
            }

            // Unmatched codes such as 4 or -1 resolve to rect, so the result is never null.
            if (found == null) {
                found = BoxShape.rect;
            }

            return found;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
