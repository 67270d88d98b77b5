package app.geometry;

import app.graph.types.Plane;
import java.util.List;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mutable 2D value type, the plane counterpart of Vector3D: setX, setY and normalizeInPlace change
 * it in place. The line and polygon helpers sit on the shared Vector2DMath instance (helper, also
 * reached as Companion).
 */
public final class Vector2D {

    public static final Vector2DMath helper = new Vector2DMath(null);

    public static final Vector2DMath Companion = helper;

    private double x;

    private double y;

    public Vector2D(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Mask bits 1 and 2 replace x and y with 0.
     */
    public Vector2D(double x, double y, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0d : x, (mask & 2) != 0 ? 0.0d : y);
    }

    public Vector2D() {
        this(0.0d, 0.0d);
    }

    public static final class Vector2DMath {

        private Vector2DMath() {
        }

        public Vector2DMath(DefaultConstructorMarker marker) {
            this();
        }

        /** Bit 8 of mask marks epsilon as omitted. */
        public static Double projectionParameter$default(Vector2DMath self, Vector2D p0, Vector2D p1, Vector2D p, double epsilon, int mask, Object marker) {
            if ((mask & 8) != 0) {
                epsilon = ToleranceKt.getDefaultEpsilon();
            }
            return self.projectionParameter(p0, p1, p, epsilon);
        }

        /** Bit 8 of mask marks epsilon as omitted. */
        public static boolean isBetween$default(Vector2DMath self, Vector2D from, Vector2D to, Vector2D p, double epsilon, int mask, Object marker) {
            if ((mask & 8) != 0) {
                epsilon = ToleranceKt.getDefaultEpsilon();
            }
            return self.isBetween(from, to, p, epsilon);
        }

        /**
         * Position of p along p0p1 (0 at p0, 1 at p1), or null when p lies farther than epsilon
         * from the line through them or the segment has no length.
         */
        public final Double projectionParameter(Vector2D p0, Vector2D p1, Vector2D p, double epsilon) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            Intrinsics.checkNotNullParameter(p1, "p1");
            Intrinsics.checkNotNullParameter(p, "p");
            Vector2D v = p1.minus(p0);
            double lengthSquared = v.dot(v);
            if (ToleranceKt.isNearZero(lengthSquared, epsilon * epsilon)) {
                return null;
            }
            if (Math.abs(signedDistanceToLine(p0, p1, p)) >= epsilon) {
                return null;
            }
            return p.minus(p0).dot(v) / lengthSquared;
        }

        public static boolean isCollinear$default(Vector2DMath self, Vector2D a, Vector2D b, Vector2D p, double epsilon, int mask, Object marker) {
            if ((mask & 8) != 0) {
                epsilon = ToleranceKt.getDefaultEpsilon();
            }
            return self.isCollinear(a, b, p, epsilon);
        }

        /** True when p lies within epsilon of the line through a and b. */
        public final boolean isCollinear(Vector2D a, Vector2D b, Vector2D p, double epsilon) {
            if (a.equalsWithin(b, epsilon)) {
                return a.equalsWithin(p, epsilon);
            }
            return Math.abs(signedDistanceToLine(a, b, p)) < epsilon;
        }

        /** Side of the line ps..pe that p lies on: 1 left, -1 right, 0 within tolerance of it. */
        public final int orientation(Vector2D ps, Vector2D pe, Vector2D p, double tolerance) {
            double distance = signedDistanceToLine(ps, pe, p);
            return distance > tolerance ? 1 : distance < -tolerance ? -1 : 0;
        }

        /** True when p lies on the closed segment from..to, within epsilon. */
        public final boolean isBetween(Vector2D from, Vector2D to, Vector2D p, double epsilon) {
            Double t = projectionParameter(from, to, p, epsilon);
            if (t == null) {
                return from.equalsWithin(p, epsilon);
            }
            double tolerance = epsilon / from.distanceTo(to);
            return t >= -tolerance && t <= 1.0d + tolerance;
        }

