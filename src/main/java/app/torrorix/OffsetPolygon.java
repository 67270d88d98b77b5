/*
 * Models one face as a polygon whose per-corner lists are sized once in the constructor and whose
 * edges can be linked to partner edges on neighbouring polygons. propagateOffset pulls an edge
 * inward, pushes the linked partner edge through shiftVertices and adds vertex pairs on faces
 * across the adjacent edges through insertVertexPair, with visitedFlags limiting each edge to one
 * pass. applyFillet and applySmoothFillet splice solver output in through replaceSegment, and each
 * edit keeps segmentIndices in step. collectRoutes reads the renderPoints that computeFrame
 * rebuilds, and the angle lists are computed lazily on first read and then cached.
 */
package app.torrorix;

import api.client.MathSolver;
import app.chamber.layout.DistanceFunction;
import app.core.design.model.layout.boxface.Edge;
import app.geometry.BoundBox;
import app.chamber.layout.PortPathSection;
import app.track.curve.projection.CurveOffsetter;
import app.geometry.ToleranceKt;
import app.geometry.Vector2D;
import app.geometry.Vector3D;
import app.graph.types.MountType;
import app.graph.types.Plane;
import app.numeric.DoubleUtils;
import com.ralderia.classes.util.ListExtKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;

/**
 * A polygon whose edges can be linked to edges of neighbouring polygons and offset together.
 */
public class OffsetPolygon extends SkeletonNode {

    /**
     * One 2D point per corner, filled with separate zero vectors at construction and only read
     * back through getBasePoints.
     */
    private List<Vector2D> basePoints;
    /**
     * One 2D point per corner, set up like basePoints and exposed through getTangentPoints.
     */
    private List<Vector2D> tangentPoints;
    /** Corners projected onto the XZ plane; rebuilt by computeFrame(). */
    private List<Vector2D> renderPoints;
    /**
     * Bottom point of each corner; shiftVertices and insertVertexPair compute new corner positions
     * from these entries rather than from the current corner lists.
     */
    private List<Vector3D> vertices;
    /**
     * Top point matching each entry of vertices; propagateOffset takes the distance between the
     * two as the gap of an edge.
     */
    private List<Vector3D> directions;
    /** Index in the corner lists of the first corner of each segment. */
    private List<Integer> segmentIndices;
    /**
     * Corner positions in local space: differences of consecutive entries give edge lengths,
     * turning angles are measured at them, and computeFrame maps them into worldPoints.
     */
    private List<Vector3D> edgeVectors;
    /**
     * Angle at each corner, computed from edgeVectors on first read and then cached, so later
     * changes to edgeVectors are not reflected.
     */
    private final Lazy<List<Double>> turningAngles;
    /**
     * Holds angles, not lengths: one per edge between this face's normal and its neighbour's, from
     * angleToNeighbor; cached after the first read, so every neighbour must be set before then or
     * checkNotNull throws.
     */
    private final Lazy<List<Double>> edgeLengths;
    /** Indices of partner segments on connected polygons, where such exists. */
    private List<Integer> partnerIndices;
    /** Tracks which edges require vertex pair pushes, as opposed to merely terminating. */
    private List<Boolean> linkedFlags;
    /** Tracks whether an edge has already been offset. */
    private List<Boolean> visitedFlags;
    /** Directly-adjacent polygons across an edge. */
    private List<OffsetPolygon> neighbors;
    /** Distance functions checked when collecting routes. */
    private List<DistanceFunction> projections2;
    private int selectedIndex;
    /** Mount types accepted by allFacesMatch. */
    private List<? extends MountType> allowedTypes;
    /** Handles operations on curves to offset them. */
    private final Lazy<CurveOffsetter> solver;

    /**
     * Fills in omitted arguments: a set 0x2 bit in mask replaces level with 0, a set 0x10 bit
     * replaces active with false, and the rest pass to the main constructor unchanged.
     */
    public OffsetPolygon(int id, int level, int count, double size, boolean active, int mask,
            DefaultConstructorMarker marker) {
        this(id, (mask & 2) != 0 ? 0 : level, count, size, (mask & 0x10) != 0 ? false : active);
    }

    /**
     * Builds the CurveOffsetter bound to this polygon on the first call and returns that same
     * instance afterwards.
     */
    private final CurveOffsetter getSolver() {
        return solver.getValue();
    }

