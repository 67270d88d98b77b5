/*
 * Lists the four resize modes (changeFB, width, height and length) with codes 0 to 3, and resolves
 * a code back to a mode through the companion.
 */
package app.graph.types;

import app.binding2.Supplier;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ResizeMode implements Supplier {
    changeFB(0),
    changeWidth(1),
    changeHeight(2),
    changeLength(3);

    public static final Companion Companion = new Companion(null);
    private final int value;

    private ResizeMode(int value) {
        this.value = value;
    }

    @Override
    public Integer get() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public final ResizeMode fromValue(int value) {
            ResizeMode found = null;
            for (ResizeMode mode : ResizeMode.values()) {
                if (mode.get().intValue() == value) {
                    found = mode;
                    break;
                }
            }

            // A code outside 0 to 3 resolves to changeFB, the code-0 mode, so the lookup never
            // returns null.
            if (found == null) {
                found = ResizeMode.changeFB;
            }

            return found;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
