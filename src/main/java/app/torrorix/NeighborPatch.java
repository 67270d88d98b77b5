/*
 * Represents a track edge that keeps only a weak link to its Routable owner and can produce a
 * clipped copy of itself against a neighbouring shape. attachTo walks the neighbour's bottom and
 * top edges, finds where they meet this edge's surface and down-frame planes, and decides in the
 * projection plane whether the neighbour touches this edge's outline. On the first touching edge
 * it clips its own corner lists by the neighbour's surface plane and returns a new patch with the
 * same id, radius and owner; otherwise it returns null.
 */
package app.torrorix;

import app.elvatro.section.Routable;
import app.geometry.Plane;
import app.geometry.PolylineKt;
import app.geometry.PolylineKt2;
import app.geometry.Vector2D;
import app.geometry.Vector3D;
import com.ralderia.classes.util.ListExtKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.RangesKt;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Track edge holding a weak reference to its owner; it can be clipped against a neighbouring shape.
 */
public final class NeighborPatch extends TrackEdge implements TorroRixNode {
    /**
     * Held weakly, so getData returns null once the owner is no longer strongly reachable
     * elsewhere.
     */
    private final WeakReference<Routable> ownerRef;

    public NeighborPatch(int id, int offsetIndex, double margin, List<Vector3D> up, List<Vector3D> down, boolean isKnuckle, List<Integer> edgeMain, Routable owner) {
        super(id, offsetIndex, margin, up, down, isKnuckle, edgeMain);
        this.ownerRef = new WeakReference<>(owner);
    }

    /**
     * Bit 1 (value 2) of mask resets offsetIndex to 0, bit 5 (32) clears isKnuckle, and bit 6 (64)
     * replaces edgeMain with [0, 1]; other bits are ignored here.
     */
    public NeighborPatch(int id, int offsetIndex, double margin, List<Vector3D> up, List<Vector3D> down, boolean isKnuckle, List<Integer> edgeMain, Routable owner, int mask, DefaultConstructorMarker marker) {
        this(id, (mask & 2) != 0 ? 0 : offsetIndex, margin, up, down, (mask & 32) != 0 ? false : isKnuckle, (mask & 64) != 0 ? CollectionsKt.listOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1)}) : edgeMain, owner);
    }

    @Override
    public TorroRixNode attachTo(Shape face, boolean onInside) {
        // Own bottom outline flattened onto the material's projection plane; every crossing test
        // below happens in this 2D space.
        app.graph.types.Plane plane = getMaterial().getProjectionPlane();
        List<Vector2D> outline = PolylineKt2.projectAll(getBottomCorners(), plane);
        // A face with no bottom corners skips the loop and yields null.
        int last = face.getBottomCorners().size() - 1;
        if (last >= 0) {
            int i = 0;
            // First projected crossing, used as the start of the crossing tests
            Vector2D firstPoint = null;
            while (true) {
                int next = i + 1;
                Vector3D bottomStart = face.getBottomCorners().get(i);
                Vector3D bottomEnd = ListExtKt.getWrapped(face.getBottomCorners(), next);
                Vector3D topStart = face.getTopCorners().get(i);
                Vector3D topEnd = ListExtKt.getWrapped(face.getTopCorners(), next);
                // Each call gives the parameter along the edge where it meets the plane, or null;
                // the edge from corner i to corner i + 1 wraps back to corner 0 at the end.
                Double bottomOnSurface = Plane.intersectSegment$default(getSurfaceType(), bottomStart, bottomEnd, 0.0d, 4, null);
                Double topOnSurface = Plane.intersectSegment$default(getSurfaceType(), topStart, topEnd, 0.0d, 4, null);
                Double bottomOnOther = Plane.intersectSegment$default(getDownFrame(), bottomStart, bottomEnd, 0.0d, 4, null);
                Double topOnOther = Plane.intersectSegment$default(getDownFrame(), topStart, topEnd, 0.0d, 4, null);
                // An edge qualifies only if all four parameters exist and either both
                // surface-plane hits or both down-frame hits lie within [0, 1].
                if (bottomOnSurface != null && topOnSurface != null && bottomOnOther != null && topOnOther != null
                        && (RangesKt.rangeTo(0.0d, 1.0d).contains(bottomOnSurface) && RangesKt.rangeTo(0.0d, 1.0d).contains(topOnSurface)
                        || RangesKt.rangeTo(0.0d, 1.0d).contains(bottomOnOther) && RangesKt.rangeTo(0.0d, 1.0d).contains(topOnOther))) {
                    // The hit points use the surface-plane parameters even when only the
                    // down-frame parameters were in range.
                    Vector2D bottomHit = bottomStart.lerp(bottomEnd, bottomOnSurface).projectTo2D(plane);
                    Vector2D topHit = topStart.lerp(topEnd, topOnSurface).projectTo2D(plane);
                    boolean touches = true;
                    // A hit inside the projected outline counts as touching. Otherwise the first
                    // qualifying edge records its bottom hit as firstPoint and touches only if the
                    // line from there to its top hit crosses the outline; later edges touch when
                    // the line from firstPoint to either of their hits crosses it.
                    if (!PolylineKt.containsPoint$default(outline, bottomHit, null, 0.0d, 6, null) && !PolylineKt.containsPoint$default(outline, topHit, null, 0.0d, 6, null)) {
                        boolean crossesBottom;
                        if (firstPoint == null) {
                            firstPoint = bottomHit;
                            crossesBottom = false;
                        } else {
                            crossesBottom = !PolylineKt.findIntersections$default(outline, firstPoint, bottomHit, false, 0.0d, 8, null).isEmpty();
                        }
                        if (!crossesBottom && PolylineKt.findIntersections$default(outline, firstPoint, topHit, false, 0.0d, 8, null).isEmpty()) {
                            touches = false;
                        }
                    }
                    if (touches) {
                        List<Vector3D> rawSection = PolylineKt2.clipToPlane(this.getBottomCorners(), face.getSurfaceType(), onInside);
                        List<Vector3D> rawSection2 = PolylineKt2.clipToPlane(this.getTopCorners(), face.getSurfaceType(), onInside);
                        if (rawSection != null && rawSection2 != null) {
                            // Mask 98 is 64 + 32 + 2, so the copy gets offsetIndex 0, isKnuckle
                            // false and edgeMain [0, 1], keeping the same id, radius and owner.
                            return new NeighborPatch(getId(), 0, this.getRadius(), rawSection, rawSection2, false, null, this.getData(), 98, null);
                        }
                        // The first touching edge decides: if clipping either corner list returns
                        // null, later edges are not tried.
                        return null;
                    }
                }
                if (next > last) {
                    return null;
                }
                i = next;
            }
        }
        return null;
    }

    @Override
    public Routable getData() {
        return (Routable)this.ownerRef.get();
    }
}
