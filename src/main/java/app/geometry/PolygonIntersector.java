/*
 * Traces one outline from two closed polygons and replaces this polygon's vertices with it.
 * intersectWith first finds every crossing of an edge of this polygon with an edge of the other.
 * For each crossing it makes one ClipNode per side, and the two nodes point at each other through
 * next. It then builds one node list per polygon: each vertex is followed by the crossings on its
 * outgoing edge in parameter order, and every node's index is set to its position in the list.
 * Last, it walks one list by index. At a crossing it jumps to the partner node whenever the
 * following node is a vertex outside the other polygon, and it stops when the start point comes
 * round again.
 */
package app.geometry;

import app.numeric.DoubleUtils;
import com.ralderia.classes.util.ListExtKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PolygonIntersector {
    /**
     * Clockwise as given to the constructor. intersectWith may replace it with the traced outline
     * or with the other polygon's list.
     */
    private List<Vector3D> vertices;

    public PolygonIntersector(List<Vector3D> vertices) {
        Intrinsics.checkNotNullParameter(vertices, "vertices");
        // Counter-clockwise input is reversed, so both operands of intersectWith run the same way
        // round.
        if (!PolylineKt2.isClockwise(vertices)) {
            vertices = CollectionsKt.reversed(vertices);
        }
        this.vertices = vertices;
    }

    /**
     * Default-argument bridge: when mask bit value 2 is set, the passed epsilon is replaced by
     * 0.001.
     */
    public static void intersectWithDefault(app.geometry.PolygonIntersector intersector, app.geometry.PolygonIntersector by, double d, int i, Object obj) {
        if ((i & 2) != 0) {
            d = 0.001;
        }
        intersector.intersectWith(by, d);
    }

    /**
     * Forwards unchanged to intersectWithDefault, with the same mask handling.
     */
    public static void connect$default(app.geometry.PolygonIntersector intersector, app.geometry.PolygonIntersector by, double d, int i, Object obj) {
        intersectWithDefault(intersector, by, d, i, obj);
    }

    public final void intersectWith(app.geometry.PolygonIntersector by, double epsilon) {
        Intrinsics.checkNotNullParameter(by, "by");

        // Crossing lists are keyed by the index of an edge's start vertex. Edge k runs from vertex
        // k to vertex k + 1, and the last edge wraps back to vertex 0.
        List nodesThis = new ArrayList();
        List nodesBy = new ArrayList();
        Map crossingsThis = new LinkedHashMap();
        Map crossingsBy = new LinkedHashMap();

        // Becomes true once any crossing is kept. Without one the method returns before the walk.
        boolean anyIntersection = false;

        // find the crossings between every edge of this polygon and every edge of the other one
        {
            int i = 0;
            int size = vertices.size();
            if (size > 0) {
                do {
                    int idx = i;
                    i = idx + 1;
                    Vector3D a0 = (Vector3D)vertices.get(idx);
                    // The end vertex is read with a wrapped index, because i equals size on the
                    // last edge.
                    Vector3D a1 = (Vector3D) ListExtKt.getWrapped(vertices, i);
                    crossingsThis.put(idx, new ArrayList());
                    int j = 0;
                    int sizeB = by.vertices.size();
                    if (sizeB > 0) {
                        do {
                            int other = j;
                            j = other + 1;
                            Vector3D b0 = (Vector3D)by.vertices.get(other);
                            Vector3D b1 = (Vector3D) ListExtKt.getWrapped(by.vertices, j);
                            // Filled only when missing, because this inner loop runs again for
                            // every edge of this polygon and must not drop crossings already
                            // stored for edge other.
                            if (crossingsBy.get(other) == null) {
                                crossingsBy.put(other, new ArrayList());
                            }
                            // The first value is the crossing's parameter along a0→a1 and the
                            // second its parameter along b0→b1. A null result adds nothing.
                            Pair<Double, Double> hit = Vector3D.ops.lineIntersectionParams(a0, a1, b0, b1);
                            if (hit != null) {
                                // Both parameters must lie on their segments, widened by epsilon
                                // at each end. With epsilon 0.001, a parameter of 1.0005 still
                                // counts and 1.002 does not.
                                boolean hasIntersection = -epsilon <= ((Number)hit.getFirst()).doubleValue() && ((Number)hit.getFirst()).doubleValue() <= 1.0 + epsilon &&
                                        -epsilon <= ((Number)hit.getSecond()).doubleValue() && ((Number)hit.getSecond()).doubleValue() <= 1.0 + epsilon;

                                // A crossing is dropped only when it sits at an end of both edges,
                                // that is, a vertex touching a vertex. A vertex lying inside the
                                // other polygon's edge is kept.
                                boolean onVertexThis0 = DoubleUtils.isNear$default(((Number)hit.getFirst()).doubleValue(), 0.0, 0.0, 2, null) ||
                                        DoubleUtils.isNear$default(((Number)hit.getFirst()).doubleValue(), 1.0, 0.0, 2, null);
                                boolean onVertexBy0 = DoubleUtils.isNear$default(((Number)hit.getSecond()).doubleValue(), 0.0, 0.0, 2, null) ||
                                        DoubleUtils.isNear$default(((Number)hit.getSecond()).doubleValue(), 1.0, 0.0, 2, null);

                                if (hasIntersection && !(onVertexThis0 && onVertexBy0)) {
                                    // Each node is placed on its own segment by its own parameter,
                                    // and keeps that parameter as t for sorting and for the
                                    // endpoint checks below.
                                    ClipNode nodeForThis = new ClipNode(a0.lerp(a1, ((Number)hit.getFirst()).doubleValue()), null, false, ((Number)hit.getFirst()).doubleValue(), 0, 18, null);
                                    ClipNode nodeForBy = new ClipNode(b0.lerp(b1, ((Number)hit.getSecond()).doubleValue()), null, false, ((Number)hit.getSecond()).doubleValue(), 0, 18, null);
                                    // next links the two nodes as partners across the polygons,
                                    // not as list neighbours. The walk follows this link to switch
                                    // polygon.
                                    nodeForThis.setNext(nodeForBy);
                                    nodeForBy.setNext(nodeForThis);
                                    Object crossingsOfThis = crossingsThis.get(idx);
                                    Intrinsics.checkNotNull(crossingsOfThis);
                                    ((List)crossingsOfThis).add(nodeForThis);
                                    Object crossingsOfBy = crossingsBy.get(other);
                                    Intrinsics.checkNotNull(crossingsOfBy);
                                    ((List)crossingsOfBy).add(nodeForBy);
                                    anyIntersection = true;
                                }
                            }
                        } while(j < sizeB);
                    }
                } while(i < size);
            }
        }

        // Position in each node list of the vertex where the walk may start; -1 while none is
        // found.
        int entryThis = -1;
        int entryBy = -1;

        // node list of this polygon: each vertex followed by the crossings on its edge, in edge order
        {
            int i = 0;
            int size = vertices.size();
            if (size > 0) {
                ClipNode pending = null;

                do {
                    int idx = i;
                    i = idx + 1;
                    // A vertex is outside when isPointInPolygon rejects it against the other
                    // polygon. Crossing nodes keep the false flag they were created with, so only
                    // vertex nodes can make the walk switch.
                    boolean isOutside = !PolylineKt2.isPointInPolygon(by.vertices, vertices.get(idx), false, epsilon);
                    Object crossings = crossingsThis.get(idx);
                    Intrinsics.checkNotNull(crossings);
                    // Sorting by ascending parameter appends the crossings in the order they are
                    // met going from vertex idx to the next vertex.
                    List list = CollectionsKt.toMutableList(CollectionsKt.sortedWith((Iterable)crossings, new ByParamAComparator()));
                    // Entry is the first outside vertex whose outgoing edge has crossings.
                    // Example: if vertex 0 has none and vertex 1 is outside with one crossing c,
                    // the list begins [v0, v1, c, …] and entryThis is 1.
                    if (isOutside && entryThis == -1 && !list.isEmpty()) {
                        entryThis = nodesThis.size();
                    }

                    // The vertex node's index is its position in the list, taken before it is
                    // added.
                    ClipNode prev = new ClipNode((Vector3D)vertices.get(idx), null, isOutside, 0.0, nodesThis.size(), 10, null);
                    nodesThis.add(prev);
                    // A crossing held back from the previous edge lies on this vertex. The vertex
                    // node takes over its partner link and the partner is pointed back at the
                    // vertex, so the vertex acts as that crossing.
                    if (pending != null) {
                        prev.setNext(pending.getNext());
                        ClipNode next = prev.getNext();
                        if (next != null) {
                            next.setNext(prev);
                        }
                        pending = null;
                    } else {
                        // A crossing near parameter 0 on this edge also coincides with this
                        // vertex. It is merged the same way and removed, so no duplicate point
                        // enters the list.
                        ClipNode first = (ClipNode)CollectionsKt.firstOrNull(list);
                        if (first != null && DoubleUtils.isNear$default(first.getT(), 0.0, 0.0, 2, null)) {
                            prev.setNext(first.getNext());
                            ClipNode next = prev.getNext();
                            if (next != null) {
                                next.setNext(prev);
                            }
                            CollectionsKt.removeFirst(list);
                        }
                    }

                    // A crossing near parameter 1 is held back here and merged into the next
                    // vertex instead.
                    ClipNode last = (ClipNode)CollectionsKt.lastOrNull(list);
                    if (last != null && DoubleUtils.isNear$default(last.getT(), 1.0, 0.0, 2, null)) {
                        CollectionsKt.removeLast(list);
                        pending = last;
                    }

                    {
                        int j = 0;
                        int sizeB = list.size();
                        if (sizeB > 0) {
                            do {
                                // The remaining crossings get their list position as index, which
                                // the walk uses to step to the following node.
                                int other = j;
                                j = other + 1;
                                ((ClipNode)list.get(other)).setIndex(nodesThis.size());
                                nodesThis.add(list.get(other));
                            } while(j < sizeB);
                        }
                    }
                } while(i < size);
            }
        }

        // node list of the other polygon, built the same way
        {
            // Mirror of the pass above with the roles swapped: the other polygon's vertices are
            // tested against this one, and its crossings are sorted with ByParamBComparator.
            int i = 0;
            int size = by.vertices.size();
            if (size > 0) {
                ClipNode pending = null;

                do {
                    int idx = i;
                    i = idx + 1;
                    boolean isOutside = !PolylineKt2.isPointInPolygon(vertices, by.vertices.get(idx), false, epsilon);
                    Object crossings = crossingsBy.get(idx);
                    Intrinsics.checkNotNull(crossings);
                    List list = CollectionsKt.toMutableList(CollectionsKt.sortedWith((Iterable)crossings, new ByParamBComparator()));
                    if (isOutside && entryBy == -1 && !list.isEmpty()) {
                        entryBy = nodesBy.size();
                    }

                    ClipNode prev = new ClipNode((Vector3D)by.vertices.get(idx), null, isOutside, 0.0, nodesBy.size(), 10, null);
                    nodesBy.add(prev);
                    if (pending != null) {
                        prev.setNext(pending.getNext());
                        ClipNode next = prev.getNext();
                        if (next != null) {
                            next.setNext(prev);
                        }
                        pending = null;
                    } else {
                        ClipNode first = (ClipNode)CollectionsKt.firstOrNull(list);
                        if (first != null && DoubleUtils.isNear$default(first.getT(), 0.0, 0.0, 2, null)) {
                            prev.setNext(first.getNext());
                            ClipNode next = prev.getNext();
                            if (next != null) {
                                next.setNext(prev);
                            }
                            CollectionsKt.removeFirst(list);
                        }
                    }

                    ClipNode last = (ClipNode)CollectionsKt.lastOrNull(list);
                    if (last != null && DoubleUtils.isNear$default(last.getT(), 1.0, 0.0, 2, null)) {
                        CollectionsKt.removeLast(list);
                        pending = last;
                    }

                    {
                        int j = 0;
                        int sizeB = list.size();
                        if (sizeB > 0) {
                            do {
                                int other = j;
                                j = other + 1;
                                ((ClipNode)list.get(other)).setIndex(nodesBy.size());
                                nodesBy.add(list.get(other));
                            } while(j < sizeB);
                        }
                    }
                } while(i < size);
            }
        }

        // Without any kept crossing there is no partner link to switch on, so no walk is done.
        if (!anyIntersection) {
            if (entryThis == -1) {
                return;
            }
            vertices = by.vertices;
            return;
        }

        List<Vector3D> result = new ArrayList<>();
        ClipNode start;
        boolean onThis;
        // The walk starts on this polygon when it has an entry, and otherwise on the other. The
        // start node is the one after the entry vertex, which in the example above is c.
        if (entryThis != -1) {
            start = (ClipNode)ListExtKt.getWrapped(nodesThis, ((ClipNode)nodesThis.get(entryThis)).getIndex() + 1);
            onThis = true;
        } else {
            start = (ClipNode)ListExtKt.getWrapped(nodesBy, ((ClipNode)nodesBy.get(entryBy)).getIndex() + 1);
            onThis = false;
        }

        // The walk ends at the first node whose point is close to this point, not at the start
        // node object, so the outline closes by position.
        Vector3D startPoint = start.getPoint();
        result.add(startPoint);

        // walk the node lists, switching polygons at crossings, until the start point is reached again
        for(ClipNode current = (ClipNode)ListExtKt.getWrapped(onThis ? nodesThis : nodesBy, start.getIndex() + 1);
                !Vector3D.isCloseToDefault$default(current.getPoint(), start.getPoint(), 0.0, 2, (Object)null);
                current = (ClipNode)ListExtKt.getWrapped(onThis ? nodesThis : nodesBy, current.getIndex() + 1)) {

            result.add(current.getPoint());
            // The following node is read from whichever list is current, so after a switch it
            // comes from the other polygon.
            ClipNode nextToCheck = (ClipNode)ListExtKt.getWrapped(onThis ? nodesThis : nodesBy, current.getIndex() + 1);
            // The current point has already been recorded, and its partner lies at the same place.
            // Jumping lets the loop update continue from the partner's index in the other list,
            // with no repeated point.
            if (current.isIntersection() && nextToCheck.isOutside()) {
                ClipNode next = current.getNext();
                Intrinsics.checkNotNull(next);
                current = next;
                onThis = !onThis;
            }
        }

        // The result goes through removeCollinear before it replaces the vertices.
        this.vertices = PolylineKt2.removeCollinear(result);
    }

    /**
     * Alias of getVertices.
     */
    public final List<Vector3D> getPoints() {
        return getVertices();
    }

    public final List<Vector3D> getVertices() {
        return this.vertices;
    }
}