        /**
         * Signed distance of a from the line p0p1: positive on the left of the direction p0 to
         * p1. Example: p0=(0,0), p1=(1,0), a=(0,2) give 2.
         */
        public final double signedDistanceToLine(Vector2D p0, Vector2D p1, Vector2D a) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            Intrinsics.checkNotNullParameter(p1, "p1");
            Intrinsics.checkNotNullParameter(a, "a");
            Vector2D v = p1.minus(p0);
            return v.cross(a.minus(p0)) / v.length();
        }

        public final double distanceToLine(Vector2D p0, Vector2D p1, Vector2D a) {
            return Math.abs(signedDistanceToLine(p0, p1, a));
        }

        /** True when the foot of the perpendicular from p falls on the closed segment p0p1. */
        public final boolean isProjectionOnSegment(Vector2D p0, Vector2D p1, Vector2D p) {
            Vector2D line = p1.minus(p0);
            double param = line.dot(p.minus(p0));
            return param >= 0.0d && param <= line.dot(line);
        }

        /**
         * Intersects the infinite lines p0p1 and p2p3 and returns the positions (s, t) of the
         * crossing along each, or null when they are parallel. Example: p0=(0,0), p1=(2,0),
         * p2=(1,-1), p3=(1,1) give (0.5, 0.5).
         */
        public final Pair<Double, Double> lineIntersectionParams(Vector2D p0, Vector2D p1, Vector2D p2, Vector2D p3) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            Intrinsics.checkNotNullParameter(p1, "p1");
            Intrinsics.checkNotNullParameter(p2, "p2");
            Intrinsics.checkNotNullParameter(p3, "p3");
            Vector2D r = p1.minus(p0);
            Vector2D q = p3.minus(p2);
            double d = r.cross(q);
            if (ToleranceKt.isNearZero$default(d, 0.0d, 2, null)) {
                return null;
            }
            Vector2D w = p2.minus(p0);
            return new Pair<>(w.cross(q) / d, w.cross(r) / d);
        }

        /** Shoelace area of a closed polygon, whatever its winding. */
        public final double polygonArea(List<Vector2D> points) {
            Intrinsics.checkNotNullParameter(points, "points");
            double sum = 0.0d;
            int n = points.size();
            for (int i = 0; i < n; i++) {
                sum += points.get(i).cross(points.get((i + 1) % n));
            }
            return Math.abs(sum) / 2.0d;
        }

        /** Shoelace area with its sign: positive for a counter-clockwise outline. */
        public final double signedPolygonArea(List<Vector2D> points) {
            Intrinsics.checkNotNullParameter(points, "points");
            double sum = 0.0d;
            int n = points.size();
            for (int i = 0; i < n; i++) {
                sum += points.get(i).cross(points.get((i + 1) % n));
            }
            return sum / 2.0d;
        }

        public final double area(List<Vector2D> points) {
            return polygonArea(points);
        }

        /** Angle in [0, pi] between the directions a0a1 and b0b1. */
        public final double angleBetween(Vector2D a0, Vector2D a1, Vector2D b0, Vector2D b1) {
            return a1.minus(a0).angleTo(b1.minus(b0));
        }

        /** Angle in (-pi, pi] from the direction a0a1 to b0b1, counter-clockwise positive. */
        public final double signedAngleBetween(Vector2D a0, Vector2D a1, Vector2D b0, Vector2D b1) {
            Vector2D u = a1.minus(a0);
            Vector2D v = b1.minus(b0);
            return Math.atan2(u.cross(v), u.dot(v));
        }

        /** Unit vector from a towards b. */
        public final Vector2D direction(Vector2D a, Vector2D b) {
            Vector2D d = b.minus(a);
            d.normalizeInPlace();
            return d;
        }

        /** Unit normal of the segment ab, on its left (the direction turned counter-clockwise). */
        public final Vector2D segmentNormal(Vector2D a, Vector2D b) {
            Vector2D d = direction(a, b);
            return new Vector2D(-d.y, d.x);
        }

        public final Vector2D normal(Vector2D a, Vector2D b) {
            return segmentNormal(a, b);
        }

        /** The segment start..end moved by distance along its left normal. */
        public final Pair<Vector2D, Vector2D> offsetLine(Vector2D start, Vector2D end, double distance) {
            Vector2D shift = segmentNormal(start, end).scale(distance);
            return new Pair<>(start.plus(shift), end.plus(shift));
        }

        public final Vector2D minComponents(Vector2D a, Vector2D b) {
            return new Vector2D(Math.min(a.x, b.x), Math.min(a.y, b.y));
        }

        public final Vector2D maxComponents(Vector2D a, Vector2D b) {
            return new Vector2D(Math.max(a.x, b.x), Math.max(a.y, b.y));
        }

        /**
         * Cuts the edges b..bNext and a..aNext with the line parallel to ab at distance d, on the
         * side of bNext. Returns the point on b..bNext first, the one on a..aNext second; an edge
         * parallel to ab keeps its far end.
         */
        public final Pair<Vector2D, Vector2D> filletPoints(double d, Vector2D a, Vector2D b, Vector2D bNext, Vector2D aNext) {
            Vector2D n = segmentNormal(a, b);
            if (n.dot(bNext.minus(b)) < 0.0d) {
                n = n.times(-1.0d);
            }
            Vector2D shift = n.scale(d);
            Vector2D la = a.plus(shift);
            Vector2D lb = b.plus(shift);
            Pair<Double, Double> onB = lineIntersectionParams(b, bNext, la, lb);
            Pair<Double, Double> onA = lineIntersectionParams(a, aNext, la, lb);
            return new Pair<>(onB == null ? bNext : b.lerp(bNext, onB.getFirst()), onA == null ? aNext : a.lerp(aNext, onA.getFirst()));
        }

        /**
         * The edge s1..s2 cut off at distance d towards its neighbours: the point on s1..prev
         * first, the one on s2..next second.
         */
        public final Pair<Vector2D, Vector2D> computeFilletEnds(Vector2D s1, Vector2D s2, Vector2D prev, Vector2D next, double d) {
            Pair<Vector2D, Vector2D> cut = filletPoints(d, s1, s2, next, prev);
            return new Pair<>(cut.getSecond(), cut.getFirst());
        }

        /**
         * The segment p0..p1 moved by height to its left, its ends sliding along the sides that
         * leave p0 at startAngle and p1 at endAngle (measured from the segment; a right angle
         * keeps the ends square). Null when a side runs along the segment.
         */
        public final Pair<Vector2D, Vector2D> fillet(Vector2D p0, Vector2D p1, double startAngle, double endAngle, double height) {
            double s0 = Math.sin(startAngle);
            double s1 = Math.sin(endAngle);
            if (ToleranceKt.isNearZero(s0) || ToleranceKt.isNearZero(s1)) {
                return null;
            }
            Vector2D dir = direction(p0, p1);
            Vector2D side0 = new Vector2D(dir.x * Math.cos(startAngle) - dir.y * s0, dir.x * s0 + dir.y * Math.cos(startAngle));
            Vector2D back = dir.times(-1.0d);
            Vector2D side1 = new Vector2D(back.x * Math.cos(-endAngle) - back.y * Math.sin(-endAngle), back.x * Math.sin(-endAngle) + back.y * Math.cos(-endAngle));
            return new Pair<>(p0.plus(side0.scale(height / s0)), p1.plus(side1.scale(height / s1)));
        }

        public final List<Vector2D> offsetPoints(List<Vector2D> points, List<Double> offsets) {
            return smoothPoints(points, offsets);
        }

        /**
         * The closed outline moved inwards edge by edge: edge i (from point i to i + 1) by
         * offsets[i], each corner where its two moved edges meet. A corner between parallel edges
         * is moved along their normal.
         */
        public final List<Vector2D> smoothPoints(List<Vector2D> points, List<Double> offsets) {
            Intrinsics.checkNotNullParameter(points, "points");
            Intrinsics.checkNotNullParameter(offsets, "offsets");
            int n = points.size();
            double winding = 0.0d;
            for (int i = 0; i < n; i++) {
                winding += points.get(i).cross(points.get((i + 1) % n));
            }
            // The left normal points inwards on a counter-clockwise outline.
            double side = winding >= 0.0d ? 1.0d : -1.0d;
            List<Vector2D> result = new java.util.ArrayList<>(n);
            for (int i = 0; i < n; i++) {
                int prev = (i - 1 + n) % n;
                Vector2D a = points.get(prev);
                Vector2D b = points.get(i);
                Vector2D c = points.get((i + 1) % n);
                // An edge of zero length (two points at one place, as an outline of zero height
                // has) has no direction, and moves nothing inwards.
                Vector2D inPrev = a.distanceTo(b) == 0.0d ? new Vector2D(0.0d, 0.0d) : segmentNormal(a, b).scale(side * offsets.get(prev));
                Vector2D inNext = b.distanceTo(c) == 0.0d ? new Vector2D(0.0d, 0.0d) : segmentNormal(b, c).scale(side * offsets.get(i));
                Pair<Double, Double> hit = lineIntersectionParams(a.plus(inPrev), b.plus(inPrev), b.plus(inNext), c.plus(inNext));
                result.add(hit == null ? b.plus(inNext) : a.plus(inPrev).lerp(b.plus(inPrev), hit.getFirst()));
            }
            return result;
        }

        /**
         * Width along x that a strip between the sides p0p1 and p2p3 needs to hold the area d,
         * taking the strip as a trapezoid whose parallel sides are their heights.
         */
        public final double solveXIntercept(double d, Vector2D p0, Vector2D p1, Vector2D p2, Vector2D p3) {
            return 2.0d * d / (Math.abs(p0.y - p1.y) + Math.abs(p2.y - p3.y));
        }

        /** As solveXIntercept, for a strip that grows along y. */
        public final double solveYIntercept(double d, Vector2D p0, Vector2D p1, Vector2D p2, Vector2D p3) {
            return 2.0d * d / (Math.abs(p0.x - p1.x) + Math.abs(p2.x - p3.x));
        }

        /**
         * Cuts the quad a, b, bNext, aNext with a line parallel to ab so that the part next to ab
         * has the given area. Returns the cut point on b..bNext, the one on a..aNext and the
         * distance of the cut from ab.
         */
        public final Triple<Vector2D, Vector2D, Double> computeFillet(double area, Vector2D a, Vector2D b, Vector2D bNext, Vector2D aNext) {
            double low = 0.0d;
            double high = Math.max(distanceToLine(a, b, bNext), distanceToLine(a, b, aNext));
            for (int i = 0; i < 60; i++) {
                double mid = (low + high) / 2.0d;
                Pair<Vector2D, Vector2D> cut = filletPoints(mid, a, b, bNext, aNext);
                if (polygonArea(CollectionsKt.listOf(a, b, cut.getFirst(), cut.getSecond())) < area) {
                    low = mid;
                } else {
                    high = mid;
                }
            }
            double distance = (low + high) / 2.0d;
            Pair<Vector2D, Vector2D> cut = filletPoints(distance, a, b, bNext, aNext);
            return new Triple<>(cut.getFirst(), cut.getSecond(), distance);
        }
    }

    public static boolean equalsWithin$default(Vector2D self, Vector2D other, double epsilon, int mask, Object marker) {
        if ((mask & 2) != 0) {
            epsilon = ToleranceKt.getDefaultEpsilon();
        }
        return self.equalsWithin(other, epsilon);
    }

    public static boolean isParallelTo$default(Vector2D self, Vector2D other, double epsilon, int mask, Object marker) {
        if ((mask & 2) != 0) {
            epsilon = ToleranceKt.getDefaultEpsilon();
        }
        return self.isParallelTo(other, epsilon);
    }

    /** Mask bit 2 leaves the out-of-plane coordinate at 0. */
    public static Vector3D toVector3D$default(Vector2D self, Plane plane, double depth, int mask, Object marker) {
        if ((mask & 2) != 0) {
            depth = 0.0d;
        }
        return self.toVector3D(plane, depth);
    }

    public final double getX() {
        return this.x;
    }

    public final void setX(double x) {
        this.x = x;
    }

    public final double getY() {
        return this.y;
    }

    public final void setY(double y) {
        this.y = y;
    }

    /** Index 0 is x, any other index is y. */
    public final double getComponent(int i) {
        return i == 0 ? this.x : this.y;
    }

    public final void setComponent(int i, double value) {
        if (i == 0) {
            this.x = value;
        } else {
            this.y = value;
        }
    }

    public final Vector2D plus(Vector2D other) {
        Intrinsics.checkNotNullParameter(other, "r");
        return new Vector2D(this.x + other.x, this.y + other.y);
    }

    public final Vector2D minus(Vector2D other) {
        Intrinsics.checkNotNullParameter(other, "r");
        return new Vector2D(this.x - other.x, this.y - other.y);
    }

    public final Vector2D times(double factor) {
        return new Vector2D(this.x * factor, this.y * factor);
    }

    public final Vector2D scale(double factor) {
        return times(factor);
    }

    public final Vector2D divide(double divisor) {
        return new Vector2D(this.x / divisor, this.y / divisor);
    }

    public final Vector2D div(double divisor) {
        return divide(divisor);
    }

    /** A unit vector in this direction; this vector is left as it is. */
    public final Vector2D normalized() {
        Vector2D unit = copy();
        unit.normalizeInPlace();
        return unit;
    }

    public final double dot(Vector2D other) {
        return this.x * other.x + this.y * other.y;
    }

    /** The z component of the 3D cross product of the two vectors. */
    public final double cross(Vector2D other) {
        return this.x * other.y - this.y * other.x;
    }

    public final double length() {
        return Math.sqrt(dot(this));
    }

    public final double distanceTo(Vector2D target) {
        Intrinsics.checkNotNullParameter(target, "to");
        return minus(target).length();
    }

    public final double angleTo(Vector2D target) {
        // Clamped like Vector3D.angleTo so that rounding never gives NaN.
        double cosine = dot(target) / (length() * target.length());
        return cosine < -1.0d ? Math.PI : cosine > 1.0d ? 0.0d : Math.acos(cosine);
    }

    public final Vector2D lerp(Vector2D other, double alpha) {
        return plus(other.minus(this).times(alpha));
    }

    /** The opposite vector, (-x, -y). */
    public final Vector2D negated() {
        return new Vector2D(-this.x, -this.y);
    }

    /** The angle from this vector to target, counter-clockwise positive, in (-π, π]. */
    public final double signedAngleTo(Vector2D target) {
        return Math.atan2(cross(target), dot(target));
    }

    /** signedAngleTo wrapped into [0, 2π). */
    public final double angleToPositive(Vector2D target) {
        double angle = signedAngleTo(target);
        return angle < 0.0 ? angle + 2.0 * Math.PI : angle;
    }

    /** The same point with x and y exchanged. */
    public final Vector2D swapXy() {
        return new Vector2D(this.y, this.x);
    }

    /** A zero-length vector becomes NaN in both components. */
    public final void normalizeInPlace() {
        double length = length();
        this.x = this.x / length;
        this.y = this.y / length;
    }

    /** This point turned by angle (radians, counter-clockwise) around center. */
    public final Vector2D rotateAround(Vector2D center, double angle) {
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);
        double dx = this.x - center.x;
        double dy = this.y - center.y;
        return new Vector2D(center.x + dx * cos - dy * sin, center.y + dx * sin + dy * cos);
    }

    public final boolean equalsWithin(Vector2D other, double epsilon) {
        return ToleranceKt.approxEqual(this.x, other.x, epsilon) && ToleranceKt.approxEqual(this.y, other.y, epsilon);
    }

    public final boolean isParallelTo(Vector2D other, double epsilon) {
        return Math.abs(cross(other)) < epsilon;
    }

    /** Inverse of Vector3D.projectTo2D: XY gives (x, y, depth), XZ (x, depth, y), YZ (depth, x, y). */
    public final Vector3D toVector3D(Plane plane, double depth) {
        Intrinsics.checkNotNullParameter(plane, "plane");
        switch (plane) {
            case XY:
                return new Vector3D(this.x, this.y, depth);
            case XZ:
                return new Vector3D(this.x, depth, this.y);
            default:
                return new Vector3D(depth, this.x, this.y);
        }
    }

    public final Vector2D copy() {
        return new Vector2D(this.x, this.y);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Vector2D)) {
            return false;
        }
        Vector2D vector = (Vector2D) other;
        return Double.compare(this.x, vector.x) == 0 && Double.compare(this.y, vector.y) == 0;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.x) * 31 + Double.hashCode(this.y);
    }

    @Override
    public String toString() {
        return "Vector2D(x=" + this.x + ", y=" + this.y + ')';
    }
}
