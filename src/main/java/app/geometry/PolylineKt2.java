/*
 * Supplies polygon and polyline helpers over lists of Vector3D, most working in the XZ plane or
 * against a Plane. Polygons are treated as closed rings: edge loops pair list[i] with
 * ListExtKt.getWrapped(list, i + 1), so the last edge returns to the first point, and the
 * pair-visiting helpers run through ListExtKt.forEachPair. Crossing queries return triples of edge
 * index, segment parameter and point, with the parameter filtered through an epsilon range. The
 * $default variants take an omitted epsilon from ToleranceKt.getDefaultEpsilon and other omitted
 * arguments from their mask bits.
 */
package app.geometry;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.ralderia.classes.util.ListExtKt;


import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;
import kotlin.Pair;
import kotlin.Triple;

public final class PolylineKt2 {
    public static final boolean isPointInPolygon(List<Vector3D> points, Vector3D p, Boolean onBoundary, double epsilon) {
        Intrinsics.checkNotNullParameter(points, "<this>");
        Intrinsics.checkNotNullParameter(p, "p");
        boolean inside = false;
        // Even-odd ray test in the XZ plane: i trails j by one, so the first pass checks the
        // closing edge from the last point to the first. An empty list skips the loop and gives
        // false.
        int i = points.size() - 1;
        int count = points.size();
        for (int j = 0; j < count; j++) {
            // When onBoundary is given, a parameter within (-epsilon, 1 + epsilon) from
            // lineParameterOf for the current edge ends the scan at once, returning the negation
            // of onBoundary.
            if (onBoundary != null) {
                double t = Vector3D.Vector3DOps.lineParameterOf$default(Vector3D.ops, points.get(i), points.get(j), p, 0.0d, 8, null);
                if (-epsilon < t && t < 1.0d + epsilon) {
                    return !onBoundary.booleanValue();
                }
            }
            double deltaX = points.get(i).getX() - points.get(j).getX();
            double offsetZ = p.getZ() - points.get(j).getZ();
            double product = deltaX * offsetZ;
            double deltaZ = points.get(i).getZ() - points.get(j).getZ();
            // crossingX is where the edge meets the line z = p.z; for an edge level in z it may be
            // infinite or NaN, but the straddle test below is then false, so the value is never
            // used.
            double crossingX = (product / deltaZ) + points.get(j).getX();
            // Example: square (0,0), (2,0), (2,2), (0,2) in XZ and p = (1, 1): only the edges at x
            // = 0 and x = 2 straddle z = 1, their crossings are 0 and 2, and only 1 < 2 toggles,
            // so p is inside.
            if ((points.get(j).getZ() > p.getZ()) != (points.get(i).getZ() > p.getZ()) && p.getX() < crossingX) {
                inside = !inside;
            }
            i = j;
        }
        return inside;
    }

    public static boolean isPointInPolygon$default(List list, Vector3D point, Boolean onBoundary, double epsilon, int mask, Object marker) {
        // Bit 2 leaves onBoundary out, so no boundary test is made; bit 4 uses the default
        // epsilon.
        if ((mask & 2) != 0) {
            onBoundary = null;
        }
        if ((mask & 4) != 0) {
            epsilon = ToleranceKt.getDefaultEpsilon();
        }
        return isPointInPolygon(list, point, onBoundary, epsilon);
    }

