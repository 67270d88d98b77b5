/*
 * Builds a cut-out polygon component from 2D node points on a face. It normalizes the points
 * against that face and stores them for the polygonal transform. It also records an area scaled by
 * the face radius as its length value.
 */
package app.elvatro.section;

import app.torrorix.TorroRixKt;
import app.torrorix.Shape;
import app.chamber.layout.elements.TypedElement;
import app.geometry.Vector2D;
import app.geometry.Vector3D;
import app.graph.types.MountType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class Polyline extends BaseFlap implements Polygonal {

    private final Vector3D origin = new Vector3D();

    private final List<Vector2D> points;

    private final double area;

    public Polyline(final List<Vector2D> nodePoints, Shape face) {
        // The element info gets an empty string id, the face id (or 0 without a face), the cutOut
        // mount type and a false flag.
        super(new TypedElement( "", face == null ? 0 : face.getId(), MountType.cutOut, false), face);

        // Without a face the stored points are an empty list, yet the area below is still computed
        // from the raw node points.
        if ( face != null ) {
            points = new ArrayList<>();
            for (Vector2D point : nodePoints) {
                points.add(TorroRixKt.normalizePoint(face, point, false));
            }
        } else {
            points = CollectionsKt.emptyList();
        }

        // Uses the unnormalized node points, divided by one million; a polygon area of 2,000,000
        // with radius 3 gives 6.0, and a missing face gives 0.
        area = Vector2D.helper.polygonArea(nodePoints) * (face == null ? 0 : face.getRadius()) / 1.0E6;
    }

    @Override
    public List<Vector2D> getPoints() {
        return points;
    }

    @Override
    public List<Vector2D> getTransformedPoints() {
        return PolygonalDefaults.transformPoints(this);
    }

    /**
     * Overrides the length value with the area fixed at construction.
     */
    @Override
    public double getLengthValue() {
        return area;
    }

}
