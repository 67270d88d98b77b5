/*
 * Builds one closed outline from a chain of offset polygons. Walking the faces in order, it
 * records where each face overlaps the next as a cut pair and copies each face's outer and inner
 * points up to that overlap. Where a face's offset point leaves its edge line, it bridges the
 * joint with intersection points. At the first face without an overlapping successor it adds that
 * face's end span, then walks the reversed list to collect the other side. The cut pairs then
 * drive addSeamQuads, which may add a bulkhead per joint, and recalculate may add one length per
 * quad drawing annotation.
 */
package app.torrorix;

import app.geometry.PolylineKt2;
import app.geometry.Vector2D;
import app.geometry.Vector3D;
import app.numeric.DoubleUtils;
import com.ralderia.classes.util.ListExtKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Composite shape built from a chain of offset polygons, joined where neighbouring polygons overlap.
 */
public class FaceChain extends CompositeShape {
    /**
     * One (first, second) pair per joint, as returned by findOverlap: first indexes a segment of
     * the earlier face and its neighbour and partner lists, second a vertex of the later face.
     */
    private List<kotlin.Pair<Integer, Integer>> cutPairs;

    /**
     * Visits i = 1 up to min - 1, where min is the smaller of the face count and the cut pair
     * count. Example: three faces and two cut pairs give min = 2, so only i = 1 runs, using cut
     * pair 0 between faces 0 and 1.
     */
    protected final void addSeamQuads() {
        int min = Math.min(getFaces().size(), cutPairs.size());
        // Fewer than two faces or fewer than two cut pairs means nothing is added.
        if (1 >= min) {
            return;
        }
        int i = 1;
        while (true) {
            int i2 = i + 1;
            Object obj = getFaces().get(i - 1);
            OffsetPolygon neighbor = null;
            // A face at i - 1 that is not an OffsetPolygon, or one without neighbours, skips this
            // joint without stopping the loop.
            OffsetPolygon previous = obj instanceof OffsetPolygon ? (OffsetPolygon) obj : null;
            OffsetPolygon current = getFaces().get(i);
            if (previous != null) {
                List<OffsetPolygon> neighbors = previous.getNeighbors();
                if (neighbors != null) {
                    // The same getFirst() index of the cut pair picks both the neighbour and the partner
                    // index below.
                    neighbor = neighbors.get(cutPairs.get(i - 1).getFirst());
                }
            }
            if (previous != null && neighbor != null) {
                // The partner index picks the edge on the neighbour. Its vertices and directions
                // at cutA and cutA + 1, wrapping past the last vertex, bound the bulkhead, and the
                // directions are passed in end, start order.
                int cutA = previous.getPartnerIndices().get(cutPairs.get(i - 1).getFirst());
                Vector3D v3start = neighbor.getVertices().get(cutA);
                Vector3D v3end = ListExtKt.getWrapped(neighbor.getVertices(), cutA + 1);
                Vector3D dv3Start = neighbor.getDirections().get(cutA);
                Vector3D dv3End = ListExtKt.getWrapped(neighbor.getDirections(), cutA + 1);
                addBulkhead(new TorroRixProjection(v3start, v3end, dv3End, dv3Start, previous));
            }
            if (i2 >= min) {
                return;
            }
            i = i2;
        }
    }

