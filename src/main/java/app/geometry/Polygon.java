/*
 * Holds a planar face as an ordered vertex list with nested sub-polygons and a separate list of
 * hole candidates, and edits that outline in place. subtract and union test each edge of a side
 * polygon against this outline's edges and record the crossings. They splice crossing points and
 * pending side vertices into a working copy, then replace vertices with the cleaned result.
 * endCutHoles merges the collected holes, subtracts the crossing ones, caches line lists and
 * bridges the inner ones into the outline. tesselate and connectGetFaces emit index triangles
 * numbered outline first, then each direct sub-polygon.
 */
package app.geometry;

import androidx.annotation.NonNull;

import com.ralderia.classes.util.ListExtKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

/**
 * Planar polygon with sub-polygons (holes) supporting subtract, union and tesselation.
 * Containment is evaluated in x/z, y is the height of the plane.
 */
@SuppressWarnings({"SameParameterValue", "BooleanMethodIsAlwaysInverted"})
public class Polygon {

    // Positions in this list are the face indices used by tesselate and connectGetFaces. subtract,
    // union, setVertices and insertBridge swap in a new list rather than editing this one.
    @NonNull
    private List<Vector3D> vertices;   // face vertices.
    // subtract replaces this list with the flattened result of allSubPolygons. tesselate,
    // connectGetFaces and allVertices number sub-polygon vertices after the outline's.
    @NonNull
    private List<Polygon> subPolygons = new ArrayList<>();  // holes in this face
    // Filled through attachHoleRelation, from addHoleCandidate and from the inside case of
    // subtract. copyAtHeight copies it, and endCutHoles reads it through a copy.
    @NonNull
    private final List<Polygon> holes = new ArrayList<>();  // hole candidates collected for endCutHoles
    // Set on a polygon when it is recorded as another polygon's hole. endCutHoles uses it to
    // decide whether the hole is dropped, subtracted as a cutter (Intersection) or bridged in
    // (Inside).
    @NonNull
    private Relation classification = Relation.Unknown;
    // Built once from the constructor's vertices. Its normal goes on every triangle tesselate
    // emits, and it is not rebuilt when vertices is replaced.
    private final Plane links;   // face plane
    // Both stay null until endCutHoles fills them or copyAtHeight copies them. Until then
    // getWireframe and getFaces compute a fresh snapshot on each call.
    private List<Vector3D> wireframe;  // line pairs of the outline
    private List<Vector3D> faces;   // line pairs including sub-polygons
    // sideVertices and baseVertices are reset together by resetToVertices. connectGetWF pairs base
    // vertices first and falls back to side vertices when the base counts differ.
    private List<Vector3D> sideVertices;
    private List<Vector3D> baseVertices;

    public Polygon(@NonNull List<Vector3D> vertices) {
        this.vertices = vertices;
        links = new Plane(this.vertices, Boolean.TRUE);
        // baseVertices shares the caller's list while sideVertices gets its own copy, so later
        // edits of one do not reach the other.
        sideVertices = CollectionsKt.toMutableList(baseVertices = this.vertices);
    }

    /**
     * Adds the sub-polygons as holes; the vertices are sorted first unless already sorted.
     */
    public Polygon(@NonNull List<Vector3D> vertices, @NonNull List<? extends Polygon> subPolygons, boolean sorted) {
        // The sort must happen in this(...) call, so the plane is also built from the sorted order
        // before the sub-polygons are added.
        this(sorted ? vertices : PolygonSortKt.sortByAngle(vertices));
        this.subPolygons.addAll(subPolygons);
    }

