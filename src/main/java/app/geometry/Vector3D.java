/*
 * Represents a mutable three-component double vector and groups line and segment geometry helpers
 * in the nested Vector3DOps, reached through the single static instance ops, which Companion also
 * holds. Arithmetic methods return new vectors, while setComponent, setY and normalizeInPlace
 * change the receiver. Because of that, the shared zero, max and min constants can be altered by
 * any caller that mutates them. Some Ops helpers work in the XZ plane only and ignore Y. The
 * static $default methods use bits of mask to swap in default arguments before forwarding to the
 * matching instance method.
 */
package app.geometry;

import app.numeric.DoubleUtils;
import app.graph.types.Plane;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Vector3D {

    /**
     * A single helper instance with no state of its own. Companion refers to this same object, so
     * both names reach identical methods.
     */
    public static final Vector3DOps ops = new Vector3DOps(null);

    /** The same helpers under the name the torrorix faces call them by. */
    public static final Vector3DOps Companion = ops;

    private double xCoord;

    private double yCoord;

    private double zCoord;

    public static final class Vector3DOps {

        private Vector3DOps() {
        }

        public Vector3DOps(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * When the 8 bit of mask is set, epsilon is replaced by ToleranceKt's default before
         * forwarding, so callers pass 8 to ask for that default.
         */
        public static double lineParameterOf$default(Vector3DOps self,
                Vector3D p0,
                Vector3D p1,
                Vector3D p,
                double epsilon,
                int mask,
                Object marker) {
            if ((mask & 8) != 0) {
                epsilon = ToleranceKt.getDefaultEpsilon();
            }
            return self.lineParameterOf(p0, p1, p, epsilon);
        }

        public static boolean isPointOnSegmentDefault$default(Vector3DOps self,
                Vector3D p0,
                Vector3D p1,
                Vector3D p,
                double epsilon,
                int mask,
                Object marker) {
            if ((mask & 8) != 0) {
                epsilon = ToleranceKt.getDefaultEpsilon();
            }
            return self.isPointOnSegment(p0, p1, p, epsilon);
        }

        /**
         * Forwards everything unchanged, so the same mask rule applies and the answer comes from
         * isPointOnSegment.
         */
        public static boolean isPointNearSegment$default(Vector3DOps self, Vector3D p0, Vector3D p1, Vector3D p, double epsilon, int mask, Object marker) {
            return isPointOnSegmentDefault$default(self, p0, p1, p, epsilon, mask, marker);
        }

        public static double segmentParameter$default(Vector3DOps self, Vector3D p0, Vector3D p1, Vector3D p, double epsilon, int mask, Object marker) {
            return lineParameterOf$default(self, p0, p1, p, epsilon, mask, marker);
        }

        public static boolean isOnSegmentWithin$default(Vector3DOps self,
                Vector3D p0,
                Vector3D p1,
                Vector3D p,
                double epsilon,
                int mask,
                Object marker) {
            // Unlike the other defaults here, the fallback is the fixed 1e-4, which
            // isOnSegmentWithin squares into a 1e-8 threshold.
            if ((mask & 8) != 0) {
                epsilon = 1.0E-4d;
            }
            return self.isOnSegmentWithin(p0, p1, p, epsilon);
        }

        /**
         * Returns the shared static instance, not a copy. Changing it through setComponent or setY
         * alters it for every caller.
         */
        public final Vector3D maxVectorConstant() {
            return Vector3D.getMaxValue();
        }

        public final Vector3D minVectorConstant() {
            return Vector3D.getMinValue();
        }

        public final Vector3D zeroVectorConstant() {
            return Vector3D.getZero();
        }

        /**
         * Each component is chosen on its own, so the result may equal neither input. Example:
         * (1,5,2) and (3,0,2) give (3,5,2), and componentwiseMin gives (1,0,2).
         */
        public final Vector3D componentwiseMax(Vector3D v0, Vector3D v1) {
            Intrinsics.checkNotNullParameter(v0, "v0");
            Intrinsics.checkNotNullParameter(v1, "v1");
            return new Vector3D(Math.max(v0.getX(), v1.getX()),
                    Math.max(v0.getY(), v1.getY()),
                    Math.max(v0.getZ(), v1.getZ()));
        }

        public final Vector3D componentwiseMin(Vector3D v0, Vector3D v1) {
            Intrinsics.checkNotNullParameter(v0, "v0");
            Intrinsics.checkNotNullParameter(v1, "v1");
            return new Vector3D(Math.min(v0.getX(), v1.getX()),
                    Math.min(v0.getY(), v1.getY()),
                    Math.min(v0.getZ(), v1.getZ()));
        }

        /**
         * Angle in radians, 0 to pi, between the direction p0 to p1 and the direction p2 to p3;
         * the segments need not touch.
         */
        public final double angleBetweenVectors(Vector3D p0, Vector3D p1, Vector3D p2, Vector3D p3) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            Intrinsics.checkNotNullParameter(p1, "p1");
            Intrinsics.checkNotNullParameter(p2, "p2");
            Intrinsics.checkNotNullParameter(p3, "p3");
            return p1.minus(p0).angleTo(p3.minus(p2));
        }

        /** True when c lies on the segment from a to b, ends included, within epsilon of it. */
        public final boolean isCollinear(Vector3D a, Vector3D b, Vector3D c, double epsilon) {
            // |(b-a)x(c-a)| equals the distance from c to line ab times |b-a|, so the first test
            // bounds that distance by epsilon. (c-a)·(c-b) is non-positive only when c lies
            // between a and b, with epsilon scaled by |b-a| for slack.
            return b.minus(a).cross(c.minus(a)).length() <= epsilon * b.minus(a).length() && c.minus(a).dot(c.minus(b)) <= epsilon * b.minus(a).length();
        }

        // Bit 8 of mask selects the default epsilon.
        public static boolean isCollinear(Vector3DOps self, Vector3D a, Vector3D b, Vector3D c, double epsilon, int mask, Object marker) {
            if ((mask & 8) != 0) {
                epsilon = ToleranceKt.getDefaultEpsilon();
            }
            return self.isCollinear(a, b, c, epsilon);
        }

        /**
         * Returns the signed value unchanged, so the result is negative on one side of the line.
         */
        public final double distanceToLine(Vector3D p0, Vector3D p1, Vector3D a) {
            return signedDistanceToLine(p0, p1, a);
        }

        public final double signedDistanceToLine(Vector3D p0, Vector3D p1, Vector3D a) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            Intrinsics.checkNotNullParameter(p1, "p1");
            Intrinsics.checkNotNullParameter(a, "a");
            Vector3D v = p1.minus(p0);
            // Only X and Z enter the numerator, while the divisor is the full 3D length of p1 -
            // p0. Example: p0 (0,0,0), p1 (1,0,0) and a (0,0,2) give (0 - 2 + 0 - 0) / 1 = -2.
            double x = (((((v.getZ() * a.getX()) - (v.getX() * a.getZ())) + (p1.getX() * p0.getZ()))
                    - (p0.getX() * p1.getZ())) / v.length());
            return x;
        }

        public final Vector3D intersectionPoint(Vector3D p0,
                Vector3D p1,
                Vector3D p2,
                Vector3D p3) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            Intrinsics.checkNotNullParameter(p1, "p1");
            Intrinsics.checkNotNullParameter(p2, "p2");
            Intrinsics.checkNotNullParameter(p3, "p3");
            Vector3D v0 = p1.minus(p0);
            Vector3D v1 = p3.minus(p2);
            Vector3D center00 = p0.lerp(p1, 0.5d);
            Vector3D center01 = p2.lerp(p3, 0.5d);
            Vector3D center_diff = center01.minus(center00);
            // Solves v1 x (c0 + s*v0 - c1) = 0, with c0 and c1 the segment midpoints. This gives
            // s*(v1 x v0) = v1 x (c1 - c0), so |s| = length0 / length1 and the point is c0 moved
            // by s along v0.
            Vector3D cross0 = v1.cross(center_diff);
            Vector3D cross1 = v1.cross(v0);
            double length0 = cross0.length();
            double length1 = cross1.length();
            // Parallel lines have no single intersection point
            if (DoubleUtils.isNearZero$default(length1, 0.0d, 1, null)) {
                return null;
            }
            // Comparing component signs decides whether cross0 and cross1 point the same way.
            // Example: p0 (0,0,0), p1 (2,0,0), p2 (3,0,-1) and p3 (3,0,1) give midpoints (1,0,0)
            // and (3,0,0). Then cross0 = cross1 = (0,4,0), the sign is 1, the scale is 1 and the
            // result is (3,0,0).
            boolean dot = cross0.isEqualTo(cross1);
            double sign = (dot) ? 1.0d : -1.0d;
            double scale = (sign * length0) / length1;
            return center00.plus(PolylineKt2.times(scale, v0));
        }

        public final double pointCircleDistance(Vector3D p0, Vector3D p1, Vector3D p) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            Intrinsics.checkNotNullParameter(p1, "p1");
            Intrinsics.checkNotNullParameter(p, "p");
            // Normal of the plane through p0, p1 and p. When p is on the line this is zero, and
            // normalized returns it unchanged.
            Vector3D plane_normal = (p1.minus(p0)).cross(p.minus(p0)).normalized();
            double radius = 10.0d;
            // pp lies in that plane along a direction perpendicular to p0..p1, so line p..pp is
            // the perpendicular from p. The length 10 only needs to be non-zero.
            Vector3D pp = p.minus(PolylineKt2.times(radius, p1.minus(p0).cross(plane_normal).normalized()));
            Vector3D intersect = intersectionPoint(p0, p1, p, pp);
            // With p on the line, the perpendicular direction is zero and pp equals p. The two
            // lines then count as parallel and the result is 0. Otherwise this is the distance
            // from p to its foot on the line.
            return intersect != null ? intersect.distanceTo(p) : 0.0d;
        }

        /**
         * Returns the parameter of p along p0..p1, Double.MAX_VALUE when p is off the line
         * and -1 when the segment is degenerate.
         */
        public final double lineParameterOf(Vector3D p0,
                Vector3D p1,
                Vector3D p,
                double epsilon) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            Intrinsics.checkNotNullParameter(p1, "p1");
            Intrinsics.checkNotNullParameter(p, "p");
            if (!isPointOnSegmentDefault$default(this, p0, p1, p, 0.0d, 8, null)) {
                return Double.MAX_VALUE;
            }
            double dx = p1.getX() - p0.getX();
            double dy = p1.getY() - p0.getY();
            double dz = p1.getZ() - p0.getZ();
            // The parameter comes from the first axis with a non-negligible extent, tried in the
            // order X, Y, Z. Example: p0 (0,0,0), p1 (2,0,0) and p (1,0,0) pass the check and give
            // (1-0)/2 = 0.5. Values outside 0..1 mean p lies past an end.
            if (ToleranceKt.isNotNearZero$default(dx, 0.0d, 2, null)) {
                return (p.getX() - p0.getX()) / dx;
            } else if (ToleranceKt.isNotNearZero$default(dy, 0.0d, 2, null)) {
                return (p.getY() - p0.getY()) / dy;
            } else if (!ToleranceKt.isNotNearZero$default(dz, 0.0d, 2, null)) {
                return -1.0d;
            } else {
                return (p.getZ() - p0.getZ()) / dz;
            }
        }

        public final boolean isPointOnSegment(Vector3D p0,
                Vector3D p1,
                Vector3D p,
                double epsilon) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            Intrinsics.checkNotNullParameter(p1, "p1");
            Intrinsics.checkNotNullParameter(p, "p");
            // |(p0-p)x(p1-p)| is the distance from p to the line times |p1-p0|, and its square is
            // compared with epsilon as given. Points on the line beyond either end also pass.
            // Example: p0 (0,0,0), p1 (2,0,0) and p (1,1,0) give (0,0,2), whose squared length is
            // 4.
            return p0.minus(p).cross(p1.minus(p)).lengthSquared() < epsilon;
        }

        public final boolean isProjectionInsideSegment(Vector3D p0,
                Vector3D p1,
                Vector3D p) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            Intrinsics.checkNotNullParameter(p1, "p1");
            Intrinsics.checkNotNullParameter(p, "p");
            Vector3D line = p1.minus(p0);
            // Works in the XZ plane, dropping Y from both the squared length and the projection.
            // The strict bounds exclude the endpoints. Example: p0 (0,0,0), p1 (4,0,0) and p
            // (1,5,3) give 4, which lies inside 0..16, so the result is true.
            double line_length_sq = (line.getX() * line.getX()) + (line.getZ() * line.getZ());
            Vector3D to_p = p.minus(p0);
            double proj_param = (line.getX() * to_p.getX()) + (line.getZ() * to_p.getZ());
            return proj_param > 0.0d && proj_param < line_length_sq;
        }

        public final boolean isOnSegmentWithin(Vector3D p0,
                Vector3D p1,
                Vector3D p,
                double epsilon) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            Intrinsics.checkNotNullParameter(p1, "p1");
            Intrinsics.checkNotNullParameter(p, "p");
            // By the triangle inequality, |p-p0| + |p-p1| equals |p1-p0| only for points on the
            // segment and grows as p leaves it. The threshold is epsilon squared.
            return Math.abs((p1.minus(p0).length()
                    - p.minus(p0).length())
                    - p.minus(p1).length()) < epsilon * epsilon;
        }

        public final Pair<Double, Double> lineIntersectionParams(Vector3D p0,
                Vector3D p1,
                Vector3D p2,
                Vector3D p3) {
            Intrinsics.checkNotNullParameter(p0, "p0");
            Intrinsics.checkNotNullParameter(p1, "p1");
            Intrinsics.checkNotNullParameter(p2, "p2");
            Intrinsics.checkNotNullParameter(p3, "p3");
            // Works in the XZ plane only. d is the 2D cross determinant of the two directions, and
            // a value near zero means parallel or degenerate lines, which yields null.
            double d = ((p0.getX() - p1.getX()) * (p2.getZ() - p3.getZ()))
                    - ((p2.getX() - p3.getX()) * (p0.getZ() - p1.getZ()));
            if (ToleranceKt.isNearZero$default(d, 0.0d, 2, null)) {
                return null;
            }
            // (nx, nz) is where the two infinite lines meet, from the two-point determinant
            // formula.
            double nx = ((((p0.getX() * p1.getZ()) - (p1.getX() * p0.getZ())) * (p2.getX() - p3.getX()))
                    - ((p0.getX() - p1.getX()) * ((p2.getX() * p3.getZ()) - (p3.getX() * p2.getZ()))))
                    / d;
            double nz = ((((p0.getX() * p1.getZ()) - (p1.getX() * p0.getZ())) * (p2.getZ() - p3.getZ()))
                    - ((p0.getZ() - p1.getZ()) * ((p2.getX() * p3.getZ()) - (p3.getX() * p2.getZ()))))
                    / d;
            // Each parameter is read on X unless that segment's X extent is near zero, and then on
            // Z. Example: p0 (0,0,0), p1 (2,0,2), p2 (0,0,2) and p3 (2,0,0) give d = -8, (nx, nz)
            // = (1,1) and s = t = 0.5.
            double s = ToleranceKt.isNearZero$default(p1.getX() - p0.getX(), 0.0d, 2, null)
                    ? (nz - p0.getZ()) / (p1.getZ() - p0.getZ())
                    : (nx - p0.getX()) / (p1.getX() - p0.getX());
            double t = ToleranceKt.isNearZero$default(Double.valueOf(p3.getX() - p2.getX()), 0.0d, 2, null)
                    ? (nz - p2.getZ()) / (p3.getZ() - p2.getZ())
                    : (nx - p2.getX()) / (p3.getX() - p2.getX());
            return new Pair<>(s, t);
        }

    }

    public Vector3D(double xCoord, double yCoord, double zCoord) {
        this.xCoord = xCoord;
        this.yCoord = yCoord;
        this.zCoord = zCoord;
    }

    public Vector3D(double x, double y, double z, int mask, DefaultConstructorMarker marker) {
        // Each set bit of mask (1 for x, 2 for y, 4 for z) forces that component to 0 whatever
        // value was passed, so 7 zeroes all three.
        this((mask & 1) != 0 ? 0.0d : x, (mask & 2) != 0 ? 0.0d : y, (mask & 4) != 0 ? 0.0d : z);
    }

    public final Vector3D copy() {
        return new Vector3D(this.xCoord, this.yCoord, this.zCoord);
    }

    /**
     * Set bits 1, 2 and 4 keep this vector's x, y and z in place of the passed values.
     */
    public static Vector3D copy$default(Vector3D self, double x, double y, double z, int mask, Object marker) {
        if ((mask & 1) != 0) {
            x = self.xCoord;
        }
        if ((mask & 2) != 0) {
            y = self.yCoord;
        }
        if ((mask & 4) != 0) {
            z = self.zCoord;
        }
        return self.copy(x, y, z);
    }

    public final Vector3D copy(double xCoord, double yCoord, double zCoord) {
        return new Vector3D(xCoord, yCoord, zCoord);
    }

    public final float[] toFloatArray() {
        // Narrows each component to float, so values lose precision and those beyond float range
        // become infinite.
        return new float[] {(float) this.xCoord, (float) this.yCoord, (float) this.zCoord};
    }

    @Override
    public String toString() {
        StringBuilder vvo1 = new StringBuilder("Vector3D(x=");
        vvo1.append(this.xCoord);
        vvo1.append(", ");
        vvo1.append("y=");
        vvo1.append(this.yCoord);
        vvo1.append(", ");
        vvo1.append("z=");
        vvo1.append(this.zCoord);
        vvo1.append(')');
        return vvo1.toString();
    }

    @Override
    public int hashCode() {
        // Hashes each component's raw bit pattern, folding the high 32 bits into the low ones, and
        // mixes the three with factor 67 from seed 469.
        return ((469 + (int) (Double.doubleToLongBits(this.xCoord) ^ Double.doubleToLongBits(this.xCoord) >>> 32)) * 67
                + (int) (Double.doubleToLongBits(this.yCoord) ^ Double.doubleToLongBits(this.yCoord) >>> 32)) * 67
                + (int) (Double.doubleToLongBits(this.zCoord) ^ Double.doubleToLongBits(this.zCoord) >>> 32);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Vector3D)) {
            return false;
        }
        Vector3D vector = (Vector3D) other;
        // Boxed Double equality compares bit patterns, so 0.0 and -0.0 differ and NaN equals NaN,
        // which keeps equals in line with hashCode.
        if (!Intrinsics.areEqual(Double.valueOf(this.xCoord), Double.valueOf(vector.xCoord))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.yCoord), Double.valueOf(vector.yCoord))) {
            return false;
        }
        if (!Intrinsics.areEqual(Double.valueOf(this.zCoord), Double.valueOf(vector.zCoord))) {
            return false;
        }
        return true;
    }

    /** Index 0 is x, 1 is y, any other index is z. */
    public final double getComponent(int i) {
        switch (i) {
            case 0:
                return getX();
            case 1:
                return getY();
            default:
                return getZ();
        }
    }

    /**
     * Indices other than 0, 1 and 2 are ignored, whereas getComponent maps them to z. This mutates
     * the vector, shared constants included.
     */
    public final void setComponent(int i, double value) {
        switch (i) {
            case 0:
                this.xCoord = value;
                return;
            case 1:
                this.yCoord = value;
                return;
            case 2:
                this.zCoord = value;
                return;
            default:
                return;
        }
    }

    public final double getCoordinateOn(Plane cutSet) {
        Intrinsics.checkNotNullParameter(cutSet, "cutSet");
        // Returns the coordinate along the plane's normal: z for XY, y for XZ, and x for any other
        // plane.
        return getComponent(cutSet == Plane.XY ? 2 : cutSet == Plane.XZ ? 1 : 0);
    }

    public final Vector2D projectTo2D(Plane cutSet) {
        Intrinsics.checkNotNullParameter(cutSet, "cutSet");
        boolean startsWithX = true;
        if (!(cutSet == Plane.XY || cutSet == Plane.XZ)) {
            startsWithX = false;
        }
        int second = 2;
        // Traced cases: XY gives (x, y), XZ gives (x, z) and YZ gives (y, z).
        int first = startsWithX ? 0 : 1;
        if (!(cutSet == Plane.XZ || cutSet == Plane.YZ)) {
            second = 1;
        }
        return new Vector2D(getComponent(first), getComponent(second));
    }

    public final double getX() {
        return this.xCoord;
    }

    public final double getY() {
        return this.yCoord;
    }

    public final void setY(double yCoord) {
        this.yCoord = yCoord;
    }

    public final double getZ() {
        return this.zCoord;
    }

    public final Vector3D plus(Vector3D other) {
        Intrinsics.checkNotNullParameter(other, "r");
        return new Vector3D(this.xCoord + other.xCoord, this.yCoord + other.yCoord, this.zCoord + other.zCoord);
    }

    public final Vector3D minus(Vector3D other) {
        Intrinsics.checkNotNullParameter(other, "r");
        return new Vector3D(this.xCoord - other.xCoord, this.yCoord - other.yCoord, this.zCoord - other.zCoord);
    }

    public final Vector3D times(double other) {
        return new Vector3D(this.xCoord * other, this.yCoord * other, this.zCoord * other);
    }

    public final Vector3D divide(double other) {
        return div(other);
    }

    public final Vector3D div(double other) {
        return new Vector3D(this.xCoord / other, this.yCoord / other, this.zCoord / other);
    }

    public final double length() {
        return Math.sqrt(dot(this));
    }

    public final double lengthSquared() {
        return dot(this);
    }

    public final double dot(Vector3D other) {
        Intrinsics.checkNotNullParameter(other, "r");
        return (this.xCoord * other.xCoord) + (this.yCoord * other.yCoord) + (this.zCoord * other.zCoord);
    }

    /**
     * Changes this vector in place. A zero-length vector gets NaN components from the 0/0
     * division.
     */
    public final void normalizeInPlace() {
        double length = length();

        this.xCoord = this.xCoord / length;
        this.yCoord = this.yCoord / length;
        this.zCoord = this.zCoord / length;
    }

    public final double distanceSquaredTo(Vector3D target) {
        Intrinsics.checkNotNullParameter(target, "to");
        Vector3D delta = minus(target);
        return delta.dot(delta);
    }

    public final double distanceTo(Vector3D target) {
        Intrinsics.checkNotNullParameter(target, "to");
        return Math.sqrt(distanceSquaredTo(target));
    }

    public final double angleTo(Vector3D target) {
        Intrinsics.checkNotNullParameter(target, "to");
        // The cosine is clamped to pi or 0 when rounding pushes it past -1 or 1. A zero-length
        // vector makes the cosine NaN, and the result is then NaN as well.
        double cosine = dot(target) / (length() * target.length());
        return cosine < -1.0d ? 3.141592653589793d : cosine > 1.0d ? 0.0d : Math.acos(cosine);
    }

    public final boolean isCloseTo(Vector3D other, double epsilon) {
        Intrinsics.checkNotNullParameter(other, "v");
        return ToleranceKt.approxEqual(this.xCoord, other.xCoord, epsilon)
                && ToleranceKt.approxEqual(this.yCoord, other.yCoord, epsilon)
                && ToleranceKt.approxEqual(this.zCoord, other.zCoord, epsilon);
    }

    public static boolean isCloseToDefault$default(Vector3D self, Vector3D other, double epsilon, int mask, Object marker) {
        if ((mask & 2) != 0) {
            epsilon = ToleranceKt.getDefaultEpsilon();
        }
        return self.isCloseTo(other, epsilon);
    }

    /** Compares the sign of each component with the one of {@code with}. */
    public final boolean isEqualTo(Vector3D with) {
        Intrinsics.checkNotNullParameter(with, "with");
        // intersectionPoint uses this to tell whether two cross products point the same way. Only
        // signs count, not lengths.
        return ToleranceKt.sign(Double.valueOf(this.xCoord)) == ToleranceKt.sign(Double.valueOf(with.xCoord))
                && ToleranceKt.sign(Double.valueOf(this.yCoord)) == ToleranceKt.sign(Double.valueOf(with.yCoord))
                && ToleranceKt.sign(Double.valueOf(this.zCoord)) == ToleranceKt.sign(Double.valueOf(with.zCoord));
    }

    public final Vector3D normalized() {
        double length = length();
        // A near-zero vector is returned as the same instance, not a copy, so a caller that
        // mutates the result also mutates this vector.
        return ToleranceKt.isNearZero$default(Double.valueOf(length), 0.0d, 2, null) ? this : div(length);
    }

    public final Vector3D projectOntoLine(Vector3D p0, Vector3D p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        Vector3D v = p1.minus(p0);
        // s is the dot product of this - p0 with v, divided by |v|^2. Example: p0 (0,0,0), p1
        // (2,0,0) and this (1,3,0) give 2/4 = 0.5 and the point (1,0,0). When p0 equals p1 the
        // division is 0/0 and the result is NaN.
        double s = (minus(p0).dot(v)) / v.dot(v);
        return p0.plus(PolylineKt2.times(s, v));
    }

    public final Vector3D lerp(Vector3D other, double alpha) {
        Intrinsics.checkNotNullParameter(other, "v");
        // Alpha 0 gives this, 1 gives other and 0.5 gives the midpoint that intersectionPoint
        // uses. Values outside 0..1 extrapolate.
        return plus(PolylineKt2.times(alpha, other.minus(this)));
    }

    public final Vector3D cross(Vector3D other) {
        Intrinsics.checkNotNullParameter(other, "r");
        double thisX = this.xCoord;
        double thisY = this.yCoord;
        double thisZ = this.zCoord;
        double otherX = other.xCoord;
        double otherY = other.yCoord;
        double otherZ = other.zCoord;
        return new Vector3D((thisY * otherZ) - (thisZ * otherY), (thisZ * otherX) - (thisX * otherZ), (thisX * otherY) - (thisY * otherX));
    }

    public final Vector3D negate() {
        return unaryMinus();
    }

    public final Vector3D unaryMinus() {
        return new Vector3D(-this.xCoord, -this.yCoord, -this.zCoord);
    }

    public final boolean isCollinearWithin(Vector3D other, double epsilon) {
        Intrinsics.checkNotNullParameter(other, "v");
        // Comparing the squared length with epsilon squared avoids a square root. The test depends
        // on both magnitudes, not only on the angle. Example: (1,0,0) and (1,0.001,0) give a cross
        // product of length 0.001.
        return cross(other).lengthSquared() < epsilon * epsilon;
    }

    public static boolean isCollinearWithinDefault$default(Vector3D self, Vector3D other, double epsilon, int mask, Object marker) {
        if ((mask & 2) != 0) {
            epsilon = ToleranceKt.getDefaultEpsilon();
        }
        return self.isCollinearWithin(other, epsilon);
    }

    /**
     * Shared mutable constants that getMaxValue, getMinValue and getZero hand out directly.
     */
    private static final Vector3D maxValue = new Vector3D(Double.MAX_VALUE, Double.MAX_VALUE, Double.MAX_VALUE);

    private static final Vector3D minValue = new Vector3D(-Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE);

    private static final Vector3D zero = new Vector3D(0.0d, 0.0d, 0.0d, 7, null);

    public Vector3D(Vector3D direction, Vector3D up) {
        // this() starts from zero, and all three components are overwritten at the end.
        this();
        Intrinsics.checkNotNullParameter(direction, "direction");
        Intrinsics.checkNotNullParameter(up, "up");
        /*
         * Unit vector orthogonal to both direction and up; when they are parallel,
         * a slightly shifted direction is used instead.
         */
        Vector3D v = up.cross(direction);
        // An exactly zero cross product means direction and up are parallel, or one of them is
        // zero, so no perpendicular exists yet.
        if ((v.lengthSquared() == 0.0d)) {
            Vector3D alt_vec;
            // Nudging along Z would keep a Z-aligned direction parallel to a Z-aligned up, so X is
            // used here. Example: direction and up both (0,0,1) give alt (1e-4,0,1) and the result
            // (0,1,0). Direction and up both (1,0,0) give (0,-1,0).
            if (Math.abs(up.zCoord) == 1.0d) {
                // Up has a unit Z component
                alt_vec = direction.plus(new Vector3D(1e-4d, 0.0d, 0.0d));
            } else {
                alt_vec = direction.plus(new Vector3D(0.0d, 0.0d, 1e-4d));
            }
            alt_vec.normalizeInPlace();
            v = up.cross(alt_vec);
        }
        // If up is the zero vector, v stays zero and normalizing it gives NaN components.
        v.normalizeInPlace();
        this.xCoord = v.xCoord;
        this.yCoord = v.yCoord;
        this.zCoord = v.zCoord;
    }

    public Vector3D() {
        this(0.0d, 0.0d, 0.0d, 7, null);
    }

    public static Vector3D getMaxValue() {
        return maxValue;
    }

    public static Vector3D getMinValue() {
        return minValue;
    }

    public static Vector3D getZero() {
        return zero;
    }
}
