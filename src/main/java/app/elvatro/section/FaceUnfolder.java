/*
 * Cuts a band out of a loop of neighbouring polygons and turns it into layout nodes. layoutFace,
 * run from the constructor when a face is given, puts two opposite-facing planes, each shifted by
 * half the width, through a point on the start face. It walks the neighbouring polygons along each
 * plane back to the start, optionally trims the two loops by tab width or tab length, and stores
 * the resulting nodes as segments. It also registers projections on the start face and its two
 * neighbours. distortion is the nodes' summed ratio less the length of any depth-way split of
 * their outlines. splitFace relies on the planes and segments built there, and the plane getters
 * throw until the planes are set.
 */
package app.elvatro.section;

import app.geometry.PolylineKt2;

import app.torrorix.TorroRixItem;
import app.torrorix.TorroRixKt;
import app.torrorix.TorroRixLength;
import app.torrorix.TorroRixNode;
import app.torrorix.TorroRixObjectProjection;
import app.torrorix.TorroRixObjectProjectionDrawing;
import app.torrorix.TorroRixProjection;
import app.torrorix.TorroRixProjectionDrawing;
import app.torrorix.Marker;
import app.torrorix.NearestBoundsFinder;
import app.torrorix.NeighborPatch;
import app.torrorix.OffsetPolygon;
import app.chamber.layout.elements.BraceElement;
import app.chamber.layout.ChamberCountProvider;
import app.chamber.layout.ShapeLayout;
import app.geometry.AxisPlane;
import app.geometry.Plane;
import app.geometry.PolylineKt;
import app.geometry.PolylineKt;
import app.geometry.Vector2D;
import app.geometry.Vector3D;
import app.numeric.DoubleUtils;
import com.ralderia.classes.util.ListExtKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FaceUnfolder extends BaseFlap implements Boxed, Routable, Splitter {

    /**
     * Returned by getBaseValue, and so by getLengthValue when the element is selectable.
     * layoutFace sets it to the kept nodes' summed ratioOf minus splitWidth; it stays 0 if
     * layoutFace returns early or never runs.
     */
    private double distortion;
    /**
     * Public and nullable; layoutFace assigns both planes before its first early return, and
     * getPlaneUp/getPlaneDown throw while they are null, so an unfolder built without a face must
     * have them set before splitFace runs.
     */
    public Plane planeUp;
    public Plane planeDown;
    /**
     * Supplies ids for new patches through getCount; when null, those ids fall back to 0.
     */
    private ChamberCountProvider context;
    /**
     * The list getSegments returns; layoutFace appends to this same list, and splitFace acts only
     * once it is non-empty.
     */
    private List<TorroRixNode> faces = new ArrayList<>();

    /**
     * The element position lifted from 2D onto the XZ plane at zero; returned as the offset.
     */
    private Vector3D origin;
    /**
     * Picks which of the two candidate plane normals layoutFace uses for the band; the other one
     * is used for the tab-width slab.
     */
    private final boolean mirrored;
    /**
     * Each plane's distance is shifted by half of this value, and it is also passed as the patch's
     * radius.
     */
    private final double width;
    /**
     * When non-zero, both loops are clipped to a slab across the other normal and
     * layout.expandFaces is skipped; splitFace requires it and tabLength to be near zero.
     */
    private final double tabWidth;
    /**
     * Used only when tabWidth is near zero: the loops are trimmed at this distance from the face,
     * and of several nodes only the one nearest the start face is kept.
     */
    private final double tabLength;
    /**
     * Number of parts each kept node's outline is split into; 0 or less skips splitting.
     */
    private final int depth;
    /**
     * minSpacing is the per-point smoothing offset and maxSpacing the gap left between parts when
     * splitting.
     */
    private final double minSpacing;
    private final double maxSpacing;

    /**
     * Fields are assigned before layoutFace because it reads mirrored, width, both tab sizes,
     * depth and the spacings; super registers this unfolder in the face's vertex points. With a
     * null face, no planes or segments are built.
     */
    public FaceUnfolder(BraceElement info, @Nullable OffsetPolygon face, @Nullable ShapeLayout layout, @Nullable ChamberCountProvider context) {
        super(info, face);
        this.context = context;
        origin = Vector2D.toVector3D$default(info.getPosition(), app.graph.types.Plane.XZ, 0.0, 2, null);
        mirrored = info.getSingleWidth();
        width = info.getBaseWidth();
        tabWidth = info.getDepth();
        tabLength = info.getHeight();
        depth = info.getSortOrder();
        minSpacing = info.getMass();
        maxSpacing = info.getWeight();

        if (face != null) {
            layoutFace(face, layout, this.context);
        }
    }

    /**
     * Offsets every point by minWidth through smoothPoints and accepts the result only when its
     * signed area is not positive, its absolute area is below the outline's area, and it does not
     * intersect the outline. A count of 1 returns the smoothed outline alone; higher counts come
     * from bisect, with maxWidth as the gap. Returns null when the check or bisect fails, dropping
     * any parts bisect had already found.
     */
    private @Nullable List<List<Vector2D>> splitIntoSegments(List<Vector2D> outline, int count, double minWidth, double maxWidth) {
        Vector2D.Vector2DMath helper = Vector2D.Companion;
        Iterable<Integer> indices = CollectionsKt.getIndices(outline);
        // One offset per outline point, all equal to minWidth; the loop only counts the indices.
        ArrayList<Double> offsets = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator<Integer> iterator = indices.iterator();
        while (iterator.hasNext()) {
            ((IntIterator) iterator).nextInt();
            offsets.add(minWidth);
        }
        List<Vector2D> smoothed = helper.smoothPoints(outline, offsets);
        Vector2D.Vector2DMath areaHelper = Vector2D.Companion;
        double area = areaHelper.signedPolygonArea(smoothed);
        if (!(area > 0.0) && !(Math.abs(area) >= areaHelper.polygonArea(outline)) && !PolylineKt.intersects$default(outline, smoothed, false, 0.0, 4, null)) {
            if (count == 1) {
                return CollectionsKt.listOf(smoothed);
            }
            ArrayList<List<Vector2D>> found = new ArrayList<>();
            if (bisect(smoothed, count, maxWidth, null, found)) {
                return found;
            }
        }
        return null;
    }

    // Walks from face to face along the plane until it arrives back at the face with the given id.
    private boolean reachesFace(int nextId, Plane plane, OffsetPolygon neighbor, int partnerIndex, List<Vector3D> points) {
        // Each step needs exactly two crossings of the plane with the neighbour's edges. It leaves
        // by the crossing whose edge index differs from partnerIndex, the edge it came in through,
        // and records that crossing point. For example, crossings on edges 1 and 3, entered
        // through 1, exit through 3. A polygon with any other number of crossings aborts with
        // false.
        if (nextId == neighbor.getId()) return true;
        List<Pair<Integer, Vector3D>> edges = PolylineKt2.planeIntersections$default(neighbor.getEdgeVectors(), plane, true, 0.0, false, 12, null);
        if (edges.size() != 2) return false;

        Pair<Integer, Vector3D> edge = edges.get(0).getFirst().intValue() == partnerIndex ? edges.get(1) : edges.get(0);
        points.add(edge.getSecond());

        // Moves into the neighbour across the exit edge, passing the index by which that neighbour
        // sees the shared edge, so the walk does not turn back.
        return reachesFace(nextId, plane, neighbor.getNeighbors().get(edge.getFirst()), neighbor.getPartnerIndices().get(edge.getFirst()), points);
    }

    // Halves the outline alternately along x and y, leaving a gap of the given spacing, until it is split into the requested number of parts.
    private boolean bisect(List<Vector2D> outline, int iterations, double spacing, Boolean vertical, List<List<Vector2D>> found) {
        // A request for one part, or fewer, adds the outline unchanged.
        if (iterations < 2) {
            found.add(outline);
            return true;
        }

        // Bounds of the outline; if either is null the split fails.
        Vector2D lowVec = PolylineKt.upperBound$default(outline, null, 1, null);
        Vector2D highVec = PolylineKt.lowerBound$default(outline, null, 1, null);

        if (lowVec != null && highVec != null) {
            Vector2D delta = highVec.minus(lowVec);

            boolean alongX;
            // The first call cuts across the larger extent; later calls alternate through !alongX.
            if (vertical == null) {
                alongX = delta.getX() > delta.getY();
            } else {
                alongX = vertical;
            }

            // Two cut lines, each given by two points 100 units apart, sit spacing/2 either side
            // of the midpoint measured from lowVec. Along x with delta.x 10 and spacing 2, the
            // inside cut is at lowVec.x + 6 and the outside cut at lowVec.x + 4; along y the signs
            // swap.
            Vector2D start = lowVec.plus(alongX ? new Vector2D(delta.getX() / 2.0 + spacing / 2.0, 0.0) : new Vector2D(0.0, delta.getY() / 2.0 - spacing / 2.0));
            Vector2D end = lowVec.plus(alongX ? new Vector2D(delta.getX() / 2.0 + spacing / 2.0, 100.0) : new Vector2D(100.0, delta.getY() / 2.0 - spacing / 2.0));

            Vector2D ob = lowVec.plus(alongX ? new Vector2D(delta.getX() / 2.0 - spacing / 2.0, 0.0) : new Vector2D(0.0, delta.getY() / 2.0 + spacing / 2.0));
            Vector2D inb = lowVec.plus(alongX ? new Vector2D(delta.getX() / 2.0 - spacing / 2.0, 100.0) : new Vector2D(100.0, delta.getY() / 2.0 + spacing / 2.0));

            // inside keeps one side of the first cut and outside the other side of the second; a
            // null clip or a positive signed area fails the whole split.
            List<Vector2D> inside = PolylineKt.clipPolyline$default(outline, start, end, true, 0.0, 8, null);
            List<Vector2D> outside = PolylineKt.clipPolyline$default(outline, ob, inb, false, 0.0, 8, null);

            if (inside == null || outside == null) return false;
            Vector2D.Vector2DMath helper = Vector2D.Companion;
            if (helper.signedPolygonArea(inside) > 0.0 || helper.signedPolygonArea(outside) > 0.0) return false;

            // The extra part of an odd count goes inside: 5 becomes 3 + 2, then 3 becomes 2 + 1,
            // giving five leaves. The && stops after a failed inside half and leaves the parts
            // found so far in the list.
            int nextIterations = iterations / 2;

            return bisect(inside, iterations % 2 == 0 ? nextIterations : nextIterations + 1, spacing, !alongX, found) && bisect(outside, nextIterations, spacing, !alongX, found);
        }
        return false;
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException while planeUp is still null.
     */
    public final Plane getPlaneUp() {
        Plane result = planeUp;
        if (result == null) Intrinsics.throwUninitializedPropertyAccessException("planeUp");
        return result;
    }

    public final void setPlaneDown(Plane planeDown) {
        this.planeDown = planeDown;
    }

    public final void setPlaneUp(Plane planeUp) {
        this.planeUp = planeUp;
    }

    @Override
    public List<TorroRixNode> getSegments() {
        return faces;
    }

    @Override
    public Vector3D getMin() {
        return Boxed.BoxedDefaults.computeMin(this);
    }

    @Override
    public List<TorroRixNode> splitFace(TorroRixNode face) {
        // Acts only when both tab sizes are near zero and layoutFace produced segments. Otherwise,
        // or when neither side yields a patch, it returns null.
        if (DoubleUtils.isNearZero$default(tabWidth, 0.0, 1, null) && DoubleUtils.isNearZero$default(tabLength, 0.0, 1, null) && !getSegments().isEmpty()) {
            List<TorroRixNode> neighbors = new ArrayList<>();

            // The face's bottom and top corners are clipped to the up-plane side; both must keep
            // more than three points to form a patch, which reuses the face's id.
            List<Vector3D> upperPoints = PolylineKt2.clipToPlane(face.getBottomCorners(), getPlaneUp(), true);

            List<Vector3D> topPoints = PolylineKt2.clipToPlane(face.getTopCorners(), getPlaneUp(), true);

            int count;

            if (upperPoints != null && upperPoints.size() > 3 && topPoints != null && topPoints.size() > 3) {
                neighbors.add(new NeighborPatch(face.getId(), 0, face.getRadius(), upperPoints, topPoints, false, null, face.getData(), 98, null));
                count = 1;
            } else {
                count = 0;
            }

            // The down side is clipped the same way, and topPoints is reused for it.
            List<Vector3D> lowerPoints = PolylineKt2.clipToPlane(face.getBottomCorners(), getPlaneDown(), true);

            topPoints = PolylineKt2.clipToPlane(face.getTopCorners(), getPlaneDown(), true);

            if (lowerPoints != null && lowerPoints.size() > 3 && topPoints != null && topPoints.size() > 3) {
                int id;
                // If the up patch took the face id, the down patch gets the context count (0
                // without a context); otherwise it inherits the face id.
                if (count != 0) {
                    ChamberCountProvider context = this.context;
                    id = context == null ? 0 : context.getCount();
                } else {
                    id = face.getId();
                }

                neighbors.add(new NeighborPatch(id, 0, face.getRadius(), lowerPoints, topPoints, false, null, face.getData(), 98, null));
            }

            if (!neighbors.isEmpty()) {
                return neighbors;
            }
        }

        return null;
    }

    @Override
    public Vector3D getMax() {
        return Boxed.BoxedDefaults.computeMax(this);
    }

    @Override
    public Vector3D getOffset() {
        return origin;
    }

    @Override
    public List<TorroRixItem> buildRoutes(NearestBoundsFinder provider, TorroRixObjectProjectionDrawing projection) {
        List<TorroRixItem> result = new ArrayList<>();

        // Looks only at the first face drawing, and only when its corner2-to-corner3 edge is
        // axis-aligned; otherwise the list stays empty.
        if (!projection.getFaces().isEmpty()) {
            TorroRixProjectionDrawing drawing = projection.getFaces().get(0);

            Vector2D diff = drawing.getCorner3().minus(drawing.getCorner2());

            if (DoubleUtils.isNearZero$default(diff.getX(), 0.0, 1, null) || DoubleUtils.isNearZero$default(diff.getY(), 0.0, 1, null)) {
                // Probe point 20% along the edge: from (0,0) to (10,0) it is (2,0).
                Vector2D point = drawing.getCorner2().lerp(drawing.getCorner3(), 0.2);

                NearestBoundsFinder.NearestBoundsResult nb = provider.findNearestBounds(point);

                Vector2D nearH = nb.getH();
                Integer indexH = nb.getHi();

                // A horizontal edge (diff.y near zero) uses the horizontal nearest bound if one
                // was found. Every other case, including a horizontal edge without one, falls back
                // to the vertical bound and adds nothing if that is missing too.
                if (nearH != null && indexH != null && DoubleUtils.isNearZero$default(diff.getY(), 0.0, 1, null)) {
                    result.add(new TorroRixLength(indexH.intValue(), Marker.Corner.instance, nearH, 0, Marker.Fold.instance, point, 0.0, 64, null));
                } else {
                    Vector2D nearV = nb.getV();
                    Integer indexV = nb.getVi();
                    if (nearV != null && indexV != null) {
                        result.add(new TorroRixLength(indexV.intValue(), Marker.Corner.instance, nearV, 0, Marker.Fold.instance, point, 0.0, 64, null));
                    }
                }
            }
        }

        return result;
    }

    @Override
    public double getBaseValue() {
        return distortion;
    }

    /**
     * Returns early, leaving segments empty and distortion unchanged, when a plane does not cross
     * the start face exactly twice, a walk fails, or a tab clip gives null; the planes stay set in
     * those cases.
     */
    public final void layoutFace(OffsetPolygon originFace, @Nullable ShapeLayout layout, @Nullable ChamberCountProvider context) {
        // Anchor point: the bounding-box minimum projected onto the face; every plane built here
        // passes through it.
        Vector3D off = TorroRixKt.projectPoint(originFace, getMin());

        Plane mirroredPlane;
        Plane defaultPlane;
        // Each face material maps to two candidate planes: xy gives XZ or YZ, xz gives XY or YZ,
        // and yz gives XY or XZ. mirrored picks the second.
        switch (originFace.getMaterial()) {
            case xy: {
                Plane.Companion planes = Plane.Companion;
                defaultPlane = planes.getPlaneXZ();
                mirroredPlane = planes.getPlaneYZ();
                break;
            }
            case xz: {
                Plane.Companion planes = Plane.Companion;
                defaultPlane = planes.getPlaneXY();
                mirroredPlane = planes.getPlaneYZ();
                break;
            }
            case yz: {
                Plane.Companion planes = Plane.Companion;
                defaultPlane = planes.getPlaneXY();
                mirroredPlane = planes.getPlaneXZ();
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }

        Plane direction = mirrored ? mirroredPlane : defaultPlane;

        Plane plane = new Plane(off, direction.getNormal());

        // Opposite-facing planes, each with its distance shifted by width/2: for distance 5 and
        // width 2, planeUp is (-n, -4) and planeDown is (n, 6).
        setPlaneUp(new Plane(plane.getNormal().unaryMinus(), -plane.getDistance() + width / 2.0));
        setPlaneDown(new Plane(plane.getNormal(), plane.getDistance() + width / 2.0));

        List<Pair<Integer, Vector3D>> upEdges = PolylineKt2.planeIntersections$default(originFace.getEdgeVectors(), getPlaneUp(), true, 0.0, false, 12, null);
        List<Pair<Integer, Vector3D>> downEdges = PolylineKt2.planeIntersections$default(originFace.getEdgeVectors(), getPlaneDown(), true, 0.0, false, 12, null);

        // Each plane must cross the start face's edges exactly twice before a loop can be traced.
        if (upEdges.size() != 2 || downEdges.size() != 2) return;

        // Both loops start at the second crossing. Both walks begin in the neighbour across the up
        // plane's second crossing edge, and both use the partner index taken from that up
        // crossing.
        List<Vector3D> upBottom = CollectionsKt.mutableListOf(upEdges.get(1).getSecond());
        List<Vector3D> downBottom = CollectionsKt.mutableListOf(downEdges.get(1).getSecond());

        OffsetPolygon direct = originFace.getNeighbors().get(upEdges.get(1).getFirst());

        int dex = originFace.getPartnerIndices().get(upEdges.get(1).getFirst());

        // Each walk appends to its own list until it arrives back at the start face; if either
        // fails, no segments are made.
        boolean upReached = reachesFace(originFace.getId(), getPlaneUp(), direct, dex, upBottom);
        boolean downReached = reachesFace(originFace.getId(), getPlaneDown(), direct, dex, downBottom);
        if (!upReached || !downReached) return;

        // tabWidth takes precedence, so at most one of the two trims is applied.
        if (!DoubleUtils.isNearZero$default(tabWidth, 0.0, 1, null)) {
            Plane reverse = mirrored ? defaultPlane : mirroredPlane;

            Plane tabPlane = new Plane(off, reverse.getNormal());
            // Slab across the other normal: for a tab-plane distance of 3 and tabWidth 2, the
            // planes are (-m, -4) and (m, 2). Each loop is clipped by both planes in turn.
            Plane mod = new Plane(tabPlane.getNormal().unaryMinus(), -tabPlane.getDistance() - tabWidth / 2.0);
            Plane tabDownPlane = new Plane(tabPlane.getNormal(), tabPlane.getDistance() - tabWidth / 2.0);

            List<Vector3D> upClipped = PolylineKt2.clipToPlane(upBottom, mod, true);
            List<Vector3D> upTabPoly = upClipped == null ? null : PolylineKt2.clipToPlane(upClipped, tabDownPlane, true);
            List<Vector3D> downClipped = PolylineKt2.clipToPlane(downBottom, mod, true);
            List<Vector3D> downTabPoly = downClipped == null ? null : PolylineKt2.clipToPlane(downClipped, tabDownPlane, true);

            if (upClipped == null || upTabPoly == null || downClipped == null || downTabPoly == null) {
                return;
            }

            upBottom = CollectionsKt.toMutableList(upTabPoly);
            downBottom = CollectionsKt.toMutableList(downTabPoly);
        } else if (!DoubleUtils.isNearZero$default(tabLength, 0.0, 1, null)) {
            AxisPlane axis = originFace.getMaterial();
            // Trim plane parallel to the face's aligned surface normal, shifted by tabLength and
            // applied with the keep flag false, unlike the other clips.
            Plane midPlane = new Plane(off, axis.alignNormal(originFace.getSurfaceType().getNormal()));
            Plane trim = new Plane(midPlane.getNormal(), midPlane.getDistance() + tabLength);

            List<Vector3D> main = PolylineKt2.clipToPlane(upBottom, trim, false);
            List<Vector3D> second = PolylineKt2.clipToPlane(downBottom, trim, false);

            if (main == null || second == null) {
                return;
            }

            upBottom = CollectionsKt.toMutableList(main);
            downBottom = CollectionsKt.toMutableList(second);
        }

        // One patch spans the two loops, with width as its radius and this unfolder as its data;
        // its id is the context count, or 0.
        NeighborPatch patch = new NeighborPatch(context == null ? 0 : context.getCount(), 0, width, upBottom, downBottom, false, null, this, 98, null);

        // A null transform result falls back to the untransformed patch.
        TorroRixNode transformed = layout == null ? null : layout.transformFace(patch);
        if (transformed == null) {
            transformed = patch;
        }

        List<TorroRixNode> faces;
        // Expansion into several nodes happens only when there is a layout and no tab width.
        if (layout != null && DoubleUtils.isNearZero$default(tabWidth, 0.0, 1, null)) {
            faces = layout.expandFaces(transformed);
        } else {
            faces = CollectionsKt.listOf(transformed);
        }

        List<TorroRixNode> clear = faces;
        // With a tab length, several nodes shrink to the one whose bottom-corner centroid is
        // nearest the start face's surface. 999999 is the starting bound, and if no node is nearer
        // than that, this throws.
        if (!DoubleUtils.isNearZero$default(tabLength, 0.0, 1, null) && faces.size() > 1) {
            double lowDistance = 999999.0;
            TorroRixNode result = null;

            for (TorroRixNode candidate : faces) {
                double distance = originFace.getSurfaceType().distanceTo(PolylineKt2.centroid(candidate.getBottomCorners()));
                if (distance < lowDistance) {
                    result = candidate;
                    lowDistance = distance;
                }
            }

            if (result == null) Intrinsics.throwUninitializedPropertyAccessException("nearest");

            clear = CollectionsKt.listOf(result);
        }

        double splitWidth;

        // Each kept node's outline is split into depth parts, and the parts' summed length
        // accumulates in splitWidth.
        if (depth > 0) {
            splitWidth = 0.0;
            for (TorroRixNode t : clear) {
                app.graph.types.Plane xz = app.graph.types.Plane.XZ;
                List<Vector2D> lp = PolylineKt2.projectAll(t.getLowerPoints(), xz);
                List<Vector2D> up = PolylineKt2.projectAll(t.getUpperPoints(), xz);

                // Target is the node origin plus half its centroid, both projected to XZ. The loop
                // below reads the upper list at every lower index.
                Vector2D target = t.getOrigin().projectTo2D(xz).plus(t.getCentroid().projectTo2D(xz).scale(0.5));

                // For each index keep whichever of the lower and upper points lies closer to the target
                List<Vector2D> nearest = new ArrayList<>();
                for (int i = 0; i < lp.size(); i++) {
                    if (lp.get(i).distanceTo(target) > up.get(i).distanceTo(target)) {
                        nearest.add(up.get(i));
                    } else {
                        nearest.add(lp.get(i));
                    }
                }

                // Duplicate points are removed before splitting; a failed split adds nothing to
                // splitWidth.
                List<List<Vector2D>> splits = splitIntoSegments(CollectionsKt.distinct(nearest), depth, minSpacing, maxSpacing);
                if (splits != null) {
                    ArrayList<Polyline> parts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(splits, 10));
                    for (List<Vector2D> part : splits) {
                        parts.add(new Polyline(CollectionsKt.distinct(part), t));
                    }
                    double length = 0.0;
                    for (Polyline part : parts) {
                        length += part.getLengthValue();
                    }
                    splitWidth += length;
                }
            }
        } else {
            splitWidth = 0.0;
        }

        // Nodes are recalculated before they are stored and measured by ratioOf.
        for (TorroRixNode node : clear) {
            node.recalculate();
        }

        getSegments().addAll(clear);

        double value = 0.0;
        for (TorroRixNode node : clear) {
            value += TorroRixKt.ratioOf(node);
        }

        // For example, ratios 1.5 and 0.5 with a split length of 0.75 give a distortion of 1.25.
        distortion = value - splitWidth;

        // Projections go to the start face and to the neighbours across both up-plane crossings.
        OffsetPolygon[] participants = new OffsetPolygon[3];
        participants[0] = originFace.getNeighbors().get(upEdges.get(0).getFirst());
        participants[1] = originFace;
        participants[2] = originFace.getNeighbors().get(upEdges.get(1).getFirst());

        for (OffsetPolygon p : CollectionsKt.<OffsetPolygon>listOf(participants)) {
            List<TorroRixProjection> partners = new ArrayList<>();
            List<List<Vector3D>> pts = new ArrayList<>();

            for (TorroRixNode f : clear) {
                int last = f.getBottomCorners().size() - 1;
                // For each node, finds the first edge whose two bottom and two top corners all lie
                // in the polygon's down frame. The quad is stored as v1, v2, v4, v3 with its top
                // edge as points, and the break limits each node to one edge.
                for (int i = 0; i <= last; i++) {
                    Vector3D v1 = f.getBottomCorners().get(i);
                    Vector3D v2 = ListExtKt.getWrapped(f.getBottomCorners(), i + 1);

                    Vector3D v3 = f.getTopCorners().get(i);
                    Vector3D v4 = ListExtKt.getWrapped(f.getTopCorners(), i + 1);

                    if (Plane.containsPoint$default(p.getDownFrame(), v1, 0.0, 2, null)
                            && Plane.containsPoint$default(p.getDownFrame(), v2, 0.0, 2, null)
                            && Plane.containsPoint$default(p.getDownFrame(), v3, 0.0, 2, null)
                            && Plane.containsPoint$default(p.getDownFrame(), v4, 0.0, 2, null)) {
                        partners.add(new TorroRixProjection(v1, v2, v4, v3, f));
                        pts.add(CollectionsKt.listOf(v3, v4));
                        break;
                    }
                }
            }

            // The projection is added even when no edge matched, with empty lists.
            p.addFace(new TorroRixObjectProjection(this, pts, partners));
        }
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException while planeDown is still null.
     */
    public final Plane getPlaneDown() {
        Plane result = planeDown;
        if (result == null) Intrinsics.throwUninitializedPropertyAccessException("planeDown");
        return result;
    }

    @Override
    public boolean isFilled() {
        // Unlike BaseFlap, this is drawn both filled and stroked.
        return true;
    }

    @Override
    public boolean isStroked() {
        return true;
    }
}
