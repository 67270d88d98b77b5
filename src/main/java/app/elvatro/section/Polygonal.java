/*
 * Maps a component's local 2D points into its parent shape's space: getPoints supplies the stored
 * points, and the static helper scales and shifts them for getTransformedPoints implementations.
 */
package app.elvatro.section;

import app.torrorix.Shape;
import app.geometry.Vector2D;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public interface Polygonal extends Component {

    List<Vector2D> getPoints();

    List<Vector2D> getTransformedPoints();

    final class PolygonalDefaults {
        public static List<Vector2D> transformPoints(final Polygonal $this) {
            Shape torroRix = $this.getParent();
            // Without a parent there is no frame to map into, so an empty list comes back rather
            // than the raw points.
            if (torroRix != null) {
                List<Vector2D> points = $this.getPoints();
                ArrayList<Vector2D> arrayList = new ArrayList<Vector2D>(CollectionsKt.collectionSizeOrDefault(points, 10));
                for (Object object : points) {
                    // Local x is scaled by the centroid's X and shifted by the center's X, and
                    // local y uses the Z components; center (100, _, 50), centroid (2, _, 3) and
                    // point (4, 1) give (108, 53).
                    arrayList.add(new Vector2D((torroRix.getCenter().getX()) + ((Vector2D) object).getX() * torroRix.getCentroid().getX(), (torroRix.getCenter().getZ()) + ((Vector2D) object).getY() * torroRix.getCentroid().getZ()));
                }
                return arrayList;
            }
            return CollectionsKt.emptyList();
        }
    }
}
