/*
 * Geometry helpers over lists of 2D points. Most of them treat the list as a closed polygon whose
 * last vertex joins the first, either through ListExtKt.getWrapped or through the next/previous
 * index helpers. They cover clipping by a line, even-odd point containment, segment intersection
 * queries, self-intersection checks, component-wise bounds, normal probing between polygons,
 * collinear-point removal and splitting a polygon into strips along x or y. splitByRatios and
 * splitByValues find the lowest edge or vertex on the chosen axis, then call splitStep or
 * splitValueStep, which recurse up both sides and return the indexes where the next piece resumes;
 * every piece then passes through removeCollinear. The geometric primitives (orientation, line
 * intersection parameters, area, fillets) come from Vector2D.helper.
 */
package app.geometry;

import app.geometry.Vector2D.Vector2DMath;
import app.graph.types.Plane;
import com.ralderia.classes.util.ListExtKt;
import com.ralderia.classes.util.Quadruple;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

public final class PolylineKt {
    /**
     * Maps every point to a Vector3D with toVector3D, using the same plane and value for each one.
     * The output keeps the input order and size, and an empty list yields an empty list.
     */
    public static final List<Vector3D> cutAll(List<Vector2D> list, Plane cutSet, double value) {
        ArrayList<Vector3D> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<Vector2D> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().toVector3D(cutSet, value));
        }
        return arrayList;
    }

    /**
     * Clips the closed polygon against the infinite line through ps and pe. It keeps vertices
     * whose orientation is keptSide (1, or -1 when invert is true) and vertices within tolerance
     * of the line (orientation 0), and it inserts a crossing point on each edge that leaves or
     * enters the rejected side. An empty list gives an empty result. A null return means
     * lineIntersectionParams gave no result for an edge that needed a crossing, which callers must
     * tell apart from an empty polygon.
     */
    public static final List<Vector2D> clipPolyline(List<Vector2D> list, Vector2D ps, Vector2D pe, boolean invert, double tolerance) {
        ArrayList<Vector2D> arrayList = new ArrayList<>();
        // invert only swaps which orientation sign is dropped; points with orientation 0 are kept
        // either way.
        int rejectedSide = invert ? 1 : -1;
        int keptSide = invert ? -1 : 1;
        int size = list.size();
        if (size <= 0) {
            return arrayList;
        }
        int i = 0;
        while (true) {
            int next = i + 1;
            Vector2D current = list.get(i);
            // Edge i runs from current to the vertex getWrapped returns for i + 1. The i !=
            // list.size() - 1 checks below keep that vertex out on the last edge, because the
            // first vertex was already decided at i == 0.
            Vector2D wrapped = ListExtKt.getWrapped(list, next);
            Vector2DMath math = Vector2D.helper;
            int currentSide = math.orientation(ps, pe, current, tolerance);
            int nextSide = math.orientation(ps, pe, wrapped, tolerance);
            // The first vertex is added only here; later iterations add only edge ends and
            // crossings, so the output starts with vertex 0 when it survives.
            if (i == 0 && (currentSide == keptSide || currentSide == 0)) {
                arrayList.add(current);
            }
            // An edge with both ends on the rejected side contributes nothing.
            if (currentSide != rejectedSide || nextSide != rejectedSide) {
                // Reached when at least one end is off the kept side and not on the line, so one
                // crossing is added. For example, a kept current and a rejected next add the
                // crossing only, while a rejected current and a kept next add the crossing and
                // then next.
                if ((currentSide != keptSide && currentSide != 0) || (nextSide != keptSide && nextSide != 0)) {
                    // the segment crosses the clipping line
                    Pair<Double, Double> lineIntersectionParams = math.lineIntersectionParams(ps, pe, current, wrapped);
                    if (lineIntersectionParams == null) {
                        return null;
                    }
                    // The second parameter is the position along current→wrapped, so lerp places
                    // the crossing on this edge; a parameter of 0.5 gives its midpoint.
                    arrayList.add(current.lerp(wrapped, lineIntersectionParams.getSecond().doubleValue()));
                    if ((nextSide == keptSide || nextSide == 0) && i != list.size() - 1) {
                        arrayList.add(wrapped);
                    }
                } else if (i != list.size() - 1) {
                    arrayList.add(wrapped);
                }
            }
            if (next >= size) {
                return arrayList;
            }
            i = next;
        }
    }

    /**
     * The default tolerance here is 0.01, not ToleranceKt.getDefaultEpsilon() as in the other
     * helpers.
     */
    public static List clipPolyline$default(List list, Vector2D ps, Vector2D pe, boolean invert, double tolerance, int mask, Object marker) {
        // Bit 8 of mask selects the default for tolerance; the other arguments pass through as
        // given.
        if ((mask & 8) != 0) {
            tolerance = 0.01d;
        }
        return clipPolyline(list, ps, pe, invert, tolerance);
    }

    /**
     * Even-odd test: a ray from p toward +x flips inside at each edge it crosses. Edges run from
     * prev, which starts at the last index, to i, so the closing edge is tested first. When
     * excludeEdge is non-null, a point found on an edge returns early: true if excludeEdge is
     * false, false if it is true. An empty list gives false.
     */
    public static final boolean containsPoint(List<Vector2D> list, Vector2D p, Boolean excludeEdge, double tolerance) {
        boolean inside = false;
        int prev = list.size() - 1;
        int size = list.size();
        if (size > 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                if (excludeEdge != null) {
                    Double s = Vector2DMath.projectionParameter$default(Vector2D.helper, list.get(prev), list.get(i), p, 0.0d, 8, null);
                    // A non-null projectionParameter of p on prev→i within (-tolerance, 1 +
                    // tolerance) counts as on the edge, so points slightly past an endpoint also
                    // match.
                    if (s != null && -tolerance < s.doubleValue() && s.doubleValue() < 1.0d + tolerance) {
                        return !excludeEdge.booleanValue();
                    }
                }
                // ray casting: x of the edge at the point's height
                double y = list.get(prev).getY() - list.get(i).getY();
                double x = list.get(prev).getX() - list.get(i).getX();
                double y2 = p.getY() - list.get(i).getY();
                // d2 + x2 equals x_i + (p.y - y_i)(x_prev - x_i)/(y_prev - y_i). For a horizontal
                // edge the division yields an infinity or NaN, but the straddle test in the next
                // condition is then false and short-circuits before d2 is used.
                double d2 = (y2 * x) / y;
                double x2 = list.get(i).getX();
                // An edge counts only when exactly one of its ends is strictly above p.y, and the
                // ray is then cast toward +x. Example for the square (0,0),(2,0),(2,2),(0,2) and p
                // = (1,1): edge (0,2)→(0,0) gives x = 0, which is not right of p; edge (2,0)→(2,2)
                // gives x = 2, so inside flips. The result is true.
                if ((list.get(i).getY() > p.getY()) != (list.get(prev).getY() > p.getY()) && p.getX() < d2 + x2) {
                    inside = !inside;
                }
                if (next >= size) {
                    return inside;
                }
                prev = i;
                i = next;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 2 defaults excludeEdge to null, which skips the on-edge test entirely; bit 4 defaults
     * tolerance to ToleranceKt.getDefaultEpsilon().
     */
    public static boolean containsPoint$default(List list, Vector2D p, Boolean excludeEdge, double tolerance, int mask, Object marker) {
        if ((mask & 2) != 0) {
            excludeEdge = null;
        }
        if ((mask & 4) != 0) {
            tolerance = ToleranceKt.getDefaultEpsilon();
        }
        return containsPoint(list, p, excludeEdge, tolerance);
    }

    /**
     * Tests the segment p0→p1 against every polygon edge i→getWrapped(i + 1) and records (edge
     * index, parameter along p0→p1, point). Both parameters must lie in range. With exclusive set,
     * the range is [tolerance, 1 - tolerance], so touches at either segment's ends are ignored;
     * otherwise it is [-tolerance, 1 + tolerance]. Example: with tolerance 0.01 and exclusive
     * true, a hit at parameter 0.005 is dropped. Edges where lineIntersectionParams returns null
     * add nothing.
     */
    public static final List<Triple<Integer, Double, Vector2D>> findIntersections(List<Vector2D> list, Vector2D p0, Vector2D p1, boolean exclusive, double tolerance) {
        ArrayList<Triple<Integer, Double, Vector2D>> arrayList = new ArrayList<>();
        ClosedFloatingPointRange<Double> range = exclusive ? RangesKt.rangeTo(tolerance, 1.0d - tolerance) : RangesKt.rangeTo(-tolerance, tolerance + 1.0d);
        int size = list.size();
        if (size > 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                Vector2D current = list.get(i);
                Vector2D wrapped = ListExtKt.getWrapped(list, next);
                Pair<Double, Double> lineIntersectionParams = Vector2D.helper.lineIntersectionParams(p0, p1, current, wrapped);
                if (lineIntersectionParams != null && range.contains(lineIntersectionParams.getFirst()) && range.contains(lineIntersectionParams.getSecond())) {
                    arrayList.add(new Triple<>(Integer.valueOf(i), lineIntersectionParams.getFirst(), p0.lerp(p1, lineIntersectionParams.getFirst().doubleValue())));
                }
                if (next >= size) {
                    break;
                }
                i = next;
            }
        }
        // compareDistance orders the hits by descending parameter, so the hit closest to p1 comes
        // first.
        return CollectionsKt.sortedWith(arrayList, (v1, v2) -> compareDistance(v1, v2));
    }

    public static List findIntersections$default(List list, Vector2D p0, Vector2D p1, boolean exclusive, double tolerance, int mask, Object marker) {
        // Bit 8 defaults tolerance to ToleranceKt.getDefaultEpsilon().
        if ((mask & 8) != 0) {
            tolerance = ToleranceKt.getDefaultEpsilon();
        }
        return findIntersections(list, p0, p1, exclusive, tolerance);
    }

    // orders by the parameter along the line, largest first
    private static final int compareDistance(Triple<Integer, Double, Vector2D> vVar, Triple<Integer, Double, Vector2D> vVar2) {
        return vVar.getSecond().doubleValue() - vVar2.getSecond().doubleValue() < 0.0d ? 1 : -1;
    }

    /**
     * True when any edge of list, taken as a segment, yields a hit from findIntersections against
     * the polygon points. An empty list gives false. Every edge of list makes a full pass over
     * points, so the cost grows with the product of both sizes.
     */
    public static final boolean intersects(List<Vector2D> list, List<Vector2D> points, boolean exclusive, double tolerance) {
        int size = list.size();
        if (size <= 0) {
            return false;
        }
        int i = 0;
        while (true) {
            int next = i + 1;
            if (!findIntersections(points, list.get(i), ListExtKt.getWrapped(list, next), exclusive, tolerance).isEmpty()) {
                return true;
            }
            if (next >= size) {
                return false;
            }
            i = next;
        }
    }

    public static boolean intersects$default(List list, List points, boolean exclusive, double tolerance, int mask, Object marker) {
        // Bit 4 defaults tolerance to ToleranceKt.getDefaultEpsilon().
        if ((mask & 4) != 0) {
            tolerance = ToleranceKt.getDefaultEpsilon();
        }
        return intersects(list, points, exclusive, tolerance);
    }

    /**
     * Compares vertex i and its edge with every other index j and returns true on the first
     * problem. A problem is one of these: a coordinate below -epsilon, a vertex equal within
     * tolerance to another vertex, a vertex strictly inside another edge, or two edges crossing
     * with both parameters strictly inside (epsilon, 1 - epsilon). Neighbouring edges meet at a
     * shared endpoint with parameters 0 or 1, which fall outside that interval. An empty list
     * gives false, and the double loop makes the check quadratic in the vertex count.
     */
    public static final boolean selfIntersects(List<Vector2D> list) {
        int size = list.size();
        if (size <= 0) {
            return false;
        }
        int i = 0;
        while (true) {
            int next = i + 1;
            Vector2D point = list.get(i);
            // Any vertex with x or y below -epsilon makes the result true before any pairwise
            // check runs.
            if (point.getX() < -ToleranceKt.getDefaultEpsilon() || point.getY() < -ToleranceKt.getDefaultEpsilon()) {
                return true;
            }
            Vector2D wrapped = ListExtKt.getWrapped(list, next);
            int size2 = list.size();
            if (size2 > 0) {
                int j = 0;
                while (true) {
                    int nextOther = j + 1;
                    if (i != j) {
                        Vector2D other = list.get(j);
                        Vector2D wrapped2 = ListExtKt.getWrapped(list, nextOther);
                        if (Vector2D.equalsWithin$default(point, other, 0.0d, 2, null)) {
                            return true;
                        }
                        Vector2DMath math = Vector2D.helper;
                        // Being collinear with other→wrapped2 is not enough on its own: the
                        // projection test below must also put point strictly between the two ends,
                        // so a vertex on an edge's extension does not count.
                        if (Vector2DMath.isCollinear$default(math, other, wrapped2, point, 0.0d, 8, null)) {
                            Double s = Vector2DMath.projectionParameter$default(math, other, wrapped2, point, 0.0d, 8, null);
                            if (s != null && s.doubleValue() > ToleranceKt.getDefaultEpsilon() && s.doubleValue() < 1.0d - ToleranceKt.getDefaultEpsilon()) {
                                return true;
                            }
                        }
                        Pair<Double, Double> lineIntersectionParams = math.lineIntersectionParams(point, wrapped, other, wrapped2);
                        // Both parameters strictly inside (epsilon, 1 - epsilon) mean the two
                        // edges cross away from their endpoints; a null result adds nothing here.
                        if (lineIntersectionParams != null && lineIntersectionParams.getFirst().doubleValue() > ToleranceKt.getDefaultEpsilon() && lineIntersectionParams.getFirst().doubleValue() < 1.0d - ToleranceKt.getDefaultEpsilon() && lineIntersectionParams.getSecond().doubleValue() > ToleranceKt.getDefaultEpsilon() && lineIntersectionParams.getSecond().doubleValue() < 1.0d - ToleranceKt.getDefaultEpsilon()) {
                            return true;
                        }
                    }
                    if (nextOther >= size2) {
                        break;
                    }
                    j = nextOther;
                }
            }
            if (next >= size) {
                return false;
            }
            i = next;
        }
    }

    /**
     * Folds maxComponents over the points, so the result is the component-wise maximum of start
     * and every point; an empty list returns start unchanged. Example: start (0,0) with the points
     * (1,-2) and (-3,4) gives (1,4).
     */
    public static final Vector2D lowerBound(List<Vector2D> list, Vector2D start) {
        Iterator<Vector2D> it = list.iterator();
        while (it.hasNext()) {
            start = Vector2D.helper.maxComponents(start, it.next());
        }
        return start;
    }

    /**
     * Bit 1 defaults start to (-Double.MAX_VALUE, -Double.MAX_VALUE), so start does not raise the
     * result above the points' own maxima. For an empty list that start is returned.
     */
    public static Vector2D lowerBound$default(List list, Vector2D start, int mask, Object marker) {
        if ((mask & 1) != 0) {
            start = new Vector2D(-Double.MAX_VALUE, -Double.MAX_VALUE);
        }
        return lowerBound(list, start);
    }

    /**
     * Runs the same fold as lowerBound, but an empty list gives null instead of start.
     */
    public static final Vector2D lowerBoundOrNull(List<Vector2D> list, Vector2D start) {
        if (list.isEmpty()) {
            return null;
        }
        Iterator<Vector2D> it = list.iterator();
        while (it.hasNext()) {
            start = Vector2D.helper.maxComponents(start, it.next());
        }
        return start;
    }

    public static Vector2D lowerBoundOrNull$default(List list, Vector2D start, int mask, Object marker) {
        if ((mask & 1) != 0) {
            start = new Vector2D(-Double.MAX_VALUE, -Double.MAX_VALUE);
        }
        return lowerBoundOrNull(list, start);
    }

    // The enclosure's names: the component-wise max and min of the points, null for none.
    public static Vector2D maxPoint(List list, Vector2D start, int mask, Object marker) {
        return lowerBoundOrNull$default(list, start, mask, marker);
    }

    /**
     * Passes mask through, so with bit 1 set the fold starts from (Double.MAX_VALUE,
     * Double.MAX_VALUE) and returns the component-wise minimum of the points, or null for an empty
     * list.
     */
    public static Vector2D minPoint(List list, Vector2D start, int mask, Object marker) {
        return upperBoundOrNull$default(list, start, mask, marker);
    }

    /**
     * Folds minComponents, giving the component-wise minimum of start and all points; an empty
     * list returns start. Example: start (0,0) with the points (1,-2) and (-3,4) gives (-3,-2).
     */
    public static final Vector2D upperBound(List<Vector2D> list, Vector2D start) {
        Iterator<Vector2D> it = list.iterator();
        while (it.hasNext()) {
            start = Vector2D.helper.minComponents(start, it.next());
        }
        return start;
    }

    /**
     * Bit 1 defaults start to (Double.MAX_VALUE, Double.MAX_VALUE).
     */
    public static Vector2D upperBound$default(List list, Vector2D start, int mask, Object marker) {
        if ((mask & 1) != 0) {
            start = new Vector2D(Double.MAX_VALUE, Double.MAX_VALUE);
        }
        return upperBound(list, start);
    }

    /**
     * Works like upperBound, but an empty list gives null.
     */
    public static final Vector2D upperBoundOrNull(List<Vector2D> list, Vector2D start) {
        if (list.isEmpty()) {
            return null;
        }
        Iterator<Vector2D> it = list.iterator();
        while (it.hasNext()) {
            start = Vector2D.helper.minComponents(start, it.next());
        }
        return start;
    }

    public static Vector2D upperBoundOrNull$default(List list, Vector2D start, int mask, Object marker) {
        if ((mask & 1) != 0) {
            start = new Vector2D(Double.MAX_VALUE, Double.MAX_VALUE);
        }
        return upperBoundOrNull(list, start);
    }

    /**
     * For each edge i of list, takes the point at position along the edge (0 is its start) and
     * casts a line along segmentNormal from there against every edge j of to. Only the target
     * edge's parameter is limited to [0, 1]. The probe's parameter is not limited, so hits behind
     * the point and beyond the scaled probe end also count. The nearest hit wins, and ties keep
     * the earlier pair. The result is (i, origin, j, hit), or null when list is empty or no probe
     * hits.
     */
    public static final Quadruple<Integer, Vector2D, Integer, Vector2D> closestSegmentPair(List<Vector2D> list, List<Vector2D> to, double position) {
        Integer segmentIndex = -1;
        int last = list.size() - 1;
        Vector2D origin;
        Vector2D hit;
        Integer targetIndex;
        if (last >= 0) {
            double bestDistance = 9999999.0d;
            int i = 0;
            origin = null;
            hit = null;
            targetIndex = segmentIndex;
            while (true) {
                int next = i + 1;
                Vector2D start = list.get(i);
                Vector2D wrapped = ListExtKt.getWrapped(list, next);
                Vector2D segmentNormal = Vector2D.helper.segmentNormal(start, wrapped);
                Vector2D lerp = start.lerp(wrapped, position);
                // probe along the segment normal from the chosen point
                Vector2D probeEnd = lerp.plus(segmentNormal.scale(10.0d));
                int lastTarget = to.size() - 1;
                if (lastTarget >= 0) {
                    int j = 0;
                    while (true) {
                        int nextTarget = j + 1;
                        Vector2D targetStart = to.get(j);
                        Vector2D wrapped2 = ListExtKt.getWrapped(to, nextTarget);
                        Pair<Double, Double> lineIntersectionParams = Vector2D.helper.lineIntersectionParams(lerp, probeEnd, targetStart, wrapped2);
                        if (lineIntersectionParams != null) {
                            double doubleValue = lineIntersectionParams.getSecond().doubleValue();
                            // The second parameter in [0, 1] keeps the hit on the target edge
                            // itself; the first parameter then places the hit on the probe line.
                            if (0.0d <= doubleValue && doubleValue <= 1.0d) {
                                Vector2D lerp2 = lerp.lerp(probeEnd, lineIntersectionParams.getFirst().doubleValue());
                                double distanceTo = lerp.distanceTo(lerp2);
                                if (distanceTo < bestDistance) {
                                    segmentIndex = i;
                                    targetIndex = j;
                                    hit = lerp2;
                                    origin = lerp;
                                    bestDistance = distanceTo;
                                }
                            }
                        }
                        if (nextTarget > lastTarget) {
                            break;
                        }
                        j = nextTarget;
                    }
                }
                if (next > last) {
                    break;
                }
                i = next;
            }
        } else {
            targetIndex = segmentIndex;
            origin = null;
            hit = null;
        }
        if (origin != null && hit != null) {
            return new Quadruple<>(segmentIndex, origin, targetIndex, hit);
        }
        return null;
    }

    /**
     * Lists of two or fewer points return empty. Otherwise forEachPair feeds PointCollector, the
     * two ends of the result are then reconciled, and any result under three points is cleared, so
     * the output is either empty or holds at least three points.
     */
    public static final List<Vector2D> removeCollinear(List<Vector2D> list) {
        final List<Vector2D> arrayList = new ArrayList<>();
        if (list.size() <= 2) {
            return arrayList;
        }
        // keeps a point unless it repeats or lies on the line from the last kept point to the next one
        final class PointCollector extends Lambda implements Function2 {
            PointCollector() {
                super(2);
            }

            /**
             * p0 is the candidate point and p1 is the far end of the line it is tested against.
             * The first call always keeps p0. Later calls drop p0 when it equals the last kept
             * point or is collinear with the last kept point and p1. Example: with (0,0) kept,
             * collect((1,0),(2,0)) drops (1,0) because it lies on the line from (0,0) to (2,0).
             */
            public final void collect(Vector2D p0, Vector2D p1) {
                if (arrayList.isEmpty()) {
                    arrayList.add(p0);
                    return;
                }
                Vector2D lastPoint = CollectionsKt.lastOrNull(arrayList);
                Intrinsics.checkNotNull(lastPoint);
                if (Intrinsics.areEqual(p0, lastPoint)) {
                    return;
                }
                Vector2DMath math = Vector2D.helper;
                Vector2D lastPoint2 = CollectionsKt.lastOrNull(arrayList);
                Intrinsics.checkNotNull(lastPoint2);
                if (Vector2DMath.isCollinear$default(math, lastPoint2, p1, p0, 0.0d, 8, null)) {
                    return;
                }
                arrayList.add(p0);
            }

            @Override
            public Object invoke(Object o, Object o1) {
                // Adapts collect to Function2 so it can be passed to forEachPair; returns
                // Unit.INSTANCE as the Kotlin result.
                collect((Vector2D) o, (Vector2D) o1);
                return Unit.INSTANCE;
            }
        }
        ListExtKt.forEachPair(list, new PointCollector());
        if (arrayList.size() > 2) {
            Vector2D firstPoint = CollectionsKt.firstOrNull(arrayList);
            Intrinsics.checkNotNull(firstPoint);
            Vector2D lastPoint = CollectionsKt.lastOrNull(arrayList);
            Intrinsics.checkNotNull(lastPoint);
            // A result ending on its own first point drops that duplicate. Otherwise the first
            // point is dropped when it is collinear with the last and second points.
            if (Intrinsics.areEqual(firstPoint, lastPoint)) {
                CollectionsKt.removeLast(arrayList);
            } else {
                Vector2DMath vector2DMath = Vector2D.helper;
                Vector2D lastPoint2 = CollectionsKt.lastOrNull(arrayList);
                Intrinsics.checkNotNull(lastPoint2);
                Vector2D firstPoint2 = CollectionsKt.firstOrNull(arrayList);
                Intrinsics.checkNotNull(firstPoint2);
                if (Vector2DMath.isCollinear$default(vector2DMath, lastPoint2, firstPoint2, arrayList.get(1), 0.0d, 8, null)) {
                    arrayList.remove(0);
                }
            }
        }
        // The removals above can leave only two points; those are cleared rather than returned as
        // a degenerate polygon.
        if (arrayList.size() < 3) {
            arrayList.clear();
        }
        return arrayList;
    }

    /**
     * Splits the polygon into ratios.size() pieces stacked along x, or along y when useY is true,
     * starting from the lowest coordinate. Each piece's target area is its ratio times the
     * polygon's area, so area 8 with ratios [0.25, 0.75] gives targets 2 and 6. A single ratio
     * returns the whole polygon in a one-element list. Each cut is carried over: a piece starts
     * from the first and last points of the piece before it.
     */
    public static final List<List<Vector2D>> splitByRatios(List<Vector2D> list, List<Double> ratios, boolean useY) {
        if (ratios.size() == 1) {
            return CollectionsKt.listOf(list);
        }
        double area = Vector2D.helper.polygonArea(list);
        ArrayList<Double> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ratios, 10));
        Iterator<Double> it = ratios.iterator();
        while (it.hasNext()) {
            // Each target is that piece's own area, not a running total, because splitStep
            // restarts accumulated at 0.0 for every piece.
            arrayList.add(Double.valueOf(it.next().doubleValue() * area));
        }
        Iterator<Vector2D> it2 = list.iterator();
        Vector2D maxPoint;
        if (!it2.hasNext()) {
            maxPoint = null;
        } else {
            maxPoint = it2.next();
            if (it2.hasNext()) {
                double component = maxPoint.getComponent(useY ? 1 : 0);
                do {
                    Vector2D candidate = it2.next();
                    double component2 = candidate.getComponent(useY ? 1 : 0);
                    if (Double.compare(component, component2) < 0) {
                        maxPoint = candidate;
                        component = component2;
                    }
                } while (it2.hasNext());
            }
        }
        // splitStep ends a piece once both sides reach this largest coordinate on the split axis;
        // an empty list gives 0.0.
        double maxComponent = maxPoint == null ? 0.0d : maxPoint.getComponent(useY ? 1 : 0);
        Iterator<Vector2D> it3 = list.iterator();
        int minIndex = 0;
        int index = 0;
        while (it3.hasNext()) {
            Vector2D point = it3.next();
            int following = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // The strict > keeps the earliest index among equal minima.
            if (list.get(minIndex).getComponent(useY ? 1 : 0) > point.getComponent(useY ? 1 : 0)) {
                minIndex = index;
            }
            index = following;
        }
        int nextIndex = ListExtKt.nextIndex(list, minIndex);
        int previousIndex = ListExtKt.previousIndex(list, minIndex);
        // Picks the lowest edge. If the previous vertex is level with the minimum, the edge runs
        // previous→min; otherwise, if the next vertex is level, it runs min→next; otherwise back
        // and front are both the single lowest vertex. From here back walks toward lower indexes
        // and front toward higher ones.
        if (ToleranceKt.approxEqual$default(list.get(minIndex).getComponent(useY ? 1 : 0), list.get(previousIndex).getComponent(useY ? 1 : 0), 0.0d, 4, null)) {
            nextIndex = minIndex;
            minIndex = previousIndex;
        } else if (!ToleranceKt.approxEqual$default(list.get(minIndex).getComponent(useY ? 1 : 0), list.get(nextIndex).getComponent(useY ? 1 : 0), 0.0d, 4, null)) {
            nextIndex = minIndex;
        }
        Vector2D back = list.get(minIndex);
        Vector2D front = list.get(nextIndex);
        // frontIndex and backIndex are the vertices each side steps to next.
        int frontIndex = ListExtKt.nextIndex(list, nextIndex);
        int backIndex = ListExtKt.previousIndex(list, minIndex);
        ArrayList<List<Vector2D>> arrayList2 = new ArrayList<>();
        int size = ratios.size();
        if (size > 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                ArrayList<Vector2D> arrayList3 = new ArrayList<>();
                // splitStep fills arrayList3 with the back-side points in reverse, then the
                // front-side points. Its first and last elements are therefore the two ends of the
                // cut, and they become the next piece's back and front.
                Pair<Integer, Integer> splitStep = splitStep(list, useY ? 1 : 0, arrayList, maxComponent, back, front, frontIndex, backIndex, 0.0d, i, arrayList3);
                Vector2D firstPoint = CollectionsKt.firstOrNull(arrayList3);
                Intrinsics.checkNotNull(firstPoint);
                back = firstPoint;
                Vector2D lastPoint = CollectionsKt.lastOrNull(arrayList3);
                Intrinsics.checkNotNull(lastPoint);
                front = lastPoint;
                frontIndex = splitStep.getFirst().intValue();
                backIndex = splitStep.getSecond().intValue();
                arrayList2.add(arrayList3);
                if (next >= size) {
                    break;
                }
                i = next;
            }
        }
        ArrayList<List<Vector2D>> arrayList4 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        Iterator<List<Vector2D>> it4 = arrayList2.iterator();
        while (it4.hasNext()) {
            // Each piece goes through removeCollinear, so a piece with fewer than three surviving
            // points comes back empty.
            arrayList4.add(removeCollinear(it4.next()));
        }
        return arrayList4;
    }

    // advances both sides of the polygon until the cut-off part reaches the target area
    private static final Pair<Integer, Integer> splitStep(List<Vector2D> list, int axis, List<Double> targets, double maxComponent, Vector2D back, Vector2D front, int frontIndex, int backIndex, double accumulated, int index, List<Vector2D> out) {
        // Each call advances back toward list[backIndex] and front toward list[frontIndex];
        // nextIndex and previousIndex are where the following step would go.
        Vector2D frontNext = list.get(frontIndex);
        Vector2D backNext = list.get(backIndex);
        int nextIndex = ListExtKt.nextIndex(list, frontIndex);
        int previousIndex = ListExtKt.previousIndex(list, backIndex);
        boolean level = ToleranceKt.approxEqual$default(frontNext.getComponent(axis), backNext.getComponent(axis), 0.0d, 4, null);
        List<Vector2D> quad;
        // When the two new vertices are level on the axis, the strip back, front, frontNext,
        // backNext already has a flat top and is used as it is.
        if (level) {
            quad = CollectionsKt.listOf(new Vector2D[]{back, front, frontNext, backNext});
        } else {
            // offset has length 10 on the other axis only, so a point plus offset lies on a line
            // level with the lower vertex, and the higher side is cut at that level. Example with
            // axis y: backNext (0,3) and frontNext (4,5) cut the front edge at y = 3.
            Vector2D offset = new Vector2D(0.0d, 0.0d, 3, null);
            int other = (axis + 1) % 2;
            offset.setComponent(other, offset.getComponent(other) + 10.0d);
            if (frontNext.getComponent(axis) > backNext.getComponent(axis)) {
                Pair<Double, Double> lineIntersectionParams = Vector2D.helper.lineIntersectionParams(front, frontNext, backNext, backNext.plus(offset));
                Intrinsics.checkNotNull(lineIntersectionParams);
                frontNext = front.lerp(frontNext, lineIntersectionParams.getFirst().doubleValue());
                quad = CollectionsKt.listOf(new Vector2D[]{back, front, frontNext, backNext});
                // The front side steps to frontIndex again next time, because the cut point lies
                // short of that vertex.
                nextIndex = frontIndex;
            } else {
                Pair<Double, Double> lineIntersectionParams2 = Vector2D.helper.lineIntersectionParams(back, backNext, frontNext, frontNext.plus(offset));
                Intrinsics.checkNotNull(lineIntersectionParams2);
                backNext = back.lerp(backNext, lineIntersectionParams2.getFirst().doubleValue());
                quad = CollectionsKt.listOf(new Vector2D[]{back, front, frontNext, backNext});
                previousIndex = backIndex;
            }
        }
        Vector2DMath math = Vector2D.helper;
        // The area so far is this strip plus accumulated from the earlier steps of the same piece.
        double polygonArea = math.polygonArea(quad) + accumulated;
        boolean continueStep;
        // Three outcomes. Near the target, the piece stops. Below it, the step continues upward.
        // Above it, computeFillet uses the remaining area target - accumulated to place the top
        // edge inside this strip, and the piece stops.
        if (!ToleranceKt.approxEqual$default(polygonArea, targets.get(index), 0.0d, 4, null)) {
            if (!(polygonArea > targets.get(index).doubleValue())) {
                continueStep = true;
            } else {
                Triple<Vector2D, Vector2D, Double> fillet = math.computeFillet(targets.get(index).doubleValue() - accumulated, back, front, quad.get(2), quad.get(3));
                frontNext = fillet.getFirst();
                backNext = fillet.getSecond();
                continueStep = false;
            }
        } else {
            continueStep = false;
        }
        // accumulated is exactly 0.0 on the call from splitByRatios, so the piece's bottom edge is
        // written then; front is left out when it coincides with back.
        if (accumulated == 0.0d) {
            out.add(back);
            if (!Vector2D.equalsWithin$default(back, front, 0.0d, 2, null)) {
                out.add(front);
            }
        }
        // backNext goes to the front of out and frontNext to the end, so out stays a ring: the
        // back side in reverse order, then the front side.
        out.add(0, backNext);
        if (!Vector2D.equalsWithin$default(backNext, frontNext, 0.0d, 2, null)) {
            out.add(frontNext);
        }
        // Recursion continues only while below target and while at least one side has not reached
        // maxComponent. When both sides reach it, the piece ends even if it is short of its
        // target. The recursion depth grows with the number of vertices passed.
        if (continueStep && (ToleranceKt.notApproxEqual$default(frontNext.getComponent(axis), maxComponent, 0.0d, 4, null) || ToleranceKt.notApproxEqual$default(backNext.getComponent(axis), maxComponent, 0.0d, 4, null))) {
            return splitStep(list, axis, targets, maxComponent, backNext, frontNext, nextIndex, previousIndex, polygonArea, index, out);
        }
        // Returns this step's frontIndex and backIndex, not the advanced ones, so the next piece
        // steps again toward the vertices this cut stopped at or short of.
        return new Pair<>(Integer.valueOf(frontIndex), Integer.valueOf(backIndex));
    }

    /**
     * Follows the same layout as splitByRatios, but each entry of byValues is a coordinate on the
     * split axis for a piece's top rather than an area share. A single value returns the polygon
     * whole.
     */
    public static final List<List<Vector2D>> splitByValues(List<Vector2D> list, List<Double> byValues, boolean useY) {
        if (byValues.size() == 1) {
            return CollectionsKt.listOf(list);
        }
        Iterator<Vector2D> it = list.iterator();
        Vector2D maxPoint;
        if (!it.hasNext()) {
            maxPoint = null;
        } else {
            maxPoint = it.next();
            if (it.hasNext()) {
                double component = maxPoint.getComponent(useY ? 1 : 0);
                do {
                    Vector2D candidate = it.next();
                    double component2 = candidate.getComponent(useY ? 1 : 0);
                    if (Double.compare(component, component2) < 0) {
                        maxPoint = candidate;
                        component = component2;
                    }
                } while (it.hasNext());
            }
        }
        double maxComponent = maxPoint == null ? 0.0d : maxPoint.getComponent(useY ? 1 : 0);
        Iterator<Vector2D> it2 = list.iterator();
        int minIndex = 0;
        int index = 0;
        while (it2.hasNext()) {
            Vector2D point = it2.next();
            int following = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            if (list.get(minIndex).getComponent(useY ? 1 : 0) > point.getComponent(useY ? 1 : 0)) {
                minIndex = index;
            }
            index = following;
        }
        int nextIndex = ListExtKt.nextIndex(list, minIndex);
        int previousIndex = ListExtKt.previousIndex(list, minIndex);
        if (ToleranceKt.approxEqual$default(list.get(minIndex).getComponent(useY ? 1 : 0), list.get(previousIndex).getComponent(useY ? 1 : 0), 0.0d, 4, null)) {
            nextIndex = minIndex;
            minIndex = previousIndex;
        } else if (!ToleranceKt.approxEqual$default(list.get(minIndex).getComponent(useY ? 1 : 0), list.get(nextIndex).getComponent(useY ? 1 : 0), 0.0d, 4, null)) {
            nextIndex = minIndex;
        }
        Vector2D back = list.get(minIndex);
        Vector2D front = list.get(nextIndex);
        int frontIndex = ListExtKt.nextIndex(list, nextIndex);
        int backIndex = ListExtKt.previousIndex(list, minIndex);
        ArrayList<List<Vector2D>> arrayList = new ArrayList<>();
        int size = byValues.size();
        if (size > 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                ArrayList<Vector2D> arrayList2 = new ArrayList<>();
                // first = true makes splitValueStep write the piece's bottom edge on this call
                // only.
                Pair<Integer, Integer> splitValueStep = splitValueStep(list, useY ? 1 : 0, byValues, maxComponent, back, front, frontIndex, backIndex, true, i, arrayList2);
                Vector2D firstPoint = CollectionsKt.firstOrNull(arrayList2);
                Intrinsics.checkNotNull(firstPoint);
                back = firstPoint;
                Vector2D lastPoint = CollectionsKt.lastOrNull(arrayList2);
                Intrinsics.checkNotNull(lastPoint);
                front = lastPoint;
                frontIndex = splitValueStep.getFirst().intValue();
                backIndex = splitValueStep.getSecond().intValue();
                arrayList.add(arrayList2);
                if (next >= size) {
                    break;
                }
                i = next;
            }
        }
        ArrayList<List<Vector2D>> arrayList3 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator<List<Vector2D>> it3 = arrayList.iterator();
        while (it3.hasNext()) {
            arrayList3.add(removeCollinear(it3.next()));
        }
        return arrayList3;
    }

    // advances both sides of the polygon until the reached coordinate hits the target value
    private static final Pair<Integer, Integer> splitValueStep(List<Vector2D> list, int axis, List<Double> values, double maxComponent, Vector2D back, Vector2D front, int frontIndex, int backIndex, boolean first, int index, List<Vector2D> out) {
        Vector2D frontNext = list.get(frontIndex);
        Vector2D backNext = list.get(backIndex);
        int nextIndex = ListExtKt.nextIndex(list, frontIndex);
        int previousIndex = ListExtKt.previousIndex(list, backIndex);
        double reached;
        // Level vertices set reached directly. Otherwise the higher side is cut to the lower one's
        // level, as in splitStep, and reached is that level.
        if (ToleranceKt.approxEqual$default(frontNext.getComponent(axis), backNext.getComponent(axis), 0.0d, 4, null)) {
            reached = frontNext.getComponent(axis);
        } else {
            Vector2D offset = new Vector2D(0.0d, 0.0d, 3, null);
            int other = (axis + 1) % 2;
            offset.setComponent(other, offset.getComponent(other) + 10.0d);
            if (frontNext.getComponent(axis) > backNext.getComponent(axis)) {
                Pair<Double, Double> lineIntersectionParams = Vector2D.helper.lineIntersectionParams(front, frontNext, backNext, backNext.plus(offset));
                Intrinsics.checkNotNull(lineIntersectionParams);
                frontNext = front.lerp(frontNext, lineIntersectionParams.getFirst().doubleValue());
                reached = frontNext.getComponent(axis);
                nextIndex = frontIndex;
            } else {
                Pair<Double, Double> lineIntersectionParams2 = Vector2D.helper.lineIntersectionParams(back, backNext, frontNext, frontNext.plus(offset));
                Intrinsics.checkNotNull(lineIntersectionParams2);
                backNext = back.lerp(backNext, lineIntersectionParams2.getFirst().doubleValue());
                reached = backNext.getComponent(axis);
                previousIndex = backIndex;
            }
        }
        boolean continueStep;
        // If reached is near the value, the piece stops; if below, the step continues upward; if
        // above, filletPoints places the top edge inside this strip and the piece stops.
        if (!ToleranceKt.approxEqual$default(reached, values.get(index), 0.0d, 4, null)) {
            if (!(reached > values.get(index).doubleValue())) {
                continueStep = true;
            } else {
                // reached is compared with the value as an absolute coordinate, while the distance
                // passed to filletPoints is the value minus back's component on the split axis.
                Pair<Vector2D, Vector2D> filletPoints = Vector2D.helper.filletPoints(values.get(index).doubleValue() - back.getComponent(axis), back, front, frontNext, backNext);
                frontNext = filletPoints.getFirst();
                backNext = filletPoints.getSecond();
                continueStep = false;
            }
        } else {
            continueStep = false;
        }
        // first is true only on the call from splitByValues; recursive calls pass false.
        if (first) {
            out.add(back);
            if (!Vector2D.equalsWithin$default(back, front, 0.0d, 2, null)) {
                out.add(front);
            }
        }
        out.add(0, backNext);
        if (!Vector2D.equalsWithin$default(backNext, frontNext, 0.0d, 2, null)) {
            out.add(frontNext);
        }
        // Uses the same stopping rule as splitStep: recurse while below the value and while the
        // two sides have not both reached maxComponent.
        if (continueStep && (ToleranceKt.notApproxEqual$default(frontNext.getComponent(axis), maxComponent, 0.0d, 4, null) || ToleranceKt.notApproxEqual$default(backNext.getComponent(axis), maxComponent, 0.0d, 4, null))) {
            return splitValueStep(list, axis, values, maxComponent, backNext, frontNext, nextIndex, previousIndex, false, index, out);
        }
        return new Pair<>(Integer.valueOf(frontIndex), Integer.valueOf(backIndex));
    }

    /**
     * Multiplies both components by factor into a new vector; r itself is left unchanged.
     */
    public static final Vector2D scale(double factor, Vector2D r) {
        return new Vector2D(r.getX() * factor, factor * r.getY());
    }

    /**
     * Delegates to PolylineKt2.times with the same arguments.
     */
    public static final Vector3D scale(double factor, Vector3D r) {
        return PolylineKt2.times(factor, r);
    }
}