    public static final List<Triple<Integer, Double, Vector3D>> findSegmentCrossings(List<Vector3D> list, Vector3D p0, Vector3D p1, boolean toIgnoreEnds, double epsilon) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        ArrayList crossings = new ArrayList();
        // toIgnoreEnds narrows accepted parameters to [epsilon, 1 − epsilon], dropping touches at
        // either segment's ends; otherwise the range widens to [−epsilon, 1 + epsilon]. With
        // epsilon 0.01 these are [0.01, 0.99] and [−0.01, 1.01].
        ClosedFloatingPointRange range = toIgnoreEnds ? RangesKt.rangeTo(epsilon, 1.0d - epsilon) : RangesKt.rangeTo(-epsilon, 1.0d + epsilon);
        int count = list.size();
        for (int i = 0; i < 0 + count; i++) {
            Vector3D edge0 = (Vector3D) list.get(i);
            Vector3D edge1 = ListExtKt.getWrapped(list, i + 1);
            Pair intersection = Vector3D.ops.lineIntersectionParams(p0, p1, edge0, edge1);
            // Both parameters must fall in the range; the first is the one used to place the point
            // along p0→p1 and to sort the result.
            if (intersection != null && range.contains((Comparable) intersection.getFirst()) && range.contains((Comparable) intersection.getSecond())) {
                crossings.add(new Triple(Integer.valueOf(i), intersection.getFirst(), p0.lerp(p1, ((Number) intersection.getFirst()).doubleValue())));
            }
        }
        // Crossings come back ordered from p0 toward p1 by ascending parameter, not by edge index.
        return kotlin.collections.CollectionsKt.sortedWith(crossings, new Comparator() {
            @Override
            public final int compare(Object first, Object second) {
                return ComparisonsKt.compareValues((Double) ((Triple) first).getSecond(), (Double) ((Triple) second).getSecond());
            }
        });
    }

    public static List findSegmentCrossings$default(List list, Vector3D p0, Vector3D p1, boolean toIgnoreEnds, double epsilon, int mask, Object marker) {
        if ((mask & 8) != 0) {
            epsilon = ToleranceKt.getDefaultEpsilon();
        }
        return findSegmentCrossings(list, p0, p1, toIgnoreEnds, epsilon);
    }

    public static final List<Vector3D> removeCollinear(List<Vector3D> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        List result = new ArrayList();
        // Lists of two or fewer points, and results left with fewer than three points, come back
        // empty.
        if (list.size() > 2) {
            final class PairVisitor extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                public final void visit(Vector3D current, Vector3D next) {
                    Intrinsics.checkNotNullParameter(current, "p0");
                    Intrinsics.checkNotNullParameter(next, "p1");
                    // Each visited pair keeps current unless it repeats the last kept point or
                    // isPointOnSegmentDefault holds for the last kept point, next and current.
                    if (result.isEmpty()) {
                        result.add(current);
                    } else if (!Intrinsics.areEqual(current, kotlin.collections.CollectionsKt.lastOrNull(result))) {
                        if (!Vector3D.Vector3DOps.isPointOnSegmentDefault$default(Vector3D.ops, (Vector3D) kotlin.collections.CollectionsKt.lastOrNull(result), next, current, 0.0d, 8, null)) {
                            result.add(current);
                        }
                    }
                }

                @Override
                public Object invoke(Object first, Object second) {
                    visit((Vector3D) first, (Vector3D) second);
                    return kotlin.Unit.INSTANCE;
                }

                PairVisitor() {
                    super(2);
                }
            }
            ListExtKt.forEachPair(list, new PairVisitor());
            // Repairs the join between end and start: a last point equal to the first is dropped;
            // otherwise the first point is dropped when the same on-segment test holds for the
            // last kept point, the second point and the first.
            if (result.size() > 2) {
                Intrinsics.checkNotNull(kotlin.collections.CollectionsKt.firstOrNull(result));
                Intrinsics.checkNotNull(kotlin.collections.CollectionsKt.lastOrNull(result));
                if (Intrinsics.areEqual(kotlin.collections.CollectionsKt.firstOrNull(result), kotlin.collections.CollectionsKt.lastOrNull(result))) {
                    kotlin.collections.CollectionsKt.removeLast(result);
                } else {
                    if (Vector3D.Vector3DOps.isPointOnSegmentDefault$default(Vector3D.ops, (Vector3D) kotlin.collections.CollectionsKt.lastOrNull(result), (Vector3D) result.get(1), (Vector3D) kotlin.collections.CollectionsKt.firstOrNull(result), 0.0d, 8, null)) {
                        kotlin.collections.CollectionsKt.removeFirst(result);
                    }
                }
            }
            if (result.size() < 3) {
                result.clear();
            }
        }
        return result;
    }

    public static final List<Vector3D> clipToPlane(List<Vector3D> list, Plane plane, boolean keepAbove) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(plane, "plane");
        List result = new ArrayList();
        // The result collects vertices classed as sideToClip or on, together with crossing points
        // on edges whose other end is on sideToKeep; edges lying wholly on sideToKeep add nothing.
        Plane.Side sideToKeep = keepAbove ? Plane.Side.above : Plane.Side.below;
        Plane.Side sideToClip = keepAbove ? Plane.Side.below : Plane.Side.above;
        int count = list.size();
        for (int i = 0; i < 0 + count; i++) {
            Vector3D s = list.get(i);
            Vector3D e = ListExtKt.getWrapped(list, i + 1);
            Plane.Side sFace = Plane.classify$default(plane, s, 0.0d, 2, null);
            Plane.Side eFace = Plane.classify$default(plane, e, 0.0d, 2, null);
            // The first vertex is added up front when it qualifies, which is why the closing edge,
            // whose end is that vertex, never adds its e.
            if (i == 0 && (sFace == sideToClip || sFace == Plane.Side.on)) {
                result.add(s);
            }
            if (sFace != sideToKeep || eFace != sideToKeep) {
                if ((sFace != sideToClip && sFace != Plane.Side.on) || (eFace != sideToClip && eFace != Plane.Side.on)) {
                    Double t = Plane.intersectSegment$default(plane, s, e, 0.0d, 4, null);
                    // An edge that changes side but yields no intersection parameter aborts the
                    // whole clip with null.
                    if (t == null) {
                        return null;
                    }
                    result.add(s.lerp(e, t.doubleValue()));
                    if ((eFace == sideToClip || eFace == Plane.Side.on) && i != list.size() - 1) {
                        result.add(e);
                    }
                } else if (i != list.size() - 1) {
                    result.add(e);
                }
            }
        }
        return result;
    }

    public static final Vector3D centroid(List<Vector3D> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Vector3D centroid = new Vector3D(0.0d, 0.0d, 0.0d, 7, null);
        // Sums then divides by the count, so a ring that repeats its first point at the end
        // weights that point twice.
        for (Vector3D vector3D : list) {
            centroid = centroid.plus(vector3D);
        }
        return centroid.div(list.size());
    }

    public static final List<Triple<Integer, Double, Vector3D>> planeIntersections(List<Vector3D> list, Plane plane, boolean toIgnoreEnds, double epsilon, boolean descending) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(plane, "plane");
        ArrayList<Triple<Integer, Double, Vector3D>> intersections = new ArrayList<>();
        // Same end filter as findSegmentCrossings, applied here to each edge's plane-crossing
        // parameter, closing edge included.
        ClosedFloatingPointRange<Double> range = toIgnoreEnds ? RangesKt.rangeTo(epsilon, 1.0d - epsilon) : RangesKt.rangeTo(-epsilon, 1.0d + epsilon);
        int count = list.size();
        for (int i = 0; i < 0 + count; i++) {
            Vector3D s = list.get(i);
            Vector3D e = ListExtKt.getWrapped(list, i + 1);
            Double t = plane.intersectSegment(s, e, epsilon);
            if (t != null && range.contains(t)) {
                intersections.add(new Triple<>(Integer.valueOf(i), t, s.lerp(e, t.doubleValue())));
            }
        }
        // Without descending the triples stay in edge order; with it they are sorted by t from
        // largest to smallest.
        if (!descending) {
            return intersections;
        }
        return kotlin.collections.CollectionsKt.sortedWith(intersections, (v1, v2) -> compareByValue(v1, v2));
    }

    public static List planeIntersections$default(List list, Plane plane, boolean toIgnoreEnds, double epsilon, boolean descending, int mask, Object marker) {
        // Bit 4 uses the default epsilon and bit 8 keeps edge order.
        if ((mask & 4) != 0) {
            epsilon = ToleranceKt.getDefaultEpsilon();
        }
        if ((mask & 8) != 0) {
            descending = false;
        }
        return planeIntersections(list, plane, toIgnoreEnds, epsilon, descending);
    }

    // Orders by descending segment parameter.
    private static final int compareByValue(Triple a, Triple b) {
        double delta_t = ((Number) a.getSecond()).doubleValue() - ((Number) b.getSecond()).doubleValue();
        return delta_t < 0.0d ? 1 : -1;
    }

    public static final boolean isClockwise(List<Vector3D> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        // Shoelace sum over consecutive pairs in the XZ plane; for (0,0), (1,0), (1,1) the terms
        // are 0, 1 and 0, a sum of 1, so the result is false.
        kotlin.jvm.internal.Ref.DoubleRef sum = new kotlin.jvm.internal.Ref.DoubleRef();
        final class AreaAccumulator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            public final void accumulate(Vector3D current, Vector3D next) {
                Intrinsics.checkNotNullParameter(current, "p0");
                Intrinsics.checkNotNullParameter(next, "p1");
                sum.element += (current.getX() * next.getZ()) - (current.getZ() * next.getX());
            }

            @Override
            public Object invoke(Object first, Object second) {
                accumulate((Vector3D) first, (Vector3D) second);
                return kotlin.Unit.INSTANCE;
            }

            AreaAccumulator() {
                super(2);
            }
        }
        ListExtKt.forEachPair(list, new AreaAccumulator());
        return sum.element < 0.0d;
    }

    /**
     * Scalar-first multiply, used by Camera.zoom; a = 0 gives the zero vector.
     */
    public static final Vector3D times(double a, Vector3D r) {
        Intrinsics.checkNotNullParameter(r, "r");
        return new Vector3D(r.getX() * a, r.getY() * a, r.getZ() * a);
    }

    public static final List<Vector2D> projectAll(List<Vector3D> list, app.graph.types.Plane cutSet) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(cutSet, "cutSet");
        // Capacity is preset from the list size, and points keep their order through projectTo2D.
        ArrayList<Vector2D> projected = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Vector3D point : list) {
            projected.add(point.projectTo2D(cutSet));
        }
        return projected;
    }
}