    /**
     * Builds the outline from scratch; cutPairs starts empty and gains one entry for each
     * overlapping pair met during the walk, while a single face contributes its own points
     * unchanged.
     */
    public FaceChain(List<? extends OffsetPolygon> faces) {
        super(null, faces, 1, null);
        List<? extends OffsetPolygon> chain = faces;
        this.cutPairs = new ArrayList<>();
        List<Vector3D> outer = new ArrayList<>();
        List<Vector3D> inner = new ArrayList<>();
        if (faces.size() == 1) {
            outer.addAll(faces.get(0).getOuterPoints());
            inner.addAll(faces.get(0).getInnerPoints());
        } else {
            // segment holds the first index of the latest overlap and is reused by the end-span
            // branch; it stays -1 until an overlap is found. restarted lets the reversal happen
            // only once.
            int segment = -1;
            boolean restarted = false;
            // Trace for faces A, B, C where findOverlap succeeds for every adjacent pair in both
            // orders: the first pass adds the A-B and B-C joints and C's end span. The walk then
            // restarts on C, B, A, adding the C-B and B-A joints and A's end span with no second
            // restart, so cutPairs ends with four entries. An earlier face without an overlapping
            // successor also triggers the restart, so faces after it are not walked forward.
            for (int index = 0; index < faces.size(); index++) {
                OffsetPolygon face = chain.get(index);
                int nextIndex = index + 1;
                OffsetPolygon next = nextIndex < chain.size() ? chain.get(nextIndex) : null;
                kotlin.Pair<Integer, Integer> overlap = next == null ? null : face.findOverlap(next);
                if (next != null && overlap != null) {
                    // Join this face to the next one at their overlapping segment
                    this.cutPairs.add(overlap);
                    segment = overlap.getFirst();
                    // The next face's segment is the one before the getSecond() vertex of the overlap,
                    // with wrap-around.
                    int nextSegment = ListExtKt.previousIndex(next.getVertices(), overlap.getSecond());
                    // prevSegment may be -1 here, which is why it is read through getWrapped;
                    // segment itself is read with a plain get and must be a valid index.
                    int prevSegment = segment - 1;
                    // Copies the face's points from just after the previous segment's point index
                    // up to this segment's point index, wrapping around the list.
                    outer.addAll(ListExtKt.sliceWrapped(face.getOuterPoints(), ListExtKt.getWrapped(face.getSegmentIndices(), prevSegment) + 1, face.getSegmentIndices().get(segment)));
                    inner.addAll(ListExtKt.sliceWrapped(face.getInnerPoints(), ListExtKt.getWrapped(face.getSegmentIndices(), prevSegment) + 1, face.getSegmentIndices().get(segment)));
                    Vector3D.Vector3DOps vector3DOps = Vector3D.Companion;
                    // faceOffLine is true when the face's outer point at this segment's index is
                    // not near the edge from vertex segment - 1 to vertex segment, using the
                    // default tolerance.
                    boolean faceOffLine = !Vector3D.Vector3DOps.isPointNearSegment$default(vector3DOps, ListExtKt.getWrapped(face.getVertices(), prevSegment), face.getVertices().get(segment), face.getOuterPoints().get(face.getSegmentIndices().get(segment)), 0.0d, 8, null);
                    int followingSegment = nextSegment + 1;
                    // nextOffLine runs the same test on the next face: its outer point for segment
                    // nextSegment + 1 against the edge between its vertices nextSegment + 1 and
                    // nextSegment + 2.
                    boolean nextOffLine = !Vector3D.Vector3DOps.isPointNearSegment$default(vector3DOps, ListExtKt.getWrapped(next.getVertices(), followingSegment), ListExtKt.getWrapped(next.getVertices(), nextSegment + 2), next.getOuterPoints().get(ListExtKt.getWrapped(next.getSegmentIndices(), followingSegment)), 0.0d, 8, null);
                    if (faceOffLine || nextOffLine) {
                        // Close the gap between the two outlines with their intersection points
                        if (faceOffLine && nextOffLine) {
                            Vector3D prevOuterStart = ListExtKt.getWrapped(face.getOuterPoints(), face.getSegmentIndices().get(segment) - 1);
                            Vector3D prevOuterEnd = ListExtKt.getWrapped(face.getOuterPoints(), face.getSegmentIndices().get(segment));
                            Vector3D nextOuterStart = ListExtKt.getWrapped(next.getOuterPoints(), next.getSegmentIndices().get(nextSegment));
                            Vector3D nextOuterEnd = ListExtKt.getWrapped(next.getOuterPoints(), next.getSegmentIndices().get(nextSegment) + 1);
                            Vector3D prevInnerStart = ListExtKt.getWrapped(face.getInnerPoints(), face.getSegmentIndices().get(segment) - 1);
                            Vector3D prevInnerEnd = ListExtKt.getWrapped(face.getInnerPoints(), face.getSegmentIndices().get(segment));
                            Vector3D nextInnerStart = ListExtKt.getWrapped(next.getInnerPoints(), next.getSegmentIndices().get(nextSegment));
                            Vector3D nextInnerEnd = ListExtKt.getWrapped(next.getInnerPoints(), next.getSegmentIndices().get(nextSegment) + 1);
                            Vector3D outerStart = ListExtKt.getWrapped(face.getOuterPoints(), face.getSegmentIndices().get(segment));
                            Vector3D outerEnd = ListExtKt.getWrapped(face.getOuterPoints(), face.getSegmentIndices().get(segment) + 1);
                            Vector3D followingOuterStart = ListExtKt.getWrapped(next.getOuterPoints(), ListExtKt.getWrapped(next.getSegmentIndices(), followingSegment));
                            Vector3D followingOuterEnd = ListExtKt.getWrapped(next.getOuterPoints(), ListExtKt.getWrapped(next.getSegmentIndices(), followingSegment) + 1);
                            Vector3D innerStart = ListExtKt.getWrapped(face.getInnerPoints(), face.getSegmentIndices().get(segment));
                            Vector3D innerEnd = ListExtKt.getWrapped(face.getInnerPoints(), face.getSegmentIndices().get(segment) + 1);
                            Vector3D followingInnerStart = ListExtKt.getWrapped(next.getInnerPoints(), ListExtKt.getWrapped(next.getSegmentIndices(), followingSegment));
                            Vector3D followingInnerEnd = ListExtKt.getWrapped(next.getInnerPoints(), ListExtKt.getWrapped(next.getSegmentIndices(), followingSegment) + 1);
                            // Each cross intersects an outer or inner edge of one face with the
                            // matching edge of the other. A null result, or two outer crosses that
                            // are close to each other, leaves the joint without extra points.
                            Vector3D outerCross = vector3DOps.intersectionPoint(prevOuterStart, prevOuterEnd, nextOuterStart, nextOuterEnd);
                            Vector3D innerCross = vector3DOps.intersectionPoint(prevInnerStart, prevInnerEnd, nextInnerStart, nextInnerEnd);
                            Vector3D followingOuterCross = vector3DOps.intersectionPoint(outerStart, outerEnd, followingOuterStart, followingOuterEnd);
                            Vector3D followingInnerCross = vector3DOps.intersectionPoint(innerStart, innerEnd, followingInnerStart, followingInnerEnd);
                            if (outerCross != null && innerCross != null && followingOuterCross != null && followingInnerCross != null
                                    && !Vector3D.isCloseToDefault$default(outerCross, followingOuterCross, 0.0d, 2, null)) {
                                // If the first outer cross lies on the next face's outer edge
                                // (parameter in [0, 1]), it is added with that edge's end.
                                // Otherwise the second cross is tried against the face's edge
                                // after the joint, and if neither fits nothing is added.
                                double segmentParameter = Vector3D.Vector3DOps.segmentParameter$default(vector3DOps, nextOuterStart, nextOuterEnd, outerCross, 0.0d, 8, null);
                                if (0.0d <= segmentParameter && segmentParameter <= 1.0d) {
                                    outer.add(outerCross);
                                    outer.add(nextOuterEnd);
                                    inner.add(innerCross);
                                    inner.add(nextInnerEnd);
                                } else {
                                    double segmentParameter2 = Vector3D.Vector3DOps.segmentParameter$default(vector3DOps, outerStart, outerEnd, followingOuterCross, 0.0d, 8, null);
                                    if (0.0d <= segmentParameter2 && segmentParameter2 <= 1.0d) {
                                        outer.add(outerStart);
                                        outer.add(followingOuterCross);
                                        inner.add(innerStart);
                                        inner.add(followingInnerCross);
                                    }
                                }
                            }
                        } else if (faceOffLine) {
                            // Only the face is off line: its outer and inner edges before the
                            // joint are intersected with the next face's vertex edge and direction
                            // edge from nextSegment to nextSegment + 1, and the far ends of those
                            // edges are added after the crosses.
                            Vector3D prevOuterStart = ListExtKt.getWrapped(face.getOuterPoints(), face.getSegmentIndices().get(segment) - 1);
                            Vector3D prevOuterEnd = ListExtKt.getWrapped(face.getOuterPoints(), face.getSegmentIndices().get(segment));
                            Vector3D vertexStart = ListExtKt.getWrapped(next.getVertices(), nextSegment);
                            Vector3D vertexEnd = ListExtKt.getWrapped(next.getVertices(), followingSegment);
                            Vector3D prevInnerStart = ListExtKt.getWrapped(face.getInnerPoints(), face.getSegmentIndices().get(segment) - 1);
                            Vector3D prevInnerEnd = ListExtKt.getWrapped(face.getInnerPoints(), face.getSegmentIndices().get(segment));
                            Vector3D directionStart = ListExtKt.getWrapped(next.getDirections(), nextSegment);
                            Vector3D directionEnd = ListExtKt.getWrapped(next.getDirections(), followingSegment);
                            Vector3D outerCross = vector3DOps.intersectionPoint(prevOuterStart, prevOuterEnd, vertexStart, vertexEnd);
                            Vector3D innerCross = vector3DOps.intersectionPoint(prevInnerStart, prevInnerEnd, directionStart, directionEnd);
                            // Both crosses must exist; otherwise this joint adds no bridging
                            // points and only the span copied above remains.
                            if (outerCross != null && innerCross != null) {
                                outer.add(outerCross);
                                outer.add(vertexEnd);
                                inner.add(innerCross);
                                inner.add(directionEnd);
                            }
                        } else {
                            // Only the next face is off line: the face's vertex and direction edge
                            // from segment to segment + 1 are intersected with the next face's
                            // outer and inner edges at nextSegment + 1, and the edge starts are
                            // added before the crosses.
                            Vector3D vertexStart = ListExtKt.getWrapped(face.getVertices(), segment);
                            int afterSegment = segment + 1;
                            Vector3D vertexEnd = ListExtKt.getWrapped(face.getVertices(), afterSegment);
                            Vector3D followingOuterStart = ListExtKt.getWrapped(next.getOuterPoints(), ListExtKt.getWrapped(next.getSegmentIndices(), followingSegment));
                            Vector3D followingOuterEnd = ListExtKt.getWrapped(next.getOuterPoints(), ListExtKt.getWrapped(next.getSegmentIndices(), followingSegment) + 1);
                            Vector3D directionStart = ListExtKt.getWrapped(face.getDirections(), segment);
                            Vector3D directionEnd = ListExtKt.getWrapped(face.getDirections(), afterSegment);
                            Vector3D followingInnerStart = ListExtKt.getWrapped(next.getInnerPoints(), ListExtKt.getWrapped(next.getSegmentIndices(), followingSegment));
                            Vector3D followingInnerEnd = ListExtKt.getWrapped(next.getInnerPoints(), ListExtKt.getWrapped(next.getSegmentIndices(), followingSegment) + 1);
                            Vector3D outerCross = vector3DOps.intersectionPoint(vertexStart, vertexEnd, followingOuterStart, followingOuterEnd);
                            Vector3D innerCross = vector3DOps.intersectionPoint(directionStart, directionEnd, followingInnerStart, followingInnerEnd);
                            if (outerCross != null && innerCross != null) {
                                outer.add(vertexStart);
                                outer.add(outerCross);
                                inner.add(directionStart);
                                inner.add(innerCross);
                            }
                        }
                    }
                } else {
                    // Copies the face's points from just after segment - 1's point index to one
                    // past segment + 1's point index, wrapped, so the end span reaches one segment
                    // further than the overlap branch. While segment is still -1, the wrapped
                    // indices -2 and 0 are used.
                    int prevSegment = segment - 1;
                    int sliceStart = ListExtKt.getWrapped(face.getSegmentIndices(), prevSegment) + 1;
                    int afterSegment = segment + 1;
                    outer.addAll(ListExtKt.sliceWrapped(face.getOuterPoints(), sliceStart, ListExtKt.getWrapped(face.getSegmentIndices(), afterSegment) + 1));
                    inner.addAll(ListExtKt.sliceWrapped(face.getInnerPoints(), ListExtKt.getWrapped(face.getSegmentIndices(), prevSegment) + 1, ListExtKt.getWrapped(face.getSegmentIndices(), afterSegment) + 1));
                    // Walk the chain once more over the transformed face list
                    if (!restarted) {
                        // Setting index to -1 makes the loop increment start the second pass at
                        // the head of the reversed list; segment keeps its last value.
                        chain = CollectionsKt.reversed(faces);
                        index = -1;
                        restarted = true;
                    }
                }
            }
        }
        // Collinear points are dropped from both outlines before initPoints stores them, and
        // addSeamQuads then reads the cut pairs gathered above.
        initPoints(PolylineKt2.removeCollinear(outer), PolylineKt2.removeCollinear(inner));
        addSeamQuads();
    }