    /**
     * Collects the route section for the given edge and, while a parallel edge is found and
     * endFaceId is not this polygon, follows on through the linked neighbour.
     */
    private final List<PortPathSection> collectRoutes(int endFaceId, int startEdgeIndex) {
        // Edge startEdgeIndex runs from its render point to the next one, wrapping so that the
        // last edge ends at point 0.
        Vector2D startPoint = ListExtKt.getWrapped(renderPoints, startEdgeIndex);
        int nextEdgeIndex = startEdgeIndex + 1;
        Vector2D endPoint = ListExtKt.getWrapped(renderPoints, nextEdgeIndex);
        Vector2D direction = endPoint.minus(startPoint);
        // The far ends of the edge offset 999999.0 away; with startPoint and endPoint they bound
        // the quadrilateral that both the intersection and the containment tests below use.
        Pair<Vector2D, Vector2D> offset = Vector2D.Companion.offsetLine(startPoint, endPoint, 999999.0);
        // bridge keeps the smallest clearance found in front of the edge, neighborSegment the
        // first parallel edge hit and gap its distance; all keep their start values when nothing
        // is found.
        int size = edgeVectors.size();
        double bridge = Double.MAX_VALUE;
        int neighborSegment = -1;
        double gap = Double.MAX_VALUE;

        // Starting at 1 and wrapping otherIndex visits every other edge of the polygon exactly
        // once and skips the start edge itself.
        for (int segment = 1; segment < size; segment++) {
            int otherIndex = segment + startEdgeIndex;
            Vector2D offsetA0 = ListExtKt.getWrapped(renderPoints, otherIndex);
            Vector2D offsetA1 = ListExtKt.getWrapped(renderPoints, otherIndex + 1);
            Vector2D neighborDirection = offsetA1.minus(offsetA0);
            Vector2D.Vector2DMath companion = Vector2D.Companion;
            Pair<Double, Double> hit1 = companion.lineIntersectionParams(startPoint, offset.getFirst(), offsetA0, offsetA1);
            Pair<Double, Double> hit2 = companion.lineIntersectionParams(endPoint, offset.getSecond(), offsetA0, offsetA1);
            // Both side lines must cross the other edge's line; when either gives null, the edge
            // skips this test and goes straight to the containment test.
            if (hit1 != null && hit2 != null) {
                Vector2D intersection1 = startPoint.lerp(offset.getFirst(), hit1.getFirst());
                Vector2D intersection2 = endPoint.lerp(offset.getSecond(), hit2.getFirst());
                Double project1 = companion.projectionParameter(offsetA0, offsetA1, intersection1, 0.1);
                Double project2 = companion.projectionParameter(offsetA0, offsetA1, intersection2, 0.1);
                // The other edge counts when at least one hit projects at or past its start and at
                // least one at or before its end, so a partial overlap, or one spanning the whole
                // edge, is enough.
                if (project1 != null && project2 != null && (project1 >= 0.0 || project2 >= 0.0)
                        && (project1 <= 1.0 || project2 <= 1.0)) {
                    // right1 is the distance along the start side, and bridge takes the shorter of
                    // the two side distances. Example: hits 3 and 5 away lower bridge to 3 if it
                    // was larger.
                    double right1 = startPoint.minus(intersection1).length();
                    bridge = Math.min(endPoint.minus(intersection2).length(), Math.min(right1, bridge));
                    // Only the first parallel edge found is kept as the edge to follow into the
                    // neighbour.
                    if (neighborSegment == -1 && Vector2D.isParallelTo$default(direction, neighborDirection, 0.0, 2, null)) {
                        gap = right1;
                        neighborSegment = otherIndex;
                    }
                }
            }
            // The other edge's first point lies inside the swept quadrilateral when it is on the
            // non-negative side of all four sides; its distance to the edge line then also caps
            // bridge.
            double localGap = companion.signedDistanceToLine(startPoint, offset.getFirst(), offsetA0);
            double localGap2 = companion.signedDistanceToLine(offset.getFirst(), offset.getSecond(), offsetA0);
            double localGap3 = companion.signedDistanceToLine(offset.getSecond(), endPoint, offsetA0);
            double localGap4 = companion.signedDistanceToLine(endPoint, startPoint, offsetA0);
            if (localGap >= 0.0 && localGap2 >= 0.0 && localGap3 >= 0.0 && localGap4 >= 0.0) {
                bridge = Math.min(companion.distanceToLine(startPoint, endPoint, offsetA0), bridge);
            }
        }

        // Each registered distance function that reports a value other than Double.MAX_VALUE can
        // lower bridge; neighborTurn keeps the order of the last such function.
        Iterator<DistanceFunction> iterator = projections2.iterator();
        int neighborTurn = -1;
        while (iterator.hasNext()) {
            DistanceFunction projection = iterator.next();
            double itemGap = projection.distance(startPoint, offset.getFirst(), endPoint, offset.getSecond());
            if (itemGap != Double.MAX_VALUE) {
                neighborTurn = projection.getOrder();
                bridge = Math.min(bridge, itemGap);
            }
        }

        // polygonDistance is the edge length taken from edgeVectors in local space, while the
        // points above come from the projected renderPoints.
        double polygonDistance = ListExtKt.getWrapped(edgeVectors, nextEdgeIndex)
                .minus(ListExtKt.getWrapped(edgeVectors, startEdgeIndex))
                .length();
        // neighborAngle is the angle to the neighbour across the start edge; the parallel edge's
        // angle is used only when one was found, and 0.0 otherwise.
        double neighborAngle = getEdgeLengths().get(startEdgeIndex);
        double neighborPartnerIndex =
                neighborSegment != -1 ? ListExtKt.getWrapped(getEdgeLengths(), neighborSegment) : 0.0;

        PortPathSection edge = new PortPathSection(
                getId(),
                neighborAngle,
                neighborPartnerIndex,
                isRightAngleAt(startEdgeIndex),
                polygonDistance,
                bridge,
                Double.MAX_VALUE,
                gap,
                neighborSegment != -1,
                neighborTurn);
        // A mutable list, so that sections from the neighbour chain can be appended after this
        // one.
        List<PortPathSection> edges = kotlin.collections.CollectionsKt.mutableListOf(new PortPathSection[]{edge});

        // The walk stops once it reaches the polygon whose id is endFaceId or finds no parallel
        // edge; otherwise the neighbour continues from the partner of the parallel edge.
        if (neighborSegment != -1 && endFaceId != getId()) {
            OffsetPolygon neighbor = ListExtKt.getWrapped(neighbors, neighborSegment);
            Intrinsics.checkNotNull(neighbor);
            edges.addAll(neighbor.collectRoutes(endFaceId, ListExtKt.getWrapped(partnerIndices, neighborSegment)));
        }

        return edges;
    }

    /** Adds delta to every segment index from start on. */
    private final void shiftIndices(int start, int delta) {
        // Example: segmentIndices [0, 3, 5, 8] with shiftIndices(2, -1) becomes [0, 3, 4, 7]; a
        // start at or past the end changes nothing.
        int size = segmentIndices.size();
        for (int cornerIndex = start; cornerIndex < size; cornerIndex++) {
            segmentIndices.set(cornerIndex, segmentIndices.get(cornerIndex) + delta);
        }
    }

