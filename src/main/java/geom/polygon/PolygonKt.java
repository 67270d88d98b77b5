/*
 * Tests and measures polygons given as ordered 3D point lists. Each function treats the points as
 * a closed loop, so the last point links back to the first. A normal, orientation, convexity or
 * degeneracy is read from cross products, dot products or a signed area of consecutive edges.
 * Small thresholds treat near-zero lengths as zero.
 */
package geom.polygon;

import app.geometry.Vector3D;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PolygonKt {
    private static final double EPSILON = 1.0E-6;

    public static final Vector3D largestTurnVector(List<Vector3D> points) {
        // No points or a single point gives +z. Two points give direction × up × direction, which
        // lies in the plane of the segment and +z and is square to the segment; for direction
        // (1,0,0) it is (0,0,1). This result is not scaled to unit length, and it is the zero
        // vector when the segment runs along z.
        int size = points.size();
        Vector3D up = new Vector3D(0.0, 0.0, 1.0);
        if (size != 0 && size != 1) {
            if (size != 2) {
                Vector3D previous = points.get(size - 1);
                Vector3D last = CollectionsKt.lastOrNull(points);
                Intrinsics.checkNotNull(last);
                Vector3D edge = previous.minus(points.get(size - 2));
                // Starting from the edge into the last point, each step crosses the previous edge
                // with the edge into the next point. Only a strictly larger cross replaces the
                // best, so ties keep the first. For (0,0,0),(1,0,0),(0,1,0) the first cross is
                // (0,0,1) with squared length 1. If every edge pair is collinear, +z is returned.
                double best = 0.0;
                Vector3D normal = null;
                for (Vector3D point : points) {
                    Vector3D nextEdge = point.minus(previous);
                    Vector3D cross = edge.cross(nextEdge);
                    double lengthSquared = cross.lengthSquared();
                    if (lengthSquared > best) {
                        normal = cross.div(Math.sqrt(lengthSquared));
                        best = lengthSquared;
                    }
                    edge = nextEdge;
                    previous = point;
                }
                return normal == null ? new Vector3D(0.0, 0.0, 1.0) : normal;
            }
            Vector3D direction = points.get(1).minus(points.get(0));
            return direction.cross(up).cross(direction);
        }
        return up;
    }

    public static final boolean isCounterClockwise(List<Vector3D> points) {
        Iterator<Vector3D> iterator = points.iterator();
        boolean hasNext;
        boolean result;
        // scans for a point off the z = 0 plane; the outcome is not used
        do {
            hasNext = iterator.hasNext();
            result = false;
        } while (hasNext && iterator.next().getZ() == 0.0);
        // a closed outline repeats its first point at the end
        if (!points.isEmpty() && Intrinsics.areEqual(CollectionsKt.first(points), CollectionsKt.last(points))) {
            points = CollectionsKt.dropLast(points, 1);
        }
        Vector3D previous = CollectionsKt.lastOrNull(points);
        // Only x and y are read, and fewer than three points left after dropping the closing
        // repeat return false.
        if (points.size() > 2 && previous != null) {
            double area = 0.0;
            for (Vector3D point : points) {
                double x = point.getX();
                Intrinsics.checkNotNull(previous);
                // This sums the trapezoids under each edge, and a negative total is reported as
                // counter-clockwise. For (0,0),(0,1),(1,1),(1,0) the only non-zero term is
                // (1-0)*(1+1) = 2, so the result is false.
                area += (x - previous.getX()) * (point.getY() + previous.getY());
                previous = point;
            }
            if (area < 0.0) {
                result = true;
            }
        }
        return result;
    }

    public static final boolean isConvex(List<Vector3D> points) {
        isDegenerate(points);
        int size = points.size();
        Vector3D last = CollectionsKt.lastOrNull(points);
        // Fewer than three points are not convex and exactly three always are; larger polygons
        // need every corner's turn to agree with the first one counted.
        if (size > 3 && last != null) {
            Vector3D edge = points.get(0).minus(last);
            Vector3D reference = null;
            if (size > 0) {
                int i = 0;
                while (true) {
                    int next = i + 1;
                    Vector3D point = points.get(i);
                    Vector3D nextEdge = points.get(next % size).minus(point);
                    Vector3D cross = edge.cross(nextEdge);
                    double length = cross.length();
                    // Corners whose cross product is 1e-6 or shorter, such as collinear or
                    // repeated points, are skipped. For the square (0,0),(1,0),(1,1),(0,1) every
                    // corner gives (0,0,1), so the square is convex. A notched outline has some
                    // corner giving (0,0,-1), whose dot of -1 returns false.
                    if (length > EPSILON) {
                        cross = cross.div(length);
                        if (reference == null) {
                            reference = cross;
                        } else if (cross.dot(reference) < 0.0d) {
                            return false;
                        }
                    }
                    if (next >= size) {
                        break;
                    }
                    edge = nextEdge;
                    i = next;
                }
            }
            return true;
        } else if (size > 2) {
            return true;
        } else {
            return false;
        }
    }

    public static final boolean isDegenerate(List<Vector3D> points) {
        int size = points.size();
        Vector3D last = CollectionsKt.lastOrNull(points);
        // Fewer than two points are never degenerate. The closing edge counts too, so an outline
        // that repeats its first point at the end is reported degenerate because of its
        // zero-length closing edge.
        if (size > 1 && last != null) {
            Vector3D edge = points.get(0).minus(last);
            double length = edge.length();
            if (length <= 1.0E-10d) {
                return true;
            }
            Vector3D direction = edge.div(length);
            if (size > 0) {
                int i = 0;
                while (true) {
                    int next = i + 1;
                    Vector3D point = points.get(i);
                    Vector3D nextEdge = points.get(next % size).minus(point);
                    double nextLength = nextEdge.length();
                    if (nextLength <= 1.0E-10d) {
                        return true;
                    }
                    // For (0,0,0),(2,0,0),(1,0,0) the closing edge points along -x and the first
                    // edge along +x, so their dot is -1.
                    Vector3D nextDirection = nextEdge.div(nextLength);
                    // consecutive edges pointing in opposite directions
                    if (Math.abs(direction.dot(nextDirection) + 1) <= 1.0E-10d) {
                        return true;
                    }
                    if (next >= size) {
                        break;
                    }
                    i = next;
                    direction = nextDirection;
                }
            }
        }
        return false;
    }
}
