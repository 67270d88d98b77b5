package app.elvatro.section;

import app.torrorix.TorroRixItem;
import app.torrorix.TorroRixLength;
import app.torrorix.TorroRixNode;
import app.torrorix.TorroRixObjectProjection;
import app.torrorix.TorroRixObjectProjectionDrawing;
import app.torrorix.TorroRixProjection;
import app.torrorix.Marker;
import app.torrorix.NearestBoundsFinder;
import app.torrorix.Shape;
import app.torrorix.TrackEdge;
import app.chamber.layout.ChamberCountProvider;
import app.chamber.layout.elements.IsobaricBox;
import app.chamber.layout.elements.Speaker;
import app.geometry.Vector2D;
import app.geometry.Vector3D;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

/**
 * Represents an enclosure with specified physical attributes and container information.
 *
 * This class models a rectangular container that defines its physical dimensions, internal
 * layout properties, and optional speaker positioning. It extends `BaseFlap` to incorporate
 * flap-specific behaviors and offers mechanisms to handle shape boundaries, visualization, and
 * projection methods.
 *
 * @param info Information about the enclosure, including dimensions, thickness, and speaker details.
 * @param face The base shape used for the enclosure's initialization and projection.
 * @param provider Optional provider for chamber count, may be null.
 */
public final class Enclosure extends BaseFlap implements Boxed, Routable, Projector {

    /**
     * Represents a segment in the enclosure structure.
     *
     * This variable holds a list of `Shape` objects that define the segments used
     * for constructing or visualizing connections within the enclosure.
     * It is initialized as an empty list by default.
     *
     * @see Shape
     */
    private List<? extends Shape> segments = new ArrayList<>();

    /**
     * Represents the offset vector used for positioning the enclosure on its parent shape.
     *
     * By default, it is initialized as a zero vector, representing no displacement.
     */
    private Vector3D offset = Vector3D.getZero();

    /**
     * Box volume value of the given `IsobaricBox`, used as the depth of the walls.
     */
    private final double angle;

    /**
     * Represents the thickness of the walls.
     *
     * The value is immutable and is provided during construction.
     */
    private final double thickness;

    /**
     * Represents the width of the enclosure.
     */
    private final double width;

    /**
     * Derived from the `sealed` property of the provided `IsobaricBox` instance.
     * When set to `true`, the walls are extruded along the face normal instead of against it.
     */
    private final boolean flipped;

    /**
     * Strip built from the speaker information of the box, if any.
     *
     * This property is optional and may be null if no speaker information is provided.
     *
     * @see StripFlap
     */
    private StripFlap label;

    /**
     * Strip built from the box information on the back wall.
     *
     * It is only set when a base shape is given.
     */
    private StripFlap speaker;

    /**
     * Volume of the enclosure, computed during initialization from the width,
     * the depth and the thickness.
     */
    private double area;