    /** Replaces a segment on a polygon. */
    private final void replaceSegment(int edgeIndex, List<Vector3D> newDown, List<Vector3D> newTop) {
        // The last edge wraps around to corner 0, so its replacement is split: the final new point
        // overwrites the first corner and the rest go at the end of the lists. An empty newDown
        // throws before any list is changed.
        if (edgeIndex == vertices.size() - 1) {
            Vector3D firstDown = kotlin.collections.CollectionsKt.lastOrNull(newDown);
            Intrinsics.checkNotNull(firstDown);
            getBottomCorners().set(0, firstDown);
            Vector3D firstTop = kotlin.collections.CollectionsKt.lastOrNull(newTop);
            Intrinsics.checkNotNull(firstTop);
            getTopCorners().set(0, firstTop);
            ListExtKt.removeRange(getBottomCorners(),
                    new IntRange(segmentIndices.get(edgeIndex), getBottomCorners().size() - 1));
            ListExtKt.removeRange(getTopCorners(),
                    new IntRange(segmentIndices.get(edgeIndex), getTopCorners().size() - 1));
            // Every new point except the last is appended, since the last one already went to
            // index 0; no segment indices follow this edge, so none are shifted.
            int addCount = newDown.size() - 1;
            for (int nIndex = 0; nIndex < addCount; nIndex++) {
                getBottomCorners().add(newDown.get(nIndex));
                getTopCorners().add(newTop.get(nIndex));
            }
        } else {
            int nextEdgeIndex = edgeIndex + 1;
            // removeCount is the number of corners strictly between the edge's first corner and
            // the next edge's first corner; it feeds netChange below.
            int removeCount = segmentIndices.get(nextEdgeIndex) - segmentIndices.get(edgeIndex) - 1;
            ListExtKt.removeRange(getBottomCorners(),
                    new IntRange(segmentIndices.get(edgeIndex), segmentIndices.get(nextEdgeIndex)));
            ListExtKt.removeRange(getTopCorners(),
                    new IntRange(segmentIndices.get(edgeIndex), segmentIndices.get(nextEdgeIndex)));

            List<Vector3D> reversePre = kotlin.collections.CollectionsKt.reversed(newDown);
            List<Vector3D> orderedPre = kotlin.collections.CollectionsKt.reversed(newTop);
            // Each reversed point is inserted at the same index, which puts the points back in
            // their original order. Example: [a, b, c] reversed is [c, b, a]; inserting c, then b,
            // then a at index i leaves a, b, c.
            for (int cornerIndex = 0; cornerIndex < newDown.size(); cornerIndex++) {
                getBottomCorners().add(segmentIndices.get(edgeIndex), reversePre.get(cornerIndex));
                getTopCorners().add(segmentIndices.get(edgeIndex), orderedPre.get(cornerIndex));
            }
            int addCount = newDown.size() - 2;
            // Later segment indices move by netChange. Example: segment starts 4 and 7 with five
            // new points give removeCount 2, addCount 3 and netChange 1.
            int netChange = addCount - removeCount;
            int size = vertices.size();
            for (int cornerIndex = nextEdgeIndex; cornerIndex < size; cornerIndex++) {
                segmentIndices.set(cornerIndex, segmentIndices.get(cornerIndex) + netChange);
            }
        }
    }

    /**
     * Moves both corners of an edge along the neighbouring edges by the given distance and
     * drops the corners between them.
     */
    private final void shiftVertices(int edgeIndex, double edgeIndex2) {
        // The edge's first corner and the next edge's first corner in the corner lists; c1Index
        // wraps for the last edge.
        int startIndex = segmentIndices.get(edgeIndex);
        int nextEdgeIndex = edgeIndex + 1;
        int c1Index = ListExtKt.getWrapped(segmentIndices, nextEdgeIndex);

        // vertex1 is the corner before the edge and vertex2 the corner after its end, so both
        // directions run along the adjacent edges toward the edge's own corners.
        Vector3D vertex1 = ListExtKt.getWrapped(vertices, edgeIndex - 1);
        Vector3D vertex2 = ListExtKt.getWrapped(vertices, edgeIndex + 2);
        Vector3D c0Note = ListExtKt.getWrapped(vertices, edgeIndex);
        Vector3D c0Top = ListExtKt.getWrapped(directions, edgeIndex);
        Vector3D c1Note = ListExtKt.getWrapped(vertices, nextEdgeIndex);
        Vector3D c1Top = ListExtKt.getWrapped(directions, nextEdgeIndex);
        Vector3D lineDirection0 = c0Note.minus(vertex1).normalized();
        Vector3D lineDirection1 = c1Note.minus(vertex2).normalized();
        // A positive distance pushes both corners outward along the adjacent edges and a negative
        // one pulls them back; each call places them relative to the stored vertices and
        // directions, not the current corner lists.
        ListExtKt.setWrapped(getBottomCorners(), startIndex, c0Note.plus(lineDirection0.times(edgeIndex2)));
        ListExtKt.setWrapped(getTopCorners(), startIndex, c0Top.plus(lineDirection0.times(edgeIndex2)));
        ListExtKt.setWrapped(getBottomCorners(), c1Index, c1Note.plus(lineDirection1.times(edgeIndex2)));
        ListExtKt.setWrapped(getTopCorners(), c1Index, c1Top.plus(lineDirection1.times(edgeIndex2)));
        // oldCount is read before the move, so the wrapped case below counts the corners from
        // startIndex to the old end.
        int oldCount = getBottomCorners().size();
        ListExtKt.moveElement(getBottomCorners(), ListExtKt.nextIndex(getBottomCorners(), startIndex), c1Index);
        ListExtKt.moveElement(getTopCorners(), ListExtKt.nextIndex(getTopCorners(), startIndex), c1Index);
        // Later segment indices drop by the number of corners that lay between the two edge
        // corners. Example: startIndex 3 and c1Index 6 give -2; with 10 corners, startIndex 8 and
        // c1Index 0 give -1.
        shiftIndices(
                nextEdgeIndex,
                c1Index < startIndex ? -(oldCount - startIndex - 1) : -(c1Index - startIndex - 1));
        refreshLoops();
    }

