package app.elvatro.section;

import app.torrorix.Shape;
import app.geometry.Vector3D;

public interface Boxed extends Component {

    /**
     * The defaults below read only X and Z of the offset; its Y is ignored.
     */
    Vector3D getOffset();

    /**
     * Returns the minimum point of the bounding box in 3D spatial coordinates.
     */
    Vector3D getMin();

    /**
     * Returns the maximum point of the bounding box in 3D spatial coordinates.
     */
    Vector3D getMax();

    /** The placed point, under the name the faces and seams read it by. */
    default Vector3D getCenter() {
        return getMin();
    }

    final class BoxedDefaults {

        /**
         * Places the offset relative to the parent's origin, scaled by its centroid;
         * a zero vector when there is no parent.
         */
        public static Vector3D computeMin(final Boxed $this) {
            Shape torroRix = $this.getParent();
            if ( torroRix != null ) {
                // Y is fixed at 0.0. Origin (10, _, 20), offset (3, _, 4), centroid (2, _, 5)
                // gives (16, 0, 40).
                return new Vector3D(
                        torroRix.getOrigin().getX() + $this.getOffset().getX() * torroRix.getCentroid().getX(),
                        0.0,
                        torroRix.getOrigin().getZ() + $this.getOffset().getZ() * torroRix.getCentroid().getZ()
                );
            }
            return Vector3D.getZero();
        }

        /**
         * Places the offset relative to the parent's center, scaled by its centroid;
         * a zero vector when there is no parent.
         */
        public static Vector3D computeMax(final Boxed $this) {
            Shape torroRix = $this.getParent();
            if ( torroRix != null ) {
                // Same scaling as the minimum, so max minus min equals center minus origin on X
                // and Z.
                return new Vector3D(
                        torroRix.getCenter().getX() + $this.getOffset().getX() * torroRix.getCentroid().getX(),
                        0.0,
                        torroRix.getCenter().getZ() + $this.getOffset().getZ() * torroRix.getCentroid().getZ()
                );
            }
            return Vector3D.getZero();
        }
    }
}