    /**
     * Creates an instance with the provided container information, base shape, and optional chamber count provider.
     *
     * @param info The container information used to initialize the object.
     * @param face The base shape used for the enclosures.
     * @param provider Optional provider for the chamber count (can be null).
     */
    public Enclosure(IsobaricBox info, Shape face, ChamberCountProvider provider) {
        super(info, face);
        // Must be set before any getMin call below, because getMin reads this offset. X comes from
        // the base port area, Z from the port height.
        offset = new Vector3D(info.getBasePortArea(), 0, info.getPortHeight());
        angle = info.getBoxVolume();
        thickness = info.getPanelThickness();
        width = info.getWidth();
        // flipped selects the upper face points and extrusion along the normal; unflipped uses the
        // lower points and the negated normal.
        flipped = info.getSealed();

        Speaker speakerInfo = info.getSpeakerInfo();
        // label stays null when there is no speaker info.
        if ( speakerInfo != null ) {
            label = new StripFlap(speakerInfo, face);
        }

        // Without a face no walls, projections or speaker strip are built, and getSpeaker then
        // throws.
        if ( face != null ) {
            double r1 = 10.0;
            double r2 = 10.0;

            Vector3D p3;
            // A null material throws NullPointerException; any value other than xy, yz or xz
            // aborts construction.
            switch (face.getMaterial())
            {
                case xy:
                case yz:
                    p3 = new Vector3D(getMin().getX(), getMin().getY() + r1, getMin().getZ());
                    break;
                case xz:
                    p3 = new Vector3D(getMin().getX(), getMin().getY(), getMin().getZ() + r2);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            // u is perpendicular to the normal and to the chosen axis; only direction matters,
            // since it is normalized. A normal parallel to that axis makes the cross product zero.
            Vector3D u = face.getSurfaceType().getNormal().cross(p3.minus(getMin())).normalized();
            // v is perpendicular to both the normal and u, giving the second in-plane axis for
            // transformPoint.
            Vector3D v = face.getSurfaceType().getNormal().cross(u);

            // Half the width, so the outer square is width by width, centered on the projected
            // point.
            double length = width / 2.0;
            double p0 = getMin().getX();
            double p2 = getMin().getZ();
            // Requires a non-empty point list; only the Y of its first point is used.
            double p1s = flipped ? ((Vector3D) face.getUpperPoints().get(0)).getY() :
                    ((Vector3D) face.getLowerPoints().get(0)).getY();

            // Base of the square: the min corner's X and Z with the chosen Y, projected by the
            // face's line type.
            Vector3D projection = face.getLineType().transformPoint(new Vector3D(p0, p1s, p2));

            // Placeholder points, each replaced below
            Iterable<Integer> range = new IntRange(0, 12);
            // IntRange is inclusive, so 13 entries are created; indices 0 to 11 are set below, and
            // index 12 keeps its default vector.
            Collection<Vector3D> initial = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
            Iterator<Integer> iterator = range.iterator();
            while (iterator.hasNext()) {
                ((IntIterator) iterator).nextInt();
                initial.add(new Vector3D());
            }
            List<Vector3D> points = CollectionsKt.toMutableList(initial);

            // Layout in (u, v) with L = width / 2 and t = thickness. For width 100 and t 5: 0
            // (-50, 50), 1 (50, 50), 2 (50, 45) and 3 (-50, 45) form the top wall strip.
            points.set( 0, transformPoint( projection, u, v, -length,  length) );
            points.set( 1, transformPoint( projection, u, v,  length,  length) );
            points.set( 2, transformPoint( projection, u, v,  length,  length-thickness) );
            points.set( 3, transformPoint( projection, u, v, -length,  length-thickness) );
            // Points 4 to 7 form the bottom strip: 4 (-50, -45), 5 (50, -45), 6 (50, -50), 7 (-50,
            // -50).
            points.set( 4, transformPoint( projection, u, v, -length, -length+thickness) );
            points.set( 5, transformPoint( projection, u, v,  length, -length+thickness) );
            points.set( 6, transformPoint( projection, u, v,  length, -length) );
            points.set( 7, transformPoint( projection, u, v, -length, -length) );
            // Points 8 to 11 are inner corners: 8 (-45, 45), 9 (-45, -45), 10 (45, 45), 11 (45,
            // -45). The side walls fit between the top and bottom strips.
            points.set( 8, transformPoint( projection, u, v, -length+thickness,  length-thickness) );
            points.set( 9, transformPoint( projection, u, v, -length+thickness, -length+thickness) );
            points.set(10, transformPoint( projection, u, v,  length-thickness,  length-thickness) );
            points.set(11, transformPoint( projection, u, v,  length-thickness, -length+thickness) );

            // The walls run from the face plane to depth angle along the extrusion direction.
            Vector3D offset1 = flipped ? face.getSurfaceType().getNormal() : face.getSurfaceType().getNormal().unaryMinus();
            offset1 = offset1.times(angle);

            // The back panel spans from depth angle to angle plus thickness.
            Vector3D offset2 = flipped ? face.getSurfaceType().getNormal() : face.getSurfaceType().getNormal().unaryMinus();
            offset2 = offset2.times(angle + thickness);

            // Top wall: outer face on edge 1-0, inner face on edge 2-3, each extruded by offset1.
            // Without a provider the edges are numbered 0 to 4; with one, each takes whatever
            // getCount returns at its call.
            TrackEdge seg0 = new TrackEdge(
                    provider == null ? 0 : provider.getCount(),
                    0,
                    thickness,
                    CollectionsKt.listOf(points.get(1), points.get( 0), points.get( 0).plus(offset1), points.get( 1).plus(offset1)),
                    CollectionsKt.listOf(points.get(2), points.get( 3), points.get( 3).plus(offset1), points.get( 2).plus(offset1)),
                    false,
                    null
            );
            // Right wall: outer edge 5-2 at u = L, inner edge 11-10 at u = L - thickness.
            TrackEdge seg1 = new TrackEdge(
                    provider == null ? 1 : provider.getCount(),
                    0,
                    thickness,
                    CollectionsKt.listOf(points.get(5), points.get( 2), points.get( 2).plus(offset1), points.get( 5).plus(offset1)),
                    CollectionsKt.listOf(points.get(11),points.get(10), points.get(10).plus(offset1),points.get(11).plus(offset1)),
                    false,
                    null
            );
            // Bottom wall: outer edge 7-6, inner edge 4-5.
            TrackEdge seg2 = new TrackEdge(
                    provider == null ? 2 : provider.getCount(),
                    0,
                    thickness,
                    CollectionsKt.listOf(points.get( 7), points.get( 6), points.get( 6).plus(offset1), points.get( 7).plus(offset1)),
                    CollectionsKt.listOf(points.get( 4), points.get( 5), points.get( 5).plus(offset1), points.get( 4).plus(offset1)),
                    false,
                    null
            );
            // Left wall: outer edge 3-4, inner edge 8-9, placed between the top and bottom strips.
            TrackEdge seg3 = new TrackEdge(
                    provider == null ? 3 : provider.getCount(),
                    0,
                    thickness,
                    CollectionsKt.listOf(points.get( 3), points.get( 4), points.get( 4).plus(offset1), points.get( 3).plus(offset1)),
                    CollectionsKt.listOf(points.get( 8), points.get( 9), points.get( 9).plus(offset1), points.get( 8).plus(offset1)),
                    false,
                    null
            );
            // Back panel built from the outer square 7, 6, 1, 0, shifted to depth angle plus
            // thickness and to depth angle. The flipped branch passes both through n0.
            TrackEdge seg4 = new TrackEdge(
                    provider == null ? 4 : provider.getCount(),
                    0,
                    thickness,
                    flipped ? CollectionsKt.reversed(CollectionsKt.listOf(points.get( 7).plus(offset2), points.get( 6).plus(offset2), points.get( 1).plus(offset2), points.get( 0).plus(offset2))) : CollectionsKt.listOf(points.get( 7).plus(offset2), points.get( 6).plus(offset2), points.get( 1).plus(offset2), points.get( 0).plus(offset2)),
                    flipped ? CollectionsKt.reversed(CollectionsKt.listOf(points.get( 7).plus(offset1), points.get( 6).plus(offset1), points.get( 1).plus(offset1), points.get( 0).plus(offset1))) : CollectionsKt.listOf(points.get( 7).plus(offset1), points.get( 6).plus(offset1), points.get( 1).plus(offset1), points.get( 0).plus(offset1)),
                    false,
                    null
            );

            // Existing segments stay first, followed by the walls seg0 to seg3 and then the back
            // panel seg4.
            var shapes = new ArrayList<Shape>();
            shapes.addAll(getSegments());
            shapes.add(seg0);
            shapes.add(seg1);
            shapes.add(seg2);
            shapes.add(seg3);
            shapes.add(seg4);
            this.setSegments( shapes );

            // Each projection ties a wall's footprint in the face plane to its edge, in the order
            // top, right, bottom, left.
            TorroRixProjection proj0 = new TorroRixProjection(
                    points.get( 0), points.get( 1), points.get( 2), points.get( 3), seg0
            );
            TorroRixProjection proj1 = new TorroRixProjection(
                    points.get( 2), points.get( 5), points.get(11), points.get(10), seg1
            );
            TorroRixProjection proj2 = new TorroRixProjection(
                    points.get( 4), points.get( 5), points.get( 6), points.get( 7), seg2
            );
            TorroRixProjection proj3 = new TorroRixProjection(
                    points.get( 8), points.get( 9), points.get( 4), points.get( 3), seg3
            );

            // The outline is the outer square 0, 1, 6, 7; the four wall projections follow in wall
            // order.
            face.addFace(
                    new TorroRixObjectProjection(
                            this,
                            CollectionsKt.listOf(CollectionsKt.listOf(points.get( 0), points.get( 1), points.get( 6), points.get( 7))),
                            CollectionsKt.listOf(proj0, proj1, proj2, proj3)
                    )
            );

            // The speaker strip sits on the back panel; this is the only place it is assigned.
            this.speaker = new StripFlap(info.getBoxInfo(), seg4);
        }

        // Computed with or without a face. Width 100, angle 20 and thickness 5 give 100 * 100 * 25
        // / 1E06 = 0.25.
        area = width * width * ( angle + thickness ) / 1E06;
    }

    /**
     * Transforms the given point by scaling and translating it using specified vectors.
     *
     * @param p0 The origin point to be transformed.
     * @param u The first direction vector.
     * @param v The second direction vector.
     * @param x The scaling factor for the first direction vector.
     * @param y The scaling factor for the second direction vector.
     * @return The resulting transformed point as a Vector3D.
     */
    private static Vector3D transformPoint(Vector3D p0, Vector3D u, Vector3D v, double x, double y) {
        return p0.plus(u.times(x)).plus(v.times(y));
    }

    /**
     * Retrieves the collection of segments associated with this enclosure.
     *
     * @return A list of `Shape` objects representing the segments.
     */
    @Override
    public List<Shape> getSegments() {
        return (List<Shape>) segments;
    }

    /**
     * Sets the list of segments for this enclosure.
     *
     * @param value The list of segments to be set, represented as a list of `Shape` objects.
     */
    public void setSegments(List<? extends Shape> value) {
        segments = value;
    }

    @Override
    public Vector3D getOffset() {
        return offset;
    }

    public void setOffset(Vector3D offset) {
        this.offset = offset;
    }

    /**
     * Minimum corner of the enclosure, computed from the base shape's origin, the offset
     * and the centroid of the face; a zero vector if the base shape is unavailable.
     * The Y-coordinate is always zero.
     */
    @Override
    public Vector3D getMin() {
        return BoxedDefaults.computeMin(this);
    }

    /**
     * Maximum corner of the enclosure, computed from the base shape's center, the offset
     * and the centroid of the face; a zero vector if the base shape is unavailable.
     */
    @Override
    public Vector3D getMax() {
        return BoxedDefaults.computeMax(this);
    }

    /**
     * Computes route items from the edge midpoints of the first contour to the nearest bounds.
     *
     * @param provider The provider containing spatial information related to the bounds.
     * @param contour The projected drawing whose first contour is used.
     * @return A list of computed route items.
     */
    @Override
    public List<TorroRixItem> buildRoutes(NearestBoundsFinder provider, TorroRixObjectProjectionDrawing contour) {

        // Needs a first contour of at least four points. The midpoints lie on edges 0-1, 2-3, 0-3
        // and 1-2.
        Vector2D left  = contour.getContours().get(0).get(0).lerp(contour.getContours().get(0).get(1), 0.5);
        Vector2D right = contour.getContours().get(0).get(2).lerp(contour.getContours().get(0).get(3), 0.5);
        Vector2D top   = contour.getContours().get(0).get(0).lerp(contour.getContours().get(0).get(3), 0.5);
        Vector2D bottom= contour.getContours().get(0).get(1).lerp(contour.getContours().get(0).get(2), 0.5);

        {
            // Of the left and right midpoints, keep the one closer to its primary hit
            Vector2D closestLeft = provider.findNearest(left).getPrimaryHit();
            Vector2D closestTop = null;
            Vector2D leftSource;
            if ( closestLeft != null ) {
                leftSource = left;
            } else {
                leftSource = null;
            }

            Vector2D closestRight = provider.findNearest(right).getPrimaryHit();
            if ( closestRight != null ) {
                // With no left hit, any right hit wins; on equal distances the left midpoint is
                // kept.
                double R1 = closestLeft == null ? Double.MAX_VALUE : closestLeft.distanceTo(left);
                double R2 = closestRight.distanceTo(right);
                if ( !(R2 < R1) ) {
                    closestRight = closestLeft;
                    right = leftSource;
                }
            } else {
                // Falls back to the left result, which may itself be null.
                closestRight = closestLeft;
                right = leftSource;
            }

            // Of the top and bottom midpoints, keep the one closer to its secondary hit
            Vector2D hitTop = provider.findNearest(top).getSecondaryHit();
            Vector2D topSource;
            if ( hitTop != null ) {
                closestTop = hitTop;
                topSource = top;
            } else {
                topSource = null;
            }

            Vector2D closestBottom = provider.findNearest(bottom).getSecondaryHit();
            if ( closestBottom != null ) {
                // Same rule applied to secondary hits: a tie keeps the top midpoint.
                double R1 = closestTop != null ? closestTop.distanceTo(top) : Double.MAX_VALUE;
                double R2 = closestBottom.distanceTo(bottom);
                if ( !(R2 < R1) ) {
                    bottom = topSource;
                    closestBottom = closestTop;
                }
            } else {
                bottom = topSource;
                closestBottom = closestTop;
            }

            // At most two items: the left/right route first, then the top/bottom route. Each runs
            // from the hit (Corner) to the midpoint (Fold).
            List<TorroRixItem> result = new ArrayList<>();

            if ( closestRight != null && right != null ) {
                result.add( new TorroRixLength(0, Marker.Corner.instance, closestRight, 0, Marker.Fold.instance, right, 0.0) );
            }

            if ( closestBottom != null && bottom != null) {
                result.add( new TorroRixLength(0, Marker.Corner.instance, closestBottom, 0, Marker.Fold.instance, bottom, 0.0) );
            }

            return result;
        }
    }

    /**
     * Determines whether the enclosure is valid based on its defined thickness and width.
     *
     * @return `true` if both the thickness and width are greater than zero, otherwise `false`.
     */
    @Override
    public boolean isValid() {
        return this.thickness > 0.0 && this.width > 0.0;
    }

    /**
     * Zero for a sealed box, otherwise the volume plus the length of the speaker strip.
     *
     * @return The base reference value as a `Double`.
     */
    @Override
    public double getBaseValue() {
        // An unflipped enclosure built without a face throws here, since getSpeaker has no strip
        // to return.
        return flipped ? 0.0 : area + getSpeaker().getLength2();
    }

    /**
     * Null when the box had no speaker info.
     */
    public final StripFlap getLabel() {
        return label;
    }

    public final StripFlap getSpeaker() {
        StripFlap drawable = speaker;
        if ( drawable != null ) {
            return drawable;
        }
        // Always throws; the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("speaker1");
        return null;
    }

    @Override
    public TorroRixNode projectFace(TorroRixNode face) {
        return null;
    }
}