    /**
     * Adds a pair of vertices at a corner of the polygon and shifts the later segment indices.
     */
    private final void insertVertexPair(int bridgeFaceId, boolean isBefore, double edgeIndex2, double xWidth) {
        // bridgeFaceId is a corner index; bridgeIndex is where that corner sits in the corner
        // lists.
        int bridgeIndex = ListExtKt.getWrapped(segmentIndices, bridgeFaceId);
        Vector3D c0Vertex = ListExtKt.getWrapped(vertices, bridgeFaceId);
        Vector3D vertex1 = ListExtKt.getWrapped(vertices, bridgeFaceId - 1);
        int nextFaceId = bridgeFaceId + 1;
        Vector3D vertex2 = ListExtKt.getWrapped(vertices, nextFaceId);
        Vector3D c0Top = ListExtKt.getWrapped(directions, bridgeFaceId);

        // With isBefore the pair goes after the corner and the corner itself is moved; otherwise
        // the pair goes in front and the corner, pushed two places on, is moved. offsetFrom is the
        // first segment whose start grows by 2.
        int insOffset = isBefore ? bridgeIndex + 1 : bridgeIndex;
        int offsetFrom = isBefore ? nextFaceId : bridgeFaceId;
        int insIndex = isBefore ? bridgeIndex : bridgeIndex + 2;
        // Out-of-range insertion points are remapped: a negative one appends at the end, shifts
        // only the last segment and moves corner 0; one past the end inserts at 1 and shifts from
        // segment 1 on.
        if (insOffset < 0) {
            insOffset = getBottomCorners().size();
            offsetFrom = vertices.size() - 1;
            insIndex = 0;
        } else if (insOffset > getBottomCorners().size()) {
            offsetFrom = 1;
            insOffset = 1;
        }

        Vector3D downLine;
        Vector3D topLine;
        // With isBefore, downLine follows the incoming edge from the previous corner and topLine
        // the outgoing edge toward the next; otherwise both are mirrored, downLine coming back
        // from the next corner and topLine heading to the previous one.
        if (isBefore) {
            downLine = c0Vertex.minus(vertex1).normalized();
            topLine = vertex2.minus(c0Vertex).normalized();
        } else {
            downLine = c0Vertex.minus(vertex2).normalized();
            topLine = vertex1.minus(c0Vertex).normalized();
        }

        // pair0 and pair1 are the bottom and top corner moved xWidth along topLine.
        Vector3D pair0 = c0Vertex.plus(topLine.times(xWidth));
        Vector3D pair1 = c0Top.plus(topLine.times(xWidth));

        // Both adds use insOffset, so the second lands in front of the first. With isBefore the
        // lists then read: moved corner, pair0 plus downLine, pair0; otherwise: pair0, pair0 plus
        // downLine, moved corner.
        getBottomCorners().add(insOffset, isBefore ? pair0 : pair0.plus(downLine.times(edgeIndex2)));
        getBottomCorners().add(insOffset, isBefore ? pair0.plus(downLine.times(edgeIndex2)) : pair0);
        ListExtKt.setWrapped(getBottomCorners(), insIndex, c0Vertex.plus(downLine.times(edgeIndex2)));

        // Adds the corresponding top points to the polygon
        getTopCorners().add(insOffset, isBefore ? pair1 : pair1.plus(downLine.times(edgeIndex2)));
        getTopCorners().add(insOffset, isBefore ? pair1.plus(downLine.times(edgeIndex2)) : pair1);
        ListExtKt.setWrapped(getTopCorners(), insIndex, c0Top.plus(downLine.times(edgeIndex2)));

        // Two corners were added, so every segment from offsetFrom on starts two places later.
        shiftIndices(offsetFrom, 2);
        refreshLoops();
    }

    /** Caches a distance function for use in identifying routes. */
    public final void addProjection(DistanceFunction projection) {
        // Functions accumulate without any duplicate check and are read only by collectRoutes.
        projections2.add(projection);
    }

    /**
     * Offsets an edge and the linked edges on neighbouring polygons; an edge is only offset once.
     *
     * [damping] Added to the offset when isFixed is set.
     */
    public final void propagateOffset(int edgeIndex, double edgeIndex2, double damping, boolean isFixed) {
        // Stop condition; this edge has already been visited.
        if (visitedFlags.get(edgeIndex)) {
            return;
        }
        // Marked before any geometry changes, so later calls for this edge return at once.
        visitedFlags.set(edgeIndex, Boolean.TRUE);
        // Requires a neighbour across the edge; a null entry makes checkNotNull throw after the
        // edge is already marked visited.
        OffsetPolygon neighborFace = neighbors.get(edgeIndex);
        Intrinsics.checkNotNull(neighborFace);
        int neighborVertexIndex = partnerIndices.get(edgeIndex);
        double startAngle = getEdgeLengths().get(edgeIndex);
        double endAngle = getEdgeLengths().get(edgeIndex);
        // Divides by the cosine of how far the neighbour angle is from a right angle; both
        // branches give that absolute difference. Example: distance 1 at 2π/3 gives 1 / cos(π/6) ≈
        // 1.155; at π/2 it stays 1.
        double c0Offset = edgeIndex2 / Math.cos(startAngle > 1.5707963267948966 ? endAngle - 1.5707963267948966
                : 1.5707963267948966 - endAngle);
        // gap is this edge's distance between its bottom and top point, and neighborGap the same
        // measure at the partner vertex, taken only when the edge is linked.
        double gap = vertices.get(edgeIndex).distanceTo(directions.get(edgeIndex));
        double neighborGap = 0.0;
        double upQuadCorrection = c0Offset + (isFixed ? damping : 0.0);
        if (linkedFlags.get(edgeIndex)) {
            neighborGap = neighborFace.vertices.get(neighborVertexIndex)
                    .minus(neighborFace.directions.get(neighborVertexIndex)).length();
        }
        // Sends offset information to the linked neighbour.
        if (linkedFlags.get(edgeIndex)) {
            // The partner edge is pushed out by this face's gap, then this edge is pulled in by
            // the full tangent, which is the corrected offset plus the neighbour's gap.
            neighborFace.shiftVertices(neighborVertexIndex, gap);
        }
        double tangent = upQuadCorrection + neighborGap;
        shiftVertices(edgeIndex, -tangent);

        // For each linked adjacent edge, the face across it gets a vertex pair; isPreread compares
        // initial up points to choose the corner and the side of the insertion.
        int previousEdgeIndex = edgeIndex - 1;
        if (ListExtKt.getWrapped(linkedFlags, previousEdgeIndex)) {
            OffsetPolygon connection = ListExtKt.getWrapped(neighbors, previousEdgeIndex);
            Intrinsics.checkNotNull(connection);
            int connectionIndex = ListExtKt.getWrapped(partnerIndices, previousEdgeIndex);
            Vector3D c0Start = ListExtKt.getWrapped(getInitialUp(), previousEdgeIndex);
            int nextConnectionIndex = connectionIndex + 1;
            Vector3D c1Start = ListExtKt.getWrapped(connection.getInitialUp(), nextConnectionIndex);
            boolean isPreread = Intrinsics.areEqual(c1Start, c0Start);
            // The pair depth is this face's gap, and its width is upQuadCorrection when the
            // neighbour's edge before the partner is linked, otherwise tangent.
            connection.insertVertexPair(
                    isPreread ? connectionIndex : nextConnectionIndex,
                    isPreread,
                    gap,
                    ListExtKt.getWrapped(neighborFace.linkedFlags, neighborVertexIndex - 1) ? upQuadCorrection : tangent);
        }

        int nextEdgeIndex = edgeIndex + 1;
        if (ListExtKt.getWrapped(linkedFlags, nextEdgeIndex)) {
            OffsetPolygon connection = ListExtKt.getWrapped(neighbors, nextEdgeIndex);
            Intrinsics.checkNotNull(connection);
            int connectionIndex = ListExtKt.getWrapped(partnerIndices, nextEdgeIndex);
            // The next edge is compared at its far corner, edgeIndex + 2, while the previous edge
            // uses its own index, edgeIndex - 1.
            Vector3D c0Start = ListExtKt.getWrapped(getInitialUp(), edgeIndex + 2);
            int nextConnectionIndex = connectionIndex + 1;
            Vector3D c1Start = ListExtKt.getWrapped(connection.getInitialUp(), nextConnectionIndex);
            boolean isPreread = Intrinsics.areEqual(c1Start, c0Start);
            connection.insertVertexPair(
                    !isPreread ? nextConnectionIndex : connectionIndex,
                    isPreread,
                    gap,
                    ListExtKt.getWrapped(neighborFace.linkedFlags, neighborVertexIndex + 1) ? upQuadCorrection : tangent);
        }
    }