    @Override
    public void recalculate() {
        super.recalculate();
        int count = getAnnotations().size();
        if (count <= 0) {
            return;
        }
        int index = 0;
        do {
            int i = index;
            index++;
            // Every annotation must be a quad drawing; any other type throws ClassCastException.
            TorroRixProjectionDrawing measure = (TorroRixProjectionDrawing) getAnnotations().get(i);
            Vector2D midA = measure.getFirstStart().lerp(measure.getFirstEnd(), 0.5d);
            Vector2D midB = measure.getSecondStart().lerp(measure.getSecondEnd(), 0.5d);
            NearestBoundsFinder.NearestBoundsResult boundsA = findNearestBounds(midA);
            NearestBoundsFinder.NearestBoundsResult boundsB = findNearestBounds(midB);
            Vector2D nearestHA = boundsA.getH();
            Vector2D nearestHB = boundsB.getH();
            // When both getH() results exist and the first edge's ends have near-equal Y, the
            // length starts at whichever midpoint is nearer its getH() point. Example: midA 5 away
            // and midB 3 away gives a length from midB to nearestHB.
            if (nearestHA != null && nearestHB != null
                    && DoubleUtils.isNear$default(measure.getFirstStart().getY(), measure.getFirstEnd().getY(), 0.0d, 2, null)) {
                getAngles().add(midA.distanceTo(nearestHA) > midB.distanceTo(nearestHB) ? new TorroRixLength(0, Marker.Edge.instance, midB, 0, Marker.Corner.instance, nearestHB, 0.0d, 64, null) : new TorroRixLength(0, Marker.Edge.instance, midA, 0, Marker.Corner.instance, nearestHA, 0.0d, 64, null));
            } else {
                // Otherwise the same choice is made with the getV() results when the first edge's
                // ends have near-equal X; an annotation that fits neither case adds nothing.
                Vector2D nearestVA = boundsA.getV();
                Vector2D nearestVB = boundsB.getV();
                if (nearestVA != null && nearestVB != null
                        && DoubleUtils.isNear$default(measure.getFirstStart().getX(), measure.getFirstEnd().getX(), 0.0d, 2, null)) {
                    getAngles().add(midA.distanceTo(nearestVA) > midB.distanceTo(nearestVB) ? new TorroRixLength(0, Marker.Edge.instance, midB, 0, Marker.Corner.instance, nearestVB, 0.0d, 64, null) : new TorroRixLength(0, Marker.Edge.instance, midA, 0, Marker.Corner.instance, nearestVA, 0.0d, 64, null));
                }
            }
        } while (index < count);
    }

    /**
     * Leaves the outline points unset and cutPairs empty; ChainSet calls this and then supplies
     * the points and cut pairs itself.
     */
    public FaceChain(Integer id, List<? extends OffsetPolygon> faces) {
        super(id, faces);
        this.cutPairs = new ArrayList<>();
    }

    public final List<kotlin.Pair<Integer, Integer>> getCutPairs() {
        return cutPairs;
    }

    /**
     * Stores the given list itself, so later changes made through either reference are shared.
     */
    public final void setCutPairs(List<kotlin.Pair<Integer, Integer>> list) {
        cutPairs = list;
    }
}