    // Fills defaulted arguments from mask bits, one bit per parameter position; mask value 1 makes
    // withSub true. A non-null marker is rejected.
    public static List<Vector3D> snapshotWireframe$default(Polygon polygon, boolean withSub, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: snapshotWireframe");
        }
        return polygon.snapshotWireframe((mask & 1) != 0 ? true : withSub);
    }

    // Mask value 2 selects ToleranceKt.getEpsilon() for epsilon: subtract$default(p, side, 0.5, 2,
    // null) runs subtract(side, getEpsilon()).
    public static boolean subtract$default(Polygon polygon, Polygon sidePolygon, double epsilon, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: subtract");
        }
        return polygon.subtract(sidePolygon, (mask & 2) != 0 ? ToleranceKt.getEpsilon() : epsilon);
    }

    // Same scheme as subtract$default: bit 2 replaces epsilon, and offsetFaces is always passed
    // through.
    public static List<Face> tesselate$default(Polygon polygon, int offsetFaces, double epsilon, int mask, Object marker) throws InterruptedException {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: tesselate");
        }
        return polygon.tesselate(offsetFaces, (mask & 2) != 0 ? ToleranceKt.getEpsilon() : epsilon);
    }

    // Bit 2 defaults outlineOnly to false and bit 4 defaults epsilon, so mask 6 sets both.
    public static boolean union$default(Polygon polygon, Polygon sidePolygon, boolean outlineOnly, double epsilon, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: union");
        }
        return polygon.union(sidePolygon, (mask & 2) != 0 ? false : outlineOnly, (mask & 4) != 0 ? ToleranceKt.getEpsilon() : epsilon);
    }

    // Only epsilon has a default here (bit 4); outlineOnly always comes from the caller.
    public static Relation classify$default(Polygon polygon, Polygon sidePolygon, boolean outlineOnly, double epsilon, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: classify");
        }
        return polygon.classify(sidePolygon, outlineOnly, (mask & 4) != 0 ? ToleranceKt.getEpsilon() : epsilon);
    }

    // Bit 4 defaults offset to 0, so this outline's own indices start at zero.
    public static List<Face> connectGetFaces$default(Polygon polygon, Polygon to, int toOffset, int offset, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: connectGetFaces");
        }
        return polygon.connectGetFaces(to, toOffset, (mask & 4) != 0 ? 0 : offset);
    }

    // Bit 2 defaults withSub to true, which includes the sub-polygon lines.
    public static List<Vector3D> connectGetWF$default(Polygon polygon, Polygon to, boolean withSub, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: connectGetWF");
        }
        return polygon.connectGetWF(to, (mask & 2) != 0 ? true : withSub);
    }

    // Bit 2 defaults onEdge to null, which turns containsPoint into a plain even-odd test with no
    // on-edge shortcut. Bit 4 defaults epsilon.
    public static boolean containsPoint$default(Polygon polygon, Vector3D p, Boolean onEdge, double epsilon, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: containsPoint");
        }
        return polygon.containsPoint(p, (mask & 2) != 0 ? null : onEdge, (mask & 4) != 0 ? ToleranceKt.getEpsilon() : epsilon);
    }

    // Bit 1 is the only default here, and it is for epsilon.
    public static void endCutHoles$default(Polygon polygon, double epsilon, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: endCutHoles");
        }
        polygon.endCutHoles((mask & 1) != 0 ? ToleranceKt.getEpsilon() : epsilon);
    }

    // Inserts intersectionPoint, and with addPair also the pending vertices, into holePolygon next
    // to this polygon's edge at index. With addBackDuplicate the insert goes right before the
    // edge's end vertex. Otherwise it goes right after the edge's start vertex, falling back to
    // before the end vertex when the start is already gone. Pending vertices and then the point
    // are all inserted at one offset: pending [A, B] at offset 3 gives I, B, A from position 3.
    // Throws SideSubtractionException when no anchor is found.
    private static void addVertex(@NonNull List<Vector3D> holePolygon, @NonNull Polygon mainPolygon, @NonNull Polygon polygonSide, @NonNull List<Vector3D> shapeUnderConstruction, @NonNull Vector3D intersectionPoint, int index, boolean addBackDuplicate, boolean addPair) throws SideSubtractionException {
        int offset;  //Determine where to insert a new vertex in the new line.
        if (addBackDuplicate) {
            offset = holePolygon.indexOf(ListExtKt.getWrapped(mainPolygon.vertices, index + 1));
            if (offset == -1)
                throw new SideSubtractionException("addVertex: Couldn't find the vertex, it was deleted", mainPolygon.vertices, polygonSide.vertices);
        } else {
            offset = holePolygon.indexOf(mainPolygon.vertices.get(index));
            if (offset == -1) {
                offset = holePolygon.indexOf(ListExtKt.getWrapped(mainPolygon.vertices, index + 1));
                if (offset == -1)
                    throw new SideSubtractionException("addVertex: Couldn't find the vertex, it was deleted", mainPolygon.vertices, polygonSide.vertices);
            } else {
                //must be added after this start of the edge segment for correct order.
                offset = (offset + 1) % holePolygon.size();
            }
        }
        //add holding vertices before any intersection
        if (addPair) {
            for (Vector3D pos : shapeUnderConstruction)
                holePolygon.add(offset, pos);
        }
        //add intersection vector
        holePolygon.add(offset, intersectionPoint);
        //clear holding vertices
        if (addPair)
            shapeUnderConstruction.clear();
    }

    // Removes from holePolygon the run between two crossings and turns it, with the pending
    // vertices, into a new Polygon appended to holes. The run starts one position before the end
    // vertex of edge index1 and ends one position after the start vertex of edge index2, both
    // wrapped. Throws SideSubtractionException when either anchor vertex is missing.
    private static void cutSubPolygon(@NonNull List<Vector3D> holePolygon, @NonNull Polygon mainPolygon, @NonNull Polygon polygonSide, @NonNull List<Vector3D> shapeUnderConstruction, @NonNull List<Polygon> holes, int index1, int index2) throws SideSubtractionException {
        int start = holePolygon.indexOf(ListExtKt.getWrapped(mainPolygon.vertices, index1 + 1));
        int end = holePolygon.indexOf(mainPolygon.vertices.get(index2));

        if (start == -1 || end == -1) {
            throw new SideSubtractionException("cutSubPolygon: Couldn't find the vertex, it was deleted", mainPolygon.vertices, polygonSide.vertices);
        }
        // Adding size before the modulo keeps the step back valid at position 0: with size 8,
        // start 0 becomes 7, and end 7 becomes 0.
        start = (holePolygon.size() + start - 1) % holePolygon.size();
        end = (end + 1) % holePolygon.size();
        //tranfer verticies for the "cut" surface.
        List<Vector3D> cutSurface = new ArrayList<>();
        Vector3D n = holePolygon.get(start);
        Vector3D ne = holePolygon.get(end);
        // Removing at one position walks forward because the list shifts left; start only wraps to
        // 0 once it runs past the end. The loop stops after removing a vertex equal to ne, so both
        // ends of the run are taken. Nothing is taken when the two anchors hold equal vertices.
        while (!ne.equals(n)) {
            if (start >= holePolygon.size())
                start = 0;
            n = holePolygon.get(start);
            cutSurface.add(n);
            holePolygon.remove(start);
        }

        // Pending vertices follow the removed run in reverse order, closing the cut outline.
        for (Vector3D pos : CollectionsKt.reversed(shapeUnderConstruction))
            cutSurface.add(pos);
        shapeUnderConstruction.clear();

        //make cut surface into hole.
        holes.add(new Polygon(cutSurface));
    }

    // Used by union: inserts the point with the same anchor choice as addVertex. It then inserts
    // the reversed pending vertices at the same position, so they end up in their original order
    // before the point: pending [A, B] gives A, B, I. The pending list is always emptied.
    private static void spliceVertices(@NonNull List<Vector3D> holePolygon, @NonNull Polygon mainPolygon, @NonNull List<Vector3D> shapeUnderConstruction, @NonNull Vector3D intersectionPoint, int index, boolean addBackDuplicate) {
        //Determine where to insert a new vertex in the new line.
        int sourceOffset = addBackDuplicate ? holePolygon.indexOf(ListExtKt.getWrapped(mainPolygon.vertices, index + 1)) : (holePolygon.indexOf(mainPolygon.vertices.get(index)) + 1) % holePolygon.size();
        //add intersection vector
        holePolygon.add(sourceOffset, intersectionPoint);
        //add holding vertices before the intersection
        for (Vector3D pos : CollectionsKt.reversed(shapeUnderConstruction))
            holePolygon.add(sourceOffset, pos);
        //clear holding vertices
        shapeUnderConstruction.clear();
    }

    // Records sidePolygon as a hole candidate and writes the relation onto the side polygon, not
    // onto this one. A polygon added twice appears twice.
    private void attachHoleRelation(@NonNull Polygon sidePolygon, @NonNull Relation relation) {
        holes.add(sidePolygon);
        sidePolygon.classification = relation;
    }

    // Point-in-triangle test of point against the triangle pA, pB, pC in x/z.
    private boolean edgeCrossesSegment(Vector3D pA, Vector3D pB, Vector3D pC, Vector3D point) {
        // Applies containsPoint's crossing rule to the edges C-A, A-B and B-C, toggling once for
        // each edge that crosses a ray along +x. The z comparison runs first, so an edge with
        // equal z at both ends never reaches its division.
        boolean inside = (pA.getZ() > point.getZ()) != (pC.getZ() > point.getZ())
                && point.getX() < (pC.getX() - pA.getX()) * (point.getZ() - pA.getZ()) / (pC.getZ() - pA.getZ()) + pA.getX();
        if ((pB.getZ() > point.getZ()) != (pA.getZ() > point.getZ())
                && point.getX() < (pA.getX() - pB.getX()) * (point.getZ() - pB.getZ()) / (pA.getZ() - pB.getZ()) + pB.getX()) {
            inside = !inside;
        }
        return (pC.getZ() > point.getZ()) != (pB.getZ() > point.getZ())
                && point.getX() < (pB.getX() - pC.getX()) * (point.getZ() - pC.getZ()) / (pB.getZ() - pC.getZ()) + pC.getX() ? !inside : inside;
    }

    // Nearest hit (ray parameter, edge index) of the ray start->end with the edges of this polygon.
    private Pair<Double, Integer> findNearestIntersection(Vector3D start, Vector3D end, double epsilon) {
        // The Ref holders let the visitor write its best hit back. bestT stays null when no edge
        // is hit, and that gives the null result.
        Ref.ObjectRef<Double> bestT = new Ref.ObjectRef<>();
        Ref.IntRef bestIndex = new Ref.IntRef();
        ListExtKt.forEachPairIndexed(vertices, new IntersectionVisitor(start, end, epsilon, bestT, bestIndex));
        if (bestT.element != null) {
            return new Pair<>(bestT.element, bestIndex.element);
        }
        return null;
    }

    // Splices the other polygon into this one through a bridge at bridgePoint.
    private void insertBridge(Polygon other, Vector3D bridgePoint, int index, int otherIndex, boolean reverse) {
        // Works on a copy and assigns it back, splicing in after position index a copy of
        // bridgePoint, every vertex of other from otherIndex round to it again, and a second copy
        // of bridgePoint. For [A, B, C, D], index 1 and other [P, Q, R] from 0, the result is A,
        // B, X, P, Q, R, P, X, C, D. With reverse the other ring is walked backwards, and
        // otherIndex is found again in the reversed list so the walk starts at the same vertex.
        List<Vector3D> list = CollectionsKt.toMutableList(vertices);
        List<Vector3D> otherVertices = other.vertices;
        if (reverse)
            otherVertices = CollectionsKt.reversed(otherVertices);
        if (reverse)
            otherIndex = otherVertices.indexOf(other.vertices.get(otherIndex));
        list.add(index + 1, bridgePoint.copy());
        int count = otherVertices.size() + 1;
        for (int n = 0; n < count; n++)
            list.add(index + n + 2, ListExtKt.getWrapped(otherVertices, n + otherIndex));
        list.add(index + otherVertices.size() + 3, bridgePoint.copy());
        vertices = list;
    }

    // Returns true whenever a side edge crosses the outline, or when the side lies wholly inside
    // and is kept as an Inside hole. Otherwise the side is passed to the sub-polygons, and the
    // result is whether any of them changed.
    public boolean subtract(@NonNull Polygon sidePolygon, double epsilon) {

        // Holds one LineIntersections per side edge, in side-edge order, so the splice loop can
        // walk them starting from interceptStart.
        List<LineIntersections> intersections = new ArrayList<>();

        List<Vector3D> shapeUnderConstruction = new ArrayList<>();
        List<Vector3D> holePolygon = CollectionsKt.toMutableList(vertices);
        List<Polygon> newHoles = new ArrayList<>();

        // Holds the index of the first side edge with a crossing; -1 means no side edge crosses
        // the outline.
        int interceptStart = -1;
        boolean allIdenticalEdge = true;
        //Pre-scan the side to determine the interceptions for all of the sides of the plane.
        for (int j = 0; j < sidePolygon.vertices.size(); j++) {

            final Vector3D startEdge = sidePolygon.vertices.get(j);
            final Vector3D endEdge = ListExtKt.getWrapped(sidePolygon.vertices, j + 1);

            List<LineIntersection> lineIntersections = new ArrayList<>();
            boolean onSide = false;

            for (int i = 0; i < vertices.size(); i++) {

                Vector3D p0 = vertices.get(i);
                Vector3D p1 = ListExtKt.getWrapped(vertices, i + 1);

                //stays true while both ends of every side edge lie strictly inside this polygon
                if (allIdenticalEdge)
                    allIdenticalEdge = containsPoint(startEdge, Boolean.TRUE, ToleranceKt.getEpsilon()) && containsPoint(endEdge, Boolean.TRUE, ToleranceKt.getEpsilon());

                // When both ends of the side edge fall within this edge's parameter range, the
                // side edge runs along it. onSide then makes the splice loop skip it, and the
                // break leaves the remaining edges unscanned for this side edge.
                double lineParamOne = Vector3D.Vector3DOps.lineParameterOf$default(Vector3D.ops, p0, p1, startEdge, 0.0, 8, null);
                double lineParamTwo = Vector3D.Vector3DOps.lineParameterOf$default(Vector3D.ops, p0, p1, endEdge, 0.0, 8, null);
                if ((-epsilon <= lineParamOne && lineParamOne <= 1.0 + epsilon) && (-epsilon <= lineParamTwo && lineParamTwo <= 1.0 + epsilon)) {
                    //the side edge lies on this edge, stop scanning it
                    onSide = true;
                    break;
                }
                Pair<Double, Double> pair = Vector3D.ops.lineIntersectionParams(startEdge, endEdge, p0, p1);
                // A crossing counts when its first parameter lies on the side edge with epsilon
                // slack, and its second lies at least epsilon away from both vertices of this
                // edge. Crossings exactly at an outline vertex are therefore not recorded.
                if (pair != null && -epsilon <= pair.getFirst() && pair.getFirst() <= epsilon + 1.0 && epsilon <= pair.getSecond() && pair.getSecond() <= 1.0 - epsilon) {
                    //possible edge intersection,
                    double sideEpsilon = Vector3D.ops.signedDistanceToLine(p0, p1, startEdge);
                    // When the side edge starts on this edge's line its start gives no side, so
                    // the previous side vertex, wrapped from j - 1, decides instead.
                    if (ToleranceKt.isNearZero(sideEpsilon, epsilon))
                        sideEpsilon = Vector3D.ops.signedDistanceToLine(p0, p1, ListExtKt.getWrapped(sidePolygon.vertices, j - 1));

                    // positive is true unless the deciding point lies more than epsilon on the
                    // negative side. addVertex uses it to choose which end of the edge it inserts
                    // next to.
                    lineIntersections.add(new LineIntersection(i, pair.getFirst(), pair.getSecond(), sideEpsilon > -epsilon));
                }
            }
            if (interceptStart == -1 && !lineIntersections.isEmpty())
                interceptStart = j;
            // Sorted by paramT so the crossings are ordered from the side edge's start.
            if (lineIntersections.size() > 1)
                CollectionsKt.sortWith(lineIntersections, new CrossingOrderComparator<>());
            intersections.add(new LineIntersections(startEdge, endEdge, onSide, lineIntersections));
        }

        if (interceptStart == -1) {
            //there are no edge intersections.
            if (allIdenticalEdge) {
                //the side lies inside this face, keep it as a hole.
                attachHoleRelation(sidePolygon, Relation.Inside);
                return true;
            } else {
                //pass the side on to the sub-polygons
                boolean changed = false;
                for (int i = 0; i < subPolygons.size(); i++) {
                    final Polygon subPolygon = subPolygons.get(i);
                    // Every sub-polygon is subtracted, whether or not an earlier one reported a
                    // change.
                    if (subPolygon.subtract(sidePolygon, ToleranceKt.getEpsilon())) {
                        changed = true;
                    }
                }
                // allSubPolygons lifts the nested sub-polygons to this level, listing the direct
                // ones first.
                subPolygons = CollectionsKt.toMutableList(allSubPolygons());
                return changed;
            }
        }

        try {
            // Now begin the splice cycle.
            // This searches for "holes" created by the subtraction,
            // converts the "holes" into a sub-polygon, then removes them.
            int startIndex = -1;
            // Handles each side edge once, starting at interceptStart and wrapping past the last
            // one, so the walk begins at a crossing edge.
            for (int n = 0; n < intersections.size(); n++) {
                int index = (n + interceptStart);
                LineIntersections intersectionSet = ListExtKt.getWrapped(intersections, index);

                // skip the sides that lie on an edge.
                if (intersectionSet.getOnSide())
                    continue;

                Vector3D startEdge = intersectionSet.getStart();
                Vector3D endEdge = intersectionSet.getEnd();
                List<LineIntersection> interceptions = intersectionSet.getIntersections();
                // Case 0, no intersections
                if (interceptions.size() == 0) {
                    // FALSE makes a point on the outline's edge count as contained, so side edges
                    // inside the outline or touching it are queued as pending vertices.
                    if (containsPoint(startEdge, Boolean.FALSE, ToleranceKt.getEpsilon()) && containsPoint(endEdge, Boolean.FALSE, ToleranceKt.getEpsilon())) {
                        //Side surrounded.
                        int index1 = shapeUnderConstruction.indexOf(startEdge);
                        if (index1 == -1)
                            shapeUnderConstruction.add(startEdge);
                        shapeUnderConstruction.add(endEdge);
                    }

                    //Case 1, one intersection
                } else if (interceptions.size() == 1) {
                    int segmentIndex = CollectionsKt.first(interceptions).getIndex();
                    double t = CollectionsKt.first(interceptions).getParamT();
                    boolean positive = CollectionsKt.first(interceptions).getPositive();
                    Vector3D intercept = startEdge.lerp(endEdge, t);
                    // null gives a plain even-odd test. With the start inside and the crossing
                    // away from it, the start and pending vertices go in first when no entry is
                    // tracked, then the crossing. A tracked entry is closed into a cut at this
                    // edge.
                    if (containsPoint(startEdge, null, ToleranceKt.getEpsilon()) && !ToleranceKt.isNearZero(t, epsilon)) {
                        //Side surrounded. (inside)
                        if (startIndex == -1) {
                            //Track this edge partition if none is tracked yet.
                            addVertex(holePolygon, this, sidePolygon, shapeUnderConstruction, startEdge, segmentIndex, positive, true);
                        }
                        addVertex(holePolygon, this, sidePolygon, shapeUnderConstruction, intercept, segmentIndex, positive, startIndex == -1);
                        if (startIndex != -1) {
                            //has tracked start of line, cut off the edge partition at this point/edge-interception
                            cutSubPolygon(holePolygon, this, sidePolygon, shapeUnderConstruction, newHoles, startIndex, segmentIndex);
                            startIndex = -1;
                        }
                    } else {
                        //the side enters here, marks the start of a hole polygon to sub-tract from main object.
                        addVertex(holePolygon, this, sidePolygon, shapeUnderConstruction, intercept, segmentIndex, positive, true);
                        shapeUnderConstruction.add(endEdge);
                        // Remembers the edge where the side entered, so a crossing on a later side
                        // edge can close the cut through cutSubPolygon.
                        startIndex = CollectionsKt.first(interceptions).getIndex();
                    }

                    //Case 2, Multiple interceptions
                } else {
                    // This makes sure that the intercept edges are in order.
                    if (interceptions.size() > 1)
                        CollectionsKt.sortWith(interceptions, new EntryOrderComparator<>());

                    Vector3D nextPos = startEdge;

                    // The start goes in only when it lies inside and the first crossing is at
                    // least epsilon along the side edge.
                    if (containsPoint(startEdge, null, ToleranceKt.getEpsilon()) && !(CollectionsKt.first(interceptions).getParamT() < epsilon)) {
                        //there is a beginning vertex to this side.
                        //the first intercept is not directly at the start.
                        addVertex(holePolygon, this, sidePolygon, shapeUnderConstruction, nextPos, CollectionsKt.first(interceptions).getIndex(), CollectionsKt.first(interceptions).getPositive(), true);
                    }

                    for (LineIntersection lineIntercept : interceptions) {

                        final int segmentIndex = lineIntercept.getIndex();
                        final boolean positive = lineIntercept.getPositive();
                        final double t = lineIntercept.getParamT();
                        // nextPos stays the side edge's start, so each crossing is placed by its
                        // own paramT along the whole side edge.
                        final Vector3D interception = nextPos.lerp(endEdge, t);

                        // Crossings alternate: one with no tracked entry opens a run and carries
                        // the pending vertices, and the next closes it with cutSubPolygon. For
                        // crossings c1, c2, c3, c1 opens, c2 cuts, and c3 opens again and stays
                        // tracked for a later side edge.
                        addVertex(holePolygon, this, sidePolygon, shapeUnderConstruction, interception, segmentIndex, positive, startIndex == -1);
                        if (startIndex != -1) {
                            //complete adding the hole polygon to be cut.
                            cutSubPolygon(holePolygon, this, sidePolygon, shapeUnderConstruction, newHoles, startIndex, segmentIndex);
                            startIndex = -1;
                        } else {
                            //Track this edge partition index (end will come later)
                            startIndex = segmentIndex;
                        }
                    }
                }
            }
        } catch (SideSubtractionException exception) {
            // splicing stops when a vertex can no longer be found
        }

        //All edges processed.
        //Any holes created by the subtraction have become sub-polygons.

        for (int i = 0; i < subPolygons.size(); i++) {
            final Polygon subPolygon = subPolygons.get(i);
            // As on the no-crossing path, every sub-polygon is subtracted here.
            subPolygon.subtract(sidePolygon, ToleranceKt.getEpsilon());
        }

        //Add the new sub holes (new sub-polygons)
        subPolygons = CollectionsKt.toMutableList(allSubPolygons());
        // Holes cut in this pass are appended after the flattened existing sub-polygons.
        subPolygons.addAll(newHoles);

        //Merge the shape under construction into the result
        if (!shapeUnderConstruction.isEmpty()) {
            // Remaining pending vertices go after the first outline vertex within epsilon of their
            // last entry, each added at index + 1, so pending [A, B] after P reads P, B, A. With
            // no match index stays -1 and they go to the front.
            int index = -1;
            for (int i = 0; i < holePolygon.size(); i++) {
                Vector3D pos = holePolygon.get(i);
                if (CollectionsKt.last(shapeUnderConstruction).isCloseTo(pos, epsilon)) {
                    index = i;
                    break;
                }
            }
            for (Vector3D pos : shapeUnderConstruction)
                holePolygon.add(index + 1, pos);
        }

        // Remove any point in the result polygon that is still inside the cutout shape.
        for (Vector3D v : vertices) {
            // FALSE counts vertices on the side's edge as inside too, so they are dropped as well.
            // Only the outline's vertices from before splicing are checked, not the inserted
            // points.
            if (sidePolygon.containsPoint(v, Boolean.FALSE, ToleranceKt.getEpsilon()))
                holePolygon.remove(v);
        }

        if (holePolygon.size() < 3) {
            //nothing left of this polygon, the first sub-polygon takes its place.
            if (!subPolygons.isEmpty()) {
                vertices = CollectionsKt.first(subPolygons).vertices;
                subPolygons.remove(0);
            }
            // A promoted sub-polygon with fewer than three vertices still leaves this face empty.
            if (vertices.size() < 3) {
                vertices = CollectionsKt.emptyList();
            }
        } else {
            vertices = removeCollinear(holePolygon);
        }

        return true;
    }

    // Rebuilds the ring through UniqueVertexCollector, which drops repeats and in-between
    // vertices, then checks the seam. A first vertex that equals the last, or lies on the segment
    // from the last to the second, is removed. An input of two or fewer vertices, or a result
    // below three, comes back empty.
    private static List<Vector3D> removeCollinear(List<Vector3D> polygon) {
        List<Vector3D> list = new ArrayList<>();
        if (polygon.size() > 2) {
            ListExtKt.forEachPair(polygon, new UniqueVertexCollector(list));

            //check collinear end
            if (list.size() > 2)
                if (CollectionsKt.first(list).equals(CollectionsKt.last(list)))
                    list.remove(0);
                else if (Vector3D.Vector3DOps.isPointOnSegmentDefault$default(Vector3D.ops, CollectionsKt.last(list), list.get(1), CollectionsKt.first(list), 0.0, 8, null))   //check backward
                    list.remove(0);

            if (list.size() < 3)
                list.clear();
        }
        return list;
    }

    // Leaves baseVertices and sideVertices as the same new list object, so a later change through
    // one shows through the other. Sub-polygons are reset recursively.
    public final void resetToVertices() {

        //set the base verticies
        baseVertices = sideVertices = CollectionsKt.toMutableList(vertices);
        for (int s = 0; s < subPolygons.size(); s++) {
            Polygon sub = subPolygons.get(s);
            sub.resetToVertices();
        }
    }

    /**
     * Intersection if an edge of the side crosses an edge of this polygon,
     * Inside if all of the side's vertices lie strictly inside, otherwise OutSide.
     */
    protected Relation classify(@NonNull final Polygon sidePolygon, boolean outlineOnly, double epsilon) {

        // outlineOnly narrows the accepted range along this polygon's edge to [epsilon, 1 -
        // epsilon], so a touch at one of its vertices is not an Intersection. Otherwise the range
        // is widened by epsilon at both ends.
        ClosedFloatingPointRange<Double> p = outlineOnly ? RangesKt.rangeTo(epsilon, 1.0 - epsilon) : RangesKt.rangeTo(-epsilon, epsilon + 1.0);

        boolean result = true;
        for (int j = 0; j < sidePolygon.vertices.size(); j++) {

            final Vector3D startEdge = sidePolygon.vertices.get(j);
            final Vector3D endEdge = ListExtKt.getWrapped(sidePolygon.vertices, j + 1);

            // TRUE makes a point on the outline's edge count as outside, so a side touching the
            // outline is never Inside. Once result is false it stays false and the check is
            // skipped.
            if (result)
                result = containsPoint(startEdge, Boolean.TRUE, ToleranceKt.getEpsilon()) && containsPoint(endEdge, Boolean.TRUE, ToleranceKt.getEpsilon());

            for (int i = 0; i < vertices.size(); i++) {
                Vector3D p0 = vertices.get(i);
                Vector3D p1 = ListExtKt.getWrapped(vertices, i + 1);

                Pair<Double, Double> pair = Vector3D.ops.lineIntersectionParams(startEdge, endEdge, p0, p1);
                if (pair != null) {
                    // The first crossing found returns at once, before the remaining side edges
                    // are checked for containment.
                    if (-epsilon <= pair.getFirst() && pair.getFirst() <= epsilon + 1.0 && p.contains(pair.getSecond())) {
                        //Side cuts through an edge.
                        return Relation.Intersection;
                    }
                }

            }
        }

        if (result) {
            //side fully inside this face.
            return Relation.Inside;
        }
        return Relation.OutSide;

    }

    /**
     * Deep copy with every vertex re-created for height y.
     */
    public final Polygon copyAtHeight(double y) {
        // copy$default with mask 5 keeps x and z of each vertex and sets only y.
        List<Vector3D> moved = new ArrayList<>();
        for (Vector3D v : vertices)
            moved.add(Vector3D.copy$default(v, 0.0, y, 0.0, 5, null));
        Polygon copy = new Polygon(moved);

        List<Polygon> subCopies = new ArrayList<>();
        for (Polygon sub : subPolygons)
            subCopies.add(sub.copyAtHeight(y));
        // subPolygons and holes of the copy are filled from recursive copies, so no nested polygon
        // is shared with this one.
        copy.subPolygons.addAll(subCopies);

        List<Polygon> holeCopies = new ArrayList<>();
        for (Polygon hole : holes)
            holeCopies.add(hole.copyAtHeight(y));
        copy.holes.addAll(holeCopies);

        copy.classification = classification;

        List<Vector3D> movedBase = new ArrayList<>();
        for (Vector3D v : baseVertices)
            movedBase.add(Vector3D.copy$default(v, 0.0, y, 0.0, 5, null));
        copy.baseVertices = movedBase;

        // wireframe and faces stay null in the copy when they were null here, so its getters keep
        // computing snapshots.
        List<Vector3D> movedWireframe = null;
        if (wireframe != null) {
            movedWireframe = new ArrayList<>();
            for (Vector3D v : wireframe)
                movedWireframe.add(Vector3D.copy$default(v, 0.0, y, 0.0, 5, null));
        }
        copy.wireframe = movedWireframe;

        List<Vector3D> movedFaces = null;
        if (faces != null) {
            movedFaces = new ArrayList<>();
            for (Vector3D v : faces)
                movedFaces.add(Vector3D.copy$default(v, 0.0, y, 0.0, 5, null));
        }
        copy.faces = movedFaces;

        List<Vector3D> movedSides = new ArrayList<>();
        // A side vertex that is also an outline vertex maps to the copy's outline vertex at the
        // same position, so indexOf in connectGetFaces finds it in the copy's outline. Any other
        // side vertex becomes a plain copy().
        for (Vector3D v : sideVertices) {
            int index = getVertices().indexOf(v);
            movedSides.add(index == -1 ? v.copy() : copy.getVertices().get(index));
        }
        copy.sideVertices = CollectionsKt.toMutableList(movedSides);
        return copy;
    }

    /**
     * Side faces joining this polygon to the polygon "to".
     */
    public final List<Face> connectGetFaces(@NonNull Polygon to, int toOffset, int offset) {
        // Emits two triangles per edge, indexed into a shared numbering in which this polygon
        // starts at offset and to starts at toOffset. With four vertices, offset 0 and toOffset 4,
        // edge 3 wraps to 0 and gives (3, 0, 7) and (0, 4, 7).
        List<Face> connections = new ArrayList<>();
        int size = vertices.size();
        if (size == to.vertices.size()) {
            int count = vertices.size();
            for (int n = 0; n < count; n++) {
                int nextIndex = (n + 1) % vertices.size();
                Vector3D p0 = vertices.get(n);
                Vector3D p1 = vertices.get(nextIndex);
                Vector3D q0 = to.vertices.get(n);
                // The normal comes from the edge direction and the diagonal from the far polygon's
                // matching start to this edge's end; both triangles share it.
                Vector3D normal = p1.minus(p0).cross(p1.minus(q0));
                int toIndex = n + toOffset;
                connections.add(new Face(offset + n, nextIndex + offset, toIndex, normal));
                connections.add(new Face(nextIndex + offset, nextIndex + toOffset, toIndex, normal));
            }
        } else if (sideVertices.size() == to.sideVertices.size()) {
            int count = sideVertices.size();
            for (int n = 0; n < count; n++) {
                Vector3D p0 = sideVertices.get(n);
                Vector3D p1 = ListExtKt.getWrapped(sideVertices, n + 1);
                Vector3D q0 = to.sideVertices.get(n);
                Vector3D q1 = ListExtKt.getWrapped(to.sideVertices, n + 1);
                Vector3D normal = p1.minus(p0).cross(p1.minus(q0));
                int i0 = vertices.indexOf(p0);
                int i1 = vertices.indexOf(p1);
                int j0 = to.vertices.indexOf(q0);
                int j1 = to.vertices.indexOf(q1);
                if (i0 != -1 && i1 != -1 && j0 != -1 && j1 != -1) {
                    int from1 = i1 + offset;
                    int to0 = j0 + toOffset;
                    connections.add(new Face(i0 + offset, from1, to0, normal));
                    connections.add(new Face(from1, j1 + toOffset, to0, normal));
                }
            }
        }
        // Sub-polygon vertices are numbered right after each outline. Sub-polygons are connected
        // only when both sides have the same number of them, the nth with the nth.
        int subToOffset = toOffset + vertices.size();
        int subOffset = offset + vertices.size();
        if (subPolygons.size() == to.subPolygons.size()) {
            int n = 0;
            for (Polygon sub : subPolygons) {
                connections.addAll(sub.connectGetFaces(to.getSubPolygons().get(n), subToOffset, subOffset));
                subToOffset += sub.getVertices().size();
                subOffset += sub.getVertices().size();
                n++;
            }
        }
        return connections;
    }

    /**
     * Wireframe line pairs of both polygons plus the lines joining them.
     */
    public final List<Vector3D> connectGetWF(@NonNull Polygon to, boolean withSub) {
        // Joins matching vertices of both polygons with one line each. When neither the base nor
        // the side lists have equal sizes, no joining lines are added.
        List<Vector3D> lines = new ArrayList<>();
        if (baseVertices.size() == to.baseVertices.size()) {
            int count = baseVertices.size();
            for (int n = 0; n < count; n++) {
                lines.add(baseVertices.get(n));
                lines.add(to.baseVertices.get(n));
            }
        } else if (sideVertices.size() == to.sideVertices.size()) {
            int count = sideVertices.size();
            for (int n = 0; n < count; n++) {
                lines.add(sideVertices.get(n));
                lines.add(to.sideVertices.get(n));
            }
        }
        if (withSub) {
            List<Vector3D> subLines = CollectionsKt.emptyList();
            if (subPolygons.size() == to.subPolygons.size()) {
                List<List<Vector3D>> nested = new ArrayList<>();
                int n = 0;
                for (Polygon sub : subPolygons) {
                    nested.add(sub.connectGetWF(to.getSubPolygons().get(n), true));
                    n++;
                }
                subLines = CollectionsKt.flatten(nested);
            }
            // With sub-polygons the faces lines of both polygons are used, either cached or
            // freshly computed, and they include the nested outlines. Without, only their outlines
            // are used.
            return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(getFaces(), to.getFaces()), lines), subLines);
        }
        return CollectionsKt.plus(CollectionsKt.plus(getWireframe(), to.getWireframe()), lines);
    }

    /**
     * Even-odd containment test in x/z. When onEdge is given, a point on an edge returns !onEdge.
     */
    public final boolean containsPoint(@NonNull Vector3D p, Boolean onEdge, double epsilon) {
        // j trails i by one, starting at the last vertex, so every edge including the closing one
        // is visited once. For a square from (0, 0) to (2, 2) in x/z, the point (1, 1) crosses
        // only the edge at x = 2 and is inside.
        int size = vertices.size();
        int j = size - 1;
        boolean inside = false;
        for (int i = 0; i < size; i++) {
            if (onEdge != null) {
                // The open range uses strict bounds, and a match on any edge returns at once,
                // before the even-odd count is finished.
                double t = Vector3D.Vector3DOps.lineParameterOf$default(Vector3D.ops, vertices.get(j), vertices.get(i), p, 0.0, 8, null);
                if (-epsilon < t && t < 1.0 + epsilon)
                    return !onEdge;
            }
            // The z test short-circuits the division, so horizontal edges never divide by zero.
            // Only crossings to the right of p toggle inside.
            if ((vertices.get(i).getZ() > p.getZ()) != (vertices.get(j).getZ() > p.getZ())
                    && p.getX() < (vertices.get(j).getX() - vertices.get(i).getX()) * (p.getZ() - vertices.get(i).getZ()) / (vertices.get(j).getZ() - vertices.get(i).getZ()) + vertices.get(i).getX()) {
                inside = !inside;
            }
            j = i;
        }
        return inside;
    }

    public final List<Face> tesselate(int offsetFaces, double epsilon) throws InterruptedException {

        final List<Face> triangles = new ArrayList<>();

        // Clips ears from a ring kept in the prev/next index arrays, so vertices are unlinked
        // without moving the vertex list. Face indices are positions in vertices plus offsetFaces.
        // Each sub-polygon is tesselated on its own and numbered after the outline.
        int size = vertices.size();

        //Polygon linked list for cutting ears.
        int prev[] = new int[size];
        for (int n = 0; n < size; n++)
            prev[n] = n - 1;

        int next[] = new int[size];
        for (int n = 0; n < size; n++)
            next[n] = n + 1;

        //next.links to first link. is end of polygon.
        next[size - 1] = 0;
        //prev.links to last link. wraps around the poly.
        prev[0] = size - 1;

        //after each cut, remove the anchor and link shape.
        int anchor = 0;

        int stopper = 0;

        // Each pass examines one anchor vertex. The loop ends with three linked vertices, or after
        // 500 passes without a cut.
        while (size > 3) {

            // An interrupt prints the vertex list and throws InterruptedException, which lets
            // another thread stop a clip that keeps running.
            if (Thread.currentThread().isInterrupted()) {

                List<String> strings = new ArrayList<>();
                for (Vector3D p : vertices)
                    strings.add("Vector3D(" + p.getX() + ", " + p.getY() + ", " + p.getZ() + ")");

                String r = "TESSELATE CIRCLE - " + CollectionsKt.joinToString(strings, ", ", "", "", -1, "...", null);

                System.out.println(r);

                throw new InterruptedException();
            }

            Vector3D pPrev = vertices.get(prev[anchor]);
            Vector3D pCurrent = vertices.get(anchor);
            Vector3D pNext = vertices.get(next[anchor]);

            Vector3D toPrev = pPrev.minus(pCurrent);
            Vector3D toNext = pNext.minus(pCurrent);
            // The y component of cross(toPrev, toNext), compared with epsilon, picks one of the
            // three cases below for the turn at the anchor in x/z.
            double preEdge = toPrev.cross(toNext).getY();
            boolean ear;

            if (ToleranceKt.isNearZero(preEdge, epsilon)) {
                if (toPrev.dot(toNext) > 0.0) {
                    //both neighbours lie in the same direction, drop the spike vertex.
                    next[prev[anchor]] = next[anchor];
                    prev[next[anchor]] = prev[anchor];
                    size--;
                    anchor = prev[anchor];
                    stopper = 0;
                }
                ear = false;
            } else if (preEdge < epsilon) {
                //concave vertex, not an ear.
                ear = false;
            } else {
                // Tests every other linked vertex, from the one after pNext up to the one before
                // pPrev. With four linked vertices only the opposite one is tested, and the
                // do-while always tests at least one.
                int i = next[next[anchor]];
                ear = true;

                do {
                    //the proposed ear must not contain any remaining vertex
                    if (edgeCrossesSegment(pPrev, pCurrent, pNext, vertices.get(i))) {
                        ear = false;
                        break;
                    }

                    i = next[i];
                } while (i != prev[anchor]);
            }

            //remove the vertex
            if (ear) {

                //cut ear, anchor is the center of the triangle to remove.
                triangles.add(new Face(offsetFaces + prev[anchor], offsetFaces + anchor, offsetFaces + next[anchor], links.getNormal()));
                // Unlinking the anchor and stepping back to its previous vertex lets that vertex
                // be tested again with its new neighbour. stopper restarts because a cut was made.
                next[prev[anchor]] = next[anchor];
                prev[next[anchor]] = prev[anchor];
                size--;
                anchor = prev[anchor];
                stopper = 0;
            } else {
                anchor = next[anchor];
            }

            //give up after 500 steps without a cut
            if (++stopper == 500) {
                break;
            }
        }

        //last triangle from the remaining vertices.
        triangles.add(new Face(offsetFaces + prev[anchor], offsetFaces + anchor, offsetFaces + next[anchor], links.getNormal()));

        // Sub-polygon numbering starts after all outline vertices, including those the clip
        // unlinked, which matches allVertices.
        int index = offsetFaces + vertices.size();

        //concat sub polygon results as well.
        for (Polygon sub : subPolygons) {
            triangles.addAll(sub.tesselate(index, ToleranceKt.getEpsilon()));
            index += sub.getVertices().size();
        }

        return triangles;
    }

    /**
     * Grows this polygon by the side polygon.
     * Returns false when the side lies completely inside this polygon.
     */
    public boolean union(@NonNull Polygon sidePolygon, boolean outlineOnly, double epsilon) {

        // mainPoly gathers side vertices lying outside the outline until they are spliced in next
        // to a crossing. mergePoly gathers side edges inside the outline or along it. When the
        // side crosses nothing, the result depends on containment and on the sub-polygons instead.
        List<Vector3D> mainPoly = new ArrayList<>();
        List<Vector3D> mergePoly = new ArrayList<>();

        List<Vector3D> holePolygon = CollectionsKt.toMutableList(vertices);
        List<LineIntersections> intersections = new ArrayList<>();

        int interceptStart = -1;
        boolean allBoundedByEdges = true;
        //Pre-scan joiner side to determine where the edges pass through this object.
        for (int j = 0; j < sidePolygon.vertices.size(); j++) {

            Vector3D startEdge = sidePolygon.vertices.get(j);
            Vector3D endEdge = ListExtKt.getWrapped(sidePolygon.vertices, j + 1);

            // Evaluated once per side edge. FALSE counts points on the outline's edge as
            // contained, so a side touching the outline from inside still counts as bounded.
            if (allBoundedByEdges)
                allBoundedByEdges = containsPoint(startEdge, Boolean.FALSE, ToleranceKt.getEpsilon()) && containsPoint(endEdge, Boolean.FALSE, ToleranceKt.getEpsilon());

            List<LineIntersection> lineIntersections = new ArrayList<>();
            boolean onSide = false;

            //per edge
            for (int i = 0; i < vertices.size(); i++) {

                Vector3D p0 = vertices.get(i);
                Vector3D p1 = ListExtKt.getWrapped(vertices, i + 1);
                double lineParamOne = Vector3D.Vector3DOps.lineParameterOf$default(Vector3D.ops, p0, p1, startEdge, 0.0, 8, null);
                double lineParamTwo = Vector3D.Vector3DOps.lineParameterOf$default(Vector3D.ops, p0, p1, endEdge, 0.0, 8, null);
                // As in subtract, a side edge running along this edge is marked onSide, and here
                // its crossings are dropped when stored.
                if ((-epsilon <= lineParamOne && lineParamOne <= 1.0 + epsilon) && (-epsilon <= lineParamTwo && lineParamTwo <= 1.0 + epsilon)) {
                    //the side edge lies on this edge, stop scanning it
                    onSide = true;
                    break;
                }
                //case where the edges do hit.
                Pair<Double, Double> pair = Vector3D.ops.lineIntersectionParams(startEdge, endEdge, p0, p1);
                // Unlike subtract, crossings at this polygon's vertices count, because both
                // parameters accept the full range with epsilon slack.
                if (pair != null && -epsilon <= pair.getFirst() && pair.getFirst() <= epsilon + 1.0 && -epsilon <= pair.getSecond() && pair.getSecond() <= epsilon + 1.0) {
                    //skip intersections already recorded at the same position
                    boolean dupe = false;
                    // A crossing at a shared vertex is reported by both adjacent edges, and
                    // comparing paramT within epsilon keeps only the first. A side edge through
                    // vertex 2 hits edges 1 and 2 at the same paramT, so only edge 1's crossing is
                    // stored.
                    for (LineIntersection segmentIntersection : lineIntersections) {
                        if (ToleranceKt.approxEqual(segmentIntersection.getParamT(), pair.getFirst(), epsilon)) {
                            dupe = true;
                            break;
                        }
                    }
                    //determine side
                    if (!dupe) {
                        double sideEpsilon = Vector3D.ops.signedDistanceToLine(p0, p1, startEdge);
                        if (ToleranceKt.isNearZero(sideEpsilon, epsilon))
                            sideEpsilon = Vector3D.ops.signedDistanceToLine(p0, p1, ListExtKt.getWrapped(sidePolygon.vertices, j - 1));

                        // positive needs a margin of epsilon on the positive side, which is
                        // stricter than subtract's test.
                        lineIntersections.add(new LineIntersection(i, pair.getFirst(), pair.getSecond(), sideEpsilon > epsilon));
                    }
                }
            }
            // Only side edges that cross the outline and do not run along an edge can start the
            // walk.
            if (!lineIntersections.isEmpty() && interceptStart == -1 && !onSide)
                interceptStart = j;
            intersections.add(new LineIntersections(startEdge, endEdge, onSide, !onSide ? lineIntersections : new ArrayList<LineIntersection>()));
        }

        if (interceptStart == -1) {
            //there are no edge intersections.
            if (allBoundedByEdges) {
                return false;
            } else {
                // With outlineOnly the call reports a change even when no sub-polygon merges,
                // because the side is then added as a new sub-polygon.
                boolean changed = outlineOnly;
                //based on first come search order.
                Polygon lastSub = sidePolygon;
                // Sub-polygons are tried from last to first, each absorbing the running merge
                // result. items.size() - 1 - i maps back to the original position, and going from
                // the end keeps lower positions valid: for subs [S0, S1, S2], i = 0 removes S2 at
                // 2.
                List<Polygon> items = CollectionsKt.reversed(subPolygons);
                int i = 0;
                for (Polygon subPolygon : items) {
                    if (subPolygon.union(lastSub, false, epsilon)) {
                        getSubPolygons().remove(items.size() - 1 - i);
                        lastSub = subPolygon;
                        changed = true;
                    }
                    i++;
                }
                // A merged chain is added back once, as its last absorber. An unmerged side
                // becomes a sub-polygon only when outlineOnly is set.
                if (!lastSub.equals(sidePolygon))
                    this.subPolygons.add(lastSub);
                else if (outlineOnly)
                    this.subPolygons.add(sidePolygon);
                return changed;
            }
        }

        int finalStart = interceptStart;
        final int interceptSize = intersections.size();
        for (int i = 0; i < interceptSize; i++) {

            // Walks every side edge once from interceptStart, wrapping with the modulo.
            LineIntersections intersectionSet = intersections.get((i + finalStart) % intersections.size());

            Vector3D startEdge = intersectionSet.getStart();
            Vector3D endEdge = intersectionSet.getEnd();
            List<LineIntersection> interceptions = intersectionSet.getIntersections();

            if (interceptions.size() == 0) {
                // null makes this a plain even-odd test. Side edges running along the outline go
                // to mergePoly as well; the rest go to mainPoly as pending outside vertices.
                if ((containsPoint(startEdge, null, ToleranceKt.getEpsilon()) && containsPoint(endEdge, null, ToleranceKt.getEpsilon())) || intersectionSet.getOnSide()) {
                    //surrounded by this object or lying on its edge
                    int index = mergePoly.indexOf(startEdge);
                    if (index == -1)
                        mergePoly.add(startEdge);
                    mergePoly.add(endEdge);
                } else {
                    //side on the outside
                    int index = mainPoly.indexOf(startEdge);
                    if (index == -1)
                        mainPoly.add(startEdge);
                    mainPoly.add(endEdge);
                }
            } else if (interceptions.size() == 1) {
                //union at one point.
                //index of the edge where the intercept lies.
                int segmentIndex = CollectionsKt.first(interceptions).getIndex();
                double t = CollectionsKt.first(interceptions).getParamT();
                Vector3D intercept = startEdge.lerp(endEdge, t);
                // A start outside the outline and away from the crossing joins the pending run
                // ahead of the crossing. Otherwise only the crossing is spliced, and the end stays
                // pending when it is outside and not already in the outline.
                if (!containsPoint(startEdge, Boolean.FALSE, ToleranceKt.getEpsilon()) && !ToleranceKt.isNearZero(t, epsilon)) {
                    //start is outside the main object
                    mainPoly.add(startEdge);
                    spliceVertices(holePolygon, this, mainPoly, intercept, segmentIndex, CollectionsKt.first(interceptions).getPositive());
                } else {
                    spliceVertices(holePolygon, this, mainPoly, intercept, segmentIndex, CollectionsKt.first(interceptions).getPositive());
                    int index2 = holePolygon.indexOf(endEdge);
                    if (index2 == -1 && !containsPoint(endEdge, Boolean.FALSE, ToleranceKt.getEpsilon()))
                        mainPoly.add(endEdge);
                }
            } else {
                //first sort the intercepts, since we want to work our way from the start in.
                if (interceptions.size() > 1)
                    CollectionsKt.sortWith(interceptions, new SortKeyComparator<>());

                Vector3D nextPos = startEdge;

                // nextPos is the side edge's start throughout, so every crossing is placed by its
                // own paramT along the full edge. The start is spliced first when it lies outside
                // and before the first crossing.
                if (!containsPoint(startEdge, null, ToleranceKt.getEpsilon()) && CollectionsKt.first(interceptions).getParamT() > epsilon)
                    //the start lies outside, before the first intercept
                    spliceVertices(holePolygon, this, mainPoly, nextPos, CollectionsKt.first(interceptions).getIndex(), CollectionsKt.first(interceptions).getPositive());

                for (LineIntersection segmentIntersection : interceptions) {
                    final int segmentIndex = segmentIntersection.getIndex();
                    final double t = segmentIntersection.getParamT();
                    final Vector3D interception = nextPos.lerp(endEdge, t);
                    spliceVertices(holePolygon, this, mainPoly, interception, segmentIndex, segmentIntersection.getPositive());
                }
            }
        }

        //merge the remaining outside vertices.
        if (!mainPoly.isEmpty()) {
            // mainPoly goes before the vertex nearest its last entry, keeping its order:
            // [A, B] before P gives A, B, P. A crossing at t near 0 stands in for that entry
            // without being within epsilon of it.
            int index = -1;
            for (int i = 0; i < holePolygon.size(); i++) {
                Vector3D pos = holePolygon.get(i);
                // Strict < keeps the earliest of equally near vertices.
                if (index == -1 || CollectionsKt.last(mainPoly).distanceTo(pos) < CollectionsKt.last(mainPoly).distanceTo(holePolygon.get(index))) {
                    index = i;
                }
            }
            for (Vector3D pos : CollectionsKt.reversed(mainPoly))
                holePolygon.add(index, pos);
        }

        // TRUE keeps outline vertices that lie on the side's edge, so only those strictly inside
        // are removed, and only the first equal occurrence of each.
        for (Vector3D v : vertices) {
            if (sidePolygon.containsPoint(v, Boolean.TRUE, ToleranceKt.getEpsilon()))
                holePolygon.remove(v);
        }

        vertices = removeCollinear(holePolygon);

        // Each sub-polygon that can absorb the grown outline takes its place: this polygon adopts
        // the sub's vertices and the sub is removed, walking from the end as above.
        List<Polygon> items = CollectionsKt.reversed(subPolygons);
        int i = 0;
        for (Polygon subPolygon : items) {
            if (subPolygon.union(this, false, epsilon)) {
                setVertices(subPolygon.getVertices());
                getSubPolygons().remove(items.size() - 1 - i);
            }
            i++;
        }

        return true;
    }

    @NonNull
    protected final List<Polygon> allSubPolygons() {

        // Lists the direct sub-polygons first, then each one's descendants in order: subs [A, B]
        // where A holds [A1] give A, B, A1.
        List<Polygon> nested = new ArrayList<>();

        for (Polygon sub : subPolygons)  //flattens the tree of items
            nested.addAll(sub.allSubPolygons());

        return CollectionsKt.plus(subPolygons, nested);
    }

    @NonNull
    public final List<Vector3D> allVertices() {

        // Appends only direct sub-polygons, in order, which matches the first-level index offsets
        // used by tesselate and connectGetFaces.
        List<List<Vector3D>> subVertices = new ArrayList<>();

        for (Polygon sub : subPolygons)  //adds the vertices of the direct sub-polygons
            subVertices.add(sub.getVertices());

        return CollectionsKt.plus(vertices, CollectionsKt.flatten(subVertices));
    }

    // Replaces only the list reference; the plane, base and side vertices and cached lines keep
    // their old values.
    public final void setVertices(@NonNull List<Vector3D> vertices) {
        this.vertices = vertices;
    }

    @NonNull
    protected final Relation getClassification() {
        return classification;
    }

    protected final int indexOfMaxX() {
        // Returns the first index with the largest x, since ties do not replace it, and 0 for an
        // empty list.
        Ref.IntRef idx = new Ref.IntRef();
        Ref.DoubleRef max = new Ref.DoubleRef();
        max.element = -Double.MAX_VALUE;

        int index = 0;
        for (Vector3D v : vertices) {
            final int vi = index++;
            if (v.getX() > max.element) {
                max.element = v.getX();
                idx.element = vi;
            }
        }

        return idx.element;
    }

    @NonNull
    @SuppressWarnings("unused")
    public final List<Vector3D> getVertices() {
        return vertices;
    }

    @SuppressWarnings("unused")
    public final List<Vector3D> getWireframe() {
        // Computes a fresh snapshot on each call until endCutHoles caches one; getFaces does the
        // same with sub-polygons included.
        return wireframe != null ? wireframe : snapshotWireframe(false);
    }

    public final List<Vector3D> getFaces() {
        return faces != null ? faces : snapshotWireframe(true);
    }

    @NonNull
    protected final List<Polygon> getSubPolygons() {
        return subPolygons;
    }

    protected final List<Vector3D> snapshotWireframe(boolean withSub) {
        // Lines are stored as vertex pairs, so entries 2k and 2k + 1 are the ends of line k. With
        // withSub, each sub-polygon's lines, including its own nested ones, follow the outline's.
        List<Vector3D> lines = new ArrayList<>();

        ListExtKt.forEachPair(vertices, new PairCollector(lines));

        if (withSub) {
            List<List<Vector3D>> subLines = new ArrayList<>();
            for (Polygon sub : subPolygons)
                subLines.add(sub.snapshotWireframe(true));
            return CollectionsKt.plus(lines, CollectionsKt.flatten(subLines));
        }

        return lines;
    }

    public final void addHoleCandidate(@NonNull Polygon sidePolygon) {
        // Classifying with outlineOnly true means a candidate touching the outline only at one of
        // its vertices does not count as crossing it.
        attachHoleRelation(sidePolygon, classify(sidePolygon, true, ToleranceKt.getEpsilon()));
    }

    /**
     * Merges the collected holes, subtracts the intersecting ones and bridges the inner ones into the outline.
     */
    public final void endCutHoles(double epsilon) {

        // Works on a copy of the collected candidates and takes them one at a time from the front.
        List<Polygon> holes = CollectionsKt.toMutableList(this.holes);

        //new list of holes.
        List<Polygon> newHoles = new ArrayList<>();

        while (!holes.isEmpty()) {
            Polygon hole = holes.remove(0);

            // Only an Inside hole absorbs others. It scans the remaining candidates from the back
            // and stops at the first OutSide one. Overlapping targets are unioned in and lift it
            // to Intersection when they were cutters, and targets inside it are dropped.
            if (hole.classification == Relation.Inside) {
                for (int s = holes.size() - 1; s >= 0; s--) {
                    Polygon target = holes.get(s);

                    if (target.classification == Relation.OutSide) {
                        break;
                    }

                    //see if this hole is a join to another hole
                    Relation rel = hole.classify(target, true, epsilon);
                    if (rel == Relation.Intersection) {
                        //join each other if they overlap.
                        hole.union(target, false, epsilon);
                        if (target.classification == Relation.Intersection) {
                            hole.classification = Relation.Intersection;
                        }
                        holes.remove(s);
                    } else if (rel == Relation.Inside) {
                        //an inside target is absorbed into the hole
                        holes.remove(s);
                    }
                }
            }

            newHoles.add(hole);
        }

        // Inside holes are bridged into the outline later and Intersection holes are subtracted as
        // cutters. OutSide and Unknown holes go no further.
        List<Polygon> validHoles = new ArrayList<>();
        for (Polygon item : newHoles) {
            if (item.getClassification() == Relation.Inside)
                validHoles.add(item);
        }
        holes = CollectionsKt.toMutableList(validHoles);
        List<Polygon> cutters = new ArrayList<>();
        for (Polygon item : newHoles) {
            if (item.getClassification() == Relation.Intersection)
                cutters.add(item);
        }

        for (Polygon cutter : cutters) {
            //partial subtract
            subtract(cutter, epsilon);
        }

        //set faces with new holes.
        wireframe = snapshotWireframe(false);
        // The line caches and baseVertices are taken before bridging, so they keep each hole as
        // its own loop while vertices later becomes one bridged ring.
        List<Vector3D> outline = snapshotWireframe(true);
        List<List<Vector3D>> holeLines = new ArrayList<>();
        for (Polygon hole : holes)
            holeLines.add(hole.snapshotWireframe(true));
        faces = CollectionsKt.plus(outline, CollectionsKt.flatten(holeLines));
        List<List<Vector3D>> holeVertices = new ArrayList<>();
        for (Polygon hole : holes)
            holeVertices.add(hole.getVertices());
        baseVertices = CollectionsKt.plus(vertices, CollectionsKt.flatten(holeVertices));

        //Cut holes into face by bridging each hole to the nearest edge hit along +x
        while (!holes.isEmpty()) {

            int holeIndex = 0;
            Polygon hole = CollectionsKt.first(holes);

            // Bridging starts at the hole's vertex with the largest x and casts a ray along +x.
            // The end point only sets the ray's scale, since hits past it still count.
            int point = hole.indexOfMaxX();
            Vector3D start = hole.vertices.get(point);

            //go only in x
            Vector3D end = new Vector3D(start.getX() + 5.0, start.getY(), start.getZ());
            // te and targetIndex2 record the nearest other hole's edge and list position. tMax
            // starts at Double.MAX_VALUE so any positive hit replaces it.
            int targetIndex2 = 0;
            int te = 0;
            double tMax = Double.MAX_VALUE;

            //nearest hit among the other holes
            for (int n = 1; n < holes.size(); n++) {
                Pair<Double, Integer> pair = holes.get(n).findNearestIntersection(start, end, epsilon);
                if (pair != null && pair.getFirst() > 0.0 && pair.getFirst() < tMax) {
                    te = pair.getSecond();
                    tMax = pair.getFirst();
                    targetIndex2 = n;
                }
            }

            //hit on the outline of this polygon
            Pair<Double, Integer> pair2 = findNearestIntersection(start, end, epsilon);

            // When the outline is nearer than every other hole, the reversed hole is bridged into
            // the outline at that edge and removed. Otherwise the nearer hole is bridged into this
            // one and removed, and the grown hole comes first again on the next pass.
            if (pair2 != null && tMax > pair2.getFirst()) {
                //the outline is hit first, bridge the hole into it
                insertBridge(hole, start.lerp(end, pair2.getFirst()), pair2.getSecond(), point, true);
                holes.remove(holeIndex);
                continue;
            }
            //bridge the hit hole into this hole
            hole.insertBridge(holes.get(targetIndex2), start.lerp(end, tMax), point, te, false);
            holes.remove(targetIndex2);
        }
    }

    // Unknown is the value a polygon keeps until it is recorded as a hole.
    public enum Relation {Unknown, Inside, Intersection, OutSide}

}