    /** Replaces the given edge with the sides computed by the solver. */
    public final void applyFillet(int edgeIndex, Vector3D refCenter, double c0Radius, double vertexRadius) {
        // A null result from the solver leaves the polygon unchanged.
        Pair<List<Vector3D>, List<Vector3D>> result =
                getSolver().computeOffsetSides(edgeIndex, refCenter, c0Radius, vertexRadius);
        if (result != null) {
            replaceSegment(edgeIndex, result.getFirst(), result.getSecond());
            refreshLoops();
        }
    }

    /** Angle between this polygon's normal and the normal of the neighbour across the edge. */
    public final double angleToNeighbor(int edgeIndex) {
        // Throws through checkNotNull when no neighbour lies across the edge; only the neighbour's
        // normal is normalized before the angle is taken.
        Vector3D c0Mid = getSurfaceType().getNormal();
        OffsetPolygon neighbor = neighbors.get(edgeIndex);
        Intrinsics.checkNotNull(neighbor);
        return c0Mid.angleTo(neighbor.getSurfaceType().getNormal().normalized());
    }

    /** Area between the edge and the edge moved by offsetLength. */
    public final double computeSegmentLength(int edgeIndex, double offsetLength) {
        // The strip is the edge length times the offset plus an end triangle at each corner sized
        // by its deviation from a right angle: area = d·L + d²/2·(tan a0 + tan a1). Example: L 10,
        // d 2 and right angles give 20; a 45° deviation at the first corner alone gives 22.
        int nextEdgeIndex = edgeIndex + 1;
        double d1Length = ListExtKt.getWrapped(edgeVectors, nextEdgeIndex)
                .minus(ListExtKt.getWrapped(edgeVectors, edgeIndex)).length();
        if (isRightAngleAt(edgeIndex)) {
            return offsetLength * d1Length;
        }
        double c0Angle = getTurningAngles().get(edgeIndex) - 1.5707963267948966;
        double c1Angle = ListExtKt.getWrapped(getTurningAngles(), nextEdgeIndex) - 1.5707963267948966;
        // Deviations near zero count as exact right angles, so rounding noise adds no sliver of
        // area.
        double c0TanFootnote = ToleranceKt.isNearZero(Double.valueOf(c0Angle), 0.0, 2, null) ? 0.0 : Math.tan(c0Angle);
        double c1TanFootnote = !ToleranceKt.isNearZero(Double.valueOf(c1Angle), 0.0, 2, null) ? Math.tan(c1Angle) : 0.0;
        return offsetLength * offsetLength * 0.5 * (c0TanFootnote + c1TanFootnote) + offsetLength * d1Length;
    }

    /** Offset whose area, as given by computeSegmentLength, is xWidth. */
    public final double solveEdgeOffset(int edgeIndex, double xWidth) {
        // Inverts computeSegmentLength by solving 0.5·(tan a0 + tan a1)·d² + L·d − xWidth = 0.
        // Example: L 10, xWidth 22 and tangents 1 and 0 give roots 2 and −22, so 2 is returned.
        int nextEdgeIndex = edgeIndex + 1;
        double d1Length = ListExtKt.getWrapped(edgeVectors, nextEdgeIndex)
                .minus(ListExtKt.getWrapped(edgeVectors, edgeIndex)).length();
        if (isRightAngleAt(edgeIndex)) {
            // Without end triangles the area is linear in the offset; a zero-length edge makes
            // this division give infinity or NaN.
            return xWidth / d1Length;
        }
        double c0Angle = getTurningAngles().get(edgeIndex) - 1.5707963267948966;
        double c1Angle = ListExtKt.getWrapped(getTurningAngles(), nextEdgeIndex) - 1.5707963267948966;
        double offsetLength = 0.0;
        double c0TanFootnote = ToleranceKt.isNearZero(Double.valueOf(c0Angle), 0.0, 2, null) ? 0.0 : Math.tan(c0Angle);
        double c1TanFootnote = ToleranceKt.isNearZero(Double.valueOf(c1Angle), 0.0, 2, null) ? 0.0 : Math.tan(c1Angle);
        double[] yHeightResult = {0.0, 0.0};
        MathSolver.solveQuadratic((c0TanFootnote + c1TanFootnote) * 0.5, d1Length, -xWidth, yHeightResult);
        // Takes the first root that is not negative.
        if (yHeightResult[0] < 0.0) {
            // When both roots are negative, offsetLength stays 0.0.
            if (!(yHeightResult[1] < 0.0)) {
                offsetLength = yHeightResult[1];
            }
        } else {
            offsetLength = yHeightResult[0];
        }
        return offsetLength;
    }

