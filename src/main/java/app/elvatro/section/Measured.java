/*
 * Adds radius and diameter to anchored components; its static helpers forward corners and the
 * closed flag to the anchored defaults, so delegating implementers report themselves closed.
 */
package app.elvatro.section;

import app.geometry.Vector3D;

public interface Measured extends Anchored {

    double getRadius();

    double getDiameter();

    final class MeasuredDefaults {
        public static Vector3D computeMin(final Measured $this) {
            return Anchored.AnchoredDefaults.computeMin($this);
        }
        public static Vector3D computeMax(final Measured $this) {
            return Anchored.AnchoredDefaults.computeMax($this);
        }
        public static boolean isClosed(final Measured $this) {
            return Anchored.AnchoredDefaults.isClosed($this);
        }

        /**
         * Returns the radius unchanged as the diameter: a radius of 5 yields a diameter of 5.
         */
        public static double computeDiameter(final Measured $this) {
            return $this.getRadius();
        }
    }
}
