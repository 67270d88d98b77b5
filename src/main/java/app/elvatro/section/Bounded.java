/*
 * Declares size and scale accessors for anchored components; its static helpers pass corner
 * computation through to the anchored defaults.
 */
package app.elvatro.section;

import app.geometry.Vector3D;

public interface Bounded extends Anchored {

    double getWidth();

    double getHeight();

    double getDepth2();

    double getScale();

    final class BoundedDefaults {
        /**
         * Gives the boxed minimum: the parent origin plus the offset scaled by the centroid.
         */
        public static Vector3D computeMin(final Bounded $this) {
            return Anchored.AnchoredDefaults.computeMin($this);
        }
        public static Vector3D computeMax(final Bounded $this) {
            return Anchored.AnchoredDefaults.computeMax($this);
        }
    }

}