    /** Replaces the given edge with the adjusted sides computed by the solver. */
    public final void applySmoothFillet(int edgeIndex, Vector3D refCenter, double c0Radius, double vertexRadius) {
        // Same splice as applyFillet, but with the solver's adjusted sides.
        Pair result = CurveOffsetter.computeOffsetSidesAdjusted$default(getSolver(), edgeIndex, refCenter, c0Radius,
                vertexRadius, false, 16, null);
        if (result != null) {
            replaceSegment(edgeIndex, (List) result.getFirst(), (List) result.getSecond());
            refreshLoops();
        }
    }

    /** Tests whether the given type is one of the allowed types. */
    @Override
    public boolean allFacesMatch(MountType type) {
        // allowedTypes starts empty, so this is false for every type until setMountTypes is
        // called.
        return allowedTypes.contains(type);
    }

    /** Applies the given cut set. */
    public void applyCutSet(Plane cutSet, double xWidth, double yHeight) {
        // The cut set and sizes are not read; only the frame and then the loops are rebuilt.
        computeFrame();
        refreshLoops();
    }

    public final List<Double> getTurningAngles() {
        // The first read computes the angles from the current edgeVectors, and that list is
        // returned from then on.
        return turningAngles.getValue();
    }

    public final List<Double> getEdgeLengths() {
        // The first read needs every neighbour set, since each entry calls angleToNeighbor.
        return edgeLengths.getValue();
    }

    public final List<Vector2D> getTangentPoints() {
        return tangentPoints;
    }

    public final List<Vector3D> getDirections() {
        return directions;
    }

    /** Routes from the partner edge on the neighbour across the given edge. */
    public final List<PortPathSection> routesToNeighbor(int edgeIndex, boolean requireRightAngle) {
        // The neighbour across the edge must exist; requireRightAngle tests the partner edge on
        // the neighbour, not this edge.
        OffsetPolygon neighbor = neighbors.get(edgeIndex);
        Intrinsics.checkNotNull(neighbor);
        int partnerIndex = partnerIndices.get(edgeIndex);
        if (!neighbor.isRightAngleAt(partnerIndex) && requireRightAngle) {
            return CollectionsKt.emptyList();
        }
        // Passing this id as endFaceId stops the walk if it comes back round to this face.
        return neighbor.collectRoutes(getId(), partnerIndex);
    }

    /**
     * The flag, partner and neighbour getters return the live lists, so callers that set entries
     * change this polygon's state directly.
     */
    public final List<Boolean> getVisitedFlags() {
        return visitedFlags;
    }

    public final List<Boolean> getLinkedFlags() {
        return linkedFlags;
    }

    public final List<Integer> getPartnerIndices() {
        return partnerIndices;
    }

    public final List<OffsetPolygon> getNeighbors() {
        return neighbors;
    }

    public final List<Integer> getSegmentIndices() {
        return segmentIndices;
    }

    public final List<Vector3D> getEdgeVectors() {
        return edgeVectors;
    }

    /**
     * Corner positions in world space, replaced by computeFrame on each call.
     */
    private List<Vector3D> worldPoints = new ArrayList<>();

    public final List<Vector3D> getWorldPoints() {
        return worldPoints;
    }

    public final void setWorldPoints(List<Vector3D> worldPoints) {
        this.worldPoints = worldPoints;
    }

    // The face as the port sections read it: its outline loop, its two laid-out rings, its plane
    // and winding, its board thickness and size, and per edge the partner edge index on the
    // neighbour and the angle to it.
    public final List<Vector3D> getLoop() {
        return getCornerLines();
    }

    public final List<Vector3D> getTopLoop() {
        return getCorners();
    }

    public final List<Vector3D> getBottomLoop() {
        return getVertexList();
    }

    public final app.geometry.Plane getPlane() {
        return getSurfaceType();
    }

    public final app.geometry.Plane getFacePlane() {
        return getSurfaceType();
    }

    public final boolean isReversed() {
        return isRound();
    }

    public final double getThickness() {
        return getRadius();
    }

    public final Vector3D getSize() {
        return getCentroid();
    }

    public final List<Integer> getNeighborEdges() {
        return getPartnerIndices();
    }

    public final List<Double> getEdgeAngles() {
        return getEdgeLengths();
    }

    /** Edges joined to their neighbour by a fold: no port flange may bend over them. */
    public final List<Boolean> getEdgeBlocked() {
        return getLinkedFlags();
    }

    /** Edges that have a neighbour polygon across them. */
    public final List<Boolean> getEdgeShared() {
        // One flag per neighbour slot, true where a neighbour is set; a new list is built on every
        // call.
        List<Boolean> shared = new ArrayList<>(getNeighbors().size());
        for (OffsetPolygon neighbor : getNeighbors()) {
            shared.add(neighbor != null);
        }
        return shared;
    }

    /** Per edge, its point on the down ring; with getEdgeBottoms it spans the board. */
    public final List<Vector3D> getEdgeTops() {
        return getTopCorners();
    }

    public final List<Vector3D> getEdgeBottoms() {
        return getBottomCorners();
    }

    /**
     * The edge a flange bends over from this face: edge faceIndex with the angle to its neighbour,
     * or nothing when no neighbour lies across it.
     */
    public final List<Edge> getFlangeEdges(int faceIndex, boolean besideCorner) {
        // besideCorner is not read; at most one edge is returned, carrying the neighbour angle of
        // faceIndex.
        if (getNeighbors().get(faceIndex) == null) {
            return CollectionsKt.emptyList();
        }
        return CollectionsKt.listOf(new Edge(faceIndex, getEdgeAngles().get(faceIndex)));
    }

