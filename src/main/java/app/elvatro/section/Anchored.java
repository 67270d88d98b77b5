/*
 * Adds a closed flag to boxed components, with static helpers that forward corner placement to the
 * boxed defaults.
 */
package app.elvatro.section;

import app.geometry.Vector3D;

public interface Anchored extends Boxed {

    boolean isClosed();

    /**
     * Roundness follows the closed flag, so overriding isClosed changes this result too.
     */
    default boolean isRound() {
        return isClosed();
    }

    final class AnchoredDefaults {
        public static Vector3D computeMin(final Anchored $this) {
            return Boxed.BoxedDefaults.computeMin($this);
        }
        public static Vector3D computeMax(final Anchored $this) {
            return Boxed.BoxedDefaults.computeMax($this);
        }
        /**
         * Ignores its argument, so any implementer that delegates here reports itself closed.
         */
        public static boolean isClosed(final Anchored $this) {
            return true;
        }
    }

}