    /**
     * Cuts a width x length opening centred on position, its width along edge edgeIndex, into
     * this face's drawings.
     */
    public final void addCutout(int edgeIndex, Vector3D position, double width, double length) {
        // along follows the loop edge from corner edgeIndex to the next, wrapping at the end;
        // across is at right angles to it and to the normal. Example: along x, across y, width 4
        // and length 2 at the origin give (−2,−1), (2,−1), (2,1), (−2,1).
        Vector3D along = ListExtKt.getWrapped(getLoop(), edgeIndex + 1).minus(getLoop().get(edgeIndex)).normalized();
        Vector3D across = getSurfaceType().getNormal().cross(along).normalized();
        Vector3D halfAlong = along.times(width / 2.0);
        Vector3D halfAcross = across.times(length / 2.0);
        List<Vector3D> outline = CollectionsKt.listOf(
                position.minus(halfAlong).minus(halfAcross),
                position.plus(halfAlong).minus(halfAcross),
                position.plus(halfAlong).plus(halfAcross),
                position.minus(halfAlong).plus(halfAcross));
        // The rectangle becomes the single outline of a new projection added to this face.
        addFace(new TorroRixObjectProjection(null, CollectionsKt.listOf(outline), new ArrayList<>()));
    }

    /**
     * Cuts a notch width wide and depth deep into this face from its edge edgeIndex, centred
     * where position lies along that edge.
     */
    public final void addNeighborCutout(int edgeIndex, Vector3D position, double width, double depth) {
        Vector3D start = getLoop().get(edgeIndex);
        Vector3D along = ListExtKt.getWrapped(getLoop(), edgeIndex + 1).minus(start).normalized();
        // center is position projected onto the edge line, so a point off the edge still places
        // the notch on it.
        Vector3D center = start.plus(along.times(position.minus(start).dot(along)));
        Vector3D inward = getSurfaceType().getNormal().cross(along).normalized();
        // inward is flipped to point toward the centre of the loop's bounding box, so the notch
        // goes into the face whatever the winding.
        Vector3D middle = new BoundBox(getLoop()).getMin().plus(new BoundBox(getLoop()).getMax()).times(0.5);
        if (inward.dot(middle.minus(center)) < 0.0) {
            inward = inward.unaryMinus();
        }
        Vector3D halfAlong = along.times(width / 2.0);
        // The first two corners lie on the edge and the other two lie depth further inward.
        List<Vector3D> outline = CollectionsKt.listOf(
                center.minus(halfAlong),
                center.plus(halfAlong),
                center.plus(halfAlong).plus(inward.times(depth)),
                center.minus(halfAlong).plus(inward.times(depth)));
        addFace(new TorroRixObjectProjection(null, CollectionsKt.listOf(outline), new ArrayList<>()));
    }

    public final List<Vector2D> getRenderPoints() {
        return renderPoints;
    }

    @Override
    public void computeFrame() {
        // The superclass frame is computed before getTransform is read below.
        super.computeFrame();
        Iterable<Vector3D> source = edgeVectors;
        ArrayList<Vector3D> transformed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));
        for (Vector3D point : source) {
            transformed.add(getTransform().transformPoint(point));
        }
        // World points come from edgeVectors and are then flattened onto the XZ plane into
        // renderPoints, which collectRoutes reads.
        setWorldPoints(transformed);
        Iterable<Vector3D> worldPoints = getWorldPoints();
        Collection<Vector2D> projected = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(worldPoints, 10));
        for (Vector3D point : worldPoints) {
            projected.add(point.projectTo2D(Plane.XZ));
        }
        renderPoints = kotlin.collections.CollectionsKt.toMutableList(projected);
    }

    public final List<Vector2D> getBasePoints() {
        return basePoints;
    }

    // Under the names the merged faces use: the inner and outer corner lists laid out in this
    // face's frame (the frame the other face's corners are projected into), and the transforms
    // into and out of that frame.
    public final List<Vector3D> getDirectionVectors() {
        return getUpperPoints();
    }

    public final List<Vector3D> getVertexVectors() {
        return getLowerPoints();
    }

    public final app.geometry.Matrix4 getProjector() {
        return getTransform();
    }

    public final app.geometry.Matrix4 getLocalProjector() {
        return getLineType();
    }

    public final List<Vector3D> getVertices3D() {
        return getVertices();
    }

    public final List<Vector3D> getVertices() {
        return vertices;
    }

    /** True when the turning angles at both ends of the edge are right angles. */
    public final boolean isRightAngleAt(int cornerIndex) {
        // Checks both ends of edge cornerIndex, the second wrapping to corner 0 for the last edge.
        // Example: angles π/2 at both ends give true; π/2 and 2π/3 give false.
        return DoubleUtils.isNear$default(getTurningAngles().get(cornerIndex), 1.5707963267948966, 0.0, 2, null)
                && DoubleUtils.isNear$default(ListExtKt.getWrapped(getTurningAngles(), cornerIndex + 1),
                1.5707963267948966, 0.0, 2, null);
    }

    @Override
    public boolean allFacesHaveVertex(int edgeIndex) {
        // Throws when no neighbour lies across the edge; routes are collected before the flag
        // checks, so the route walk runs even when a flag already means false.
        OffsetPolygon neighbor = neighbors.get(edgeIndex);
        Intrinsics.checkNotNull(neighbor);
        int adjacentIndex = partnerIndices.get(edgeIndex);
        List<PortPathSection> routes = routesToNeighbor(edgeIndex, true);
        // Only the first route section's orthogonality is tested, and an empty route list gives
        // false.
        boolean isEdgesOrtho = !routes.isEmpty() && routes.get(0).isEdgesOrtho();
        // Every flag tested must be unvisited: the edge and both adjacent edges here, and the
        // partner edge and both of its adjacent edges on the neighbour.
        return !visitedFlags.get(edgeIndex)
                && !ListExtKt.getWrapped(visitedFlags, edgeIndex - 1)
                && !ListExtKt.getWrapped(visitedFlags, edgeIndex + 1)
                && !neighbor.visitedFlags.get(adjacentIndex)
                && !ListExtKt.getWrapped(neighbor.visitedFlags, adjacentIndex - 1)
                && !ListExtKt.getWrapped(neighbor.visitedFlags, adjacentIndex + 1)
                && isEdgesOrtho;
    }

    /** The enclosure's name for findOverlap: the edge this face shares with the other. */
    public final Pair<Integer, Integer> findSharedEdge(OffsetPolygon other) {
        // Returns null when the faces share no matching edge.
        return findOverlap(other);
    }

    /** The way the face looks: its plane's normal. */
    public final Vector3D getFacing() {
        return getPlane().getNormal();
    }

    /** First pair of collinear, equally directed edges where neither edge has been visited. */
    public final Pair<Integer, Integer> findOverlap(OffsetPolygon other) {
        // Edge a here runs from corner a−1 to a, while edge b on other runs from b to b+1; the
        // first match in order of a, then b, is returned.
        int size = vertices.size();
        for (int a = 0; a < size; a++) {
            Vector3D c0Before = ListExtKt.getWrapped(vertices, a - 1);
            Vector3D c0After = vertices.get(a);
            int otherSize = other.vertices.size();
            for (int b = 0; b < otherSize; b++) {
                Vector3D c1Before = other.vertices.get(b);
                Vector3D c1After = ListExtKt.getWrapped(other.vertices, b + 1);
                Vector3D.Vector3DOps companion = Vector3D.Companion;
                // Both end tests must pass: other's start point on this edge's line, and this
                // edge's end point on other's line.
                boolean isBefore = Vector3D.Companion.isCollinear(companion, c0Before, c0After, c1Before, 0.0, 8, null);
                if (isBefore && Vector3D.Companion.isCollinear(companion, c1Before, c1After, c0After, 0.0, 8, null)) {
                    Vector3D dirBefore = c0After.minus(c0Before);
                    Vector3D dirAfter = c1After.minus(c1Before);
                    // The two edge vectors must also be equal, so the edges point the same way and
                    // have the same length; on other, the visited flag tested is the one at b−1.
                    if (Vector3D.isCollinearWithinDefault$default(dirBefore, dirAfter, 0.0, 2, null) && dirBefore.isEqualTo(dirAfter)
                            && !visitedFlags.get(a)
                            && !ListExtKt.getWrapped(other.visitedFlags, b - 1)) {
                        return new Pair<>(a, b);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Stores the caller's list itself, which allFacesMatch then reads.
     */
    public final void setMountTypes(List<? extends MountType> allowedTypes) {
        this.allowedTypes = allowedTypes;
    }

    public OffsetPolygon(int id, int level, int count, double size, boolean active) {
        // count fixes the size of every per-corner list; the superclass receives two lists of
        // count zero vectors.
        super(id, level, size, ListExtKt.generateList(count, HeadVectorInit.INSTANCE),
                ListExtKt.generateList(count, TailVectorInit.INSTANCE), active, null, 64, null);
        basePoints = ListExtKt.generateList(count, EmptyBasePointInit.INSTANCE);
        tangentPoints = ListExtKt.generateList(count, EmptyTangentPointInit.INSTANCE);
        renderPoints = ListExtKt.generateList(count, EmptyRenderPointInit.INSTANCE);
        vertices = ListExtKt.generateList(count, ZeroVertexInit.INSTANCE);
        directions = ListExtKt.generateList(count, ZeroDirectionInit.INSTANCE);
        segmentIndices = ListExtKt.generateList(count, ZeroSegmentIndexInit.INSTANCE);
        edgeVectors = ListExtKt.generateList(count, ZeroEdgeVectorInit.INSTANCE);
        final class TurningAnglesLoader extends Lambda<List<Double>> implements Function0<List<Double>> {
            @Override
            public final List<Double> invoke() {
                // Each corner's angle is measured from the corner to its previous and next points,
                // with indices wrapping so corner 0 uses the last point.
                List result = ListExtKt.generateList(OffsetPolygon.this.getEdgeVectors().size(),
                        ZeroTurningAngleInit.INSTANCE);
                int size = OffsetPolygon.this.getEdgeVectors().size();
                for (int cornerIndex = 0; cornerIndex < size; cornerIndex++) {
                    result.set(cornerIndex, Vector3D.ops.angleBetweenVectors(
                            OffsetPolygon.this.getEdgeVectors().get(cornerIndex),
                            ListExtKt.getWrapped(OffsetPolygon.this.getEdgeVectors(), cornerIndex - 1),
                            OffsetPolygon.this.getEdgeVectors().get(cornerIndex),
                            ListExtKt.getWrapped(OffsetPolygon.this.getEdgeVectors(), cornerIndex + 1)));
                }
                return result;
            }

            TurningAnglesLoader() {
                super(0);
            }
        }
        // Lazy, so edgeVectors may be filled after construction as long as that happens before the
        // first read.
        turningAngles = LazyKt.lazy(new TurningAnglesLoader());
        final class EdgeLengthsLoader extends Lambda<List<Double>> implements Function0<List<Double>> {
            @Override
            public final List<Double> invoke() {
                // Sized from neighbors rather than from count, and every entry is overwritten with
                // angleToNeighbor.
                List result = ListExtKt.generateList(OffsetPolygon.this.getNeighbors().size(),
                        ZeroEdgeLengthInit.INSTANCE);
                int size = OffsetPolygon.this.getNeighbors().size();
                for (int i = 0; i < size; i++) {
                    result.set(i, OffsetPolygon.this.angleToNeighbor(i));
                }
                return result;
            }

            EdgeLengthsLoader() {
                super(0);
            }
        }
        edgeLengths = LazyKt.lazy(new EdgeLengthsLoader());
        // -1 marks an edge with no partner and a null entry an edge with nothing across it; every
        // edge starts unlinked and unvisited.
        partnerIndices = ListExtKt.generateList(count, NoPartnerInit.INSTANCE);
        linkedFlags = ListExtKt.generateList(count, FalseLinkedInit.INSTANCE);
        visitedFlags = ListExtKt.generateList(count, FalseVisitedInit.INSTANCE);
        neighbors = ListExtKt.generateList(count, NullNeighborInit.INSTANCE);
        projections2 = new ArrayList<>();
        selectedIndex = -1;
        allowedTypes = CollectionsKt.emptyList();
        final class SolverLoader extends Lambda<CurveOffsetter> implements Function0<CurveOffsetter> {
            @Override
            public final CurveOffsetter invoke() {
                return new CurveOffsetter(OffsetPolygon.this);
            }

            SolverLoader() {
                super(0);
            }
        }
        solver = LazyKt.lazy(new SolverLoader());
        // initialUp starts as count zero vectors; propagateOffset compares these entries across
        // faces to choose insertion sides.
        setInitialUp(ListExtKt.generateList(count, PinVectorInit.INSTANCE));
        setLocked(true);
        setFlipped(true);
    }
}
