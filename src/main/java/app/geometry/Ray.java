/*
 * An immutable ray with an origin and a direction, which can hit-test a triangle, be mapped by a
 * Matrix4 and be compared by value. intersectTriangle uses the signed determinant of the direction
 * against the triangle normal. It checks two barycentric weights scaled by that determinant, and
 * then the hit parameter, returning the world point rather than the parameter.
 */
package app.geometry;

import kotlin.jvm.internal.Intrinsics;

public final class Ray {
    private final Vector3D origin;
    private final Vector3D direction;

    public Ray(Vector3D origin, Vector3D direction) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(direction, "direction");
        this.origin = origin;
        this.direction = direction;
    }

    /**
     * Default-argument bridge: mask bit value 8 forces frontFaceOnly to false.
     */
    public static Vector3D intersectTriangleDefault(Ray ray, Vector3D a, Vector3D b, Vector3D c, boolean frontFaceOnly, int i, Object obj) {
        if ((i & 8) != 0) {
            frontFaceOnly = false;
        }
        return ray.intersectTriangle(a, b, c, frontFaceOnly);
    }

    /**
     * Straight-line distance from the origin; the direction plays no part.
     */
    public final double distanceTo(Vector3D point) {
        Intrinsics.checkNotNullParameter(point, "point");
        return this.origin.minus(point).length();
    }

    public final Vector3D intersectTriangle(Vector3D a, Vector3D b, Vector3D c, boolean frontFaceOnly) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        Intrinsics.checkNotNullParameter(c, "c");

        final Vector3D edge1 = b.minus(a);
        final Vector3D edge2 = c.minus(a);
        // n is not normalised, and its direction follows the a→b→c winding.
        final Vector3D n = edge1.cross(edge2);

        // A positive det means the ray runs along n. frontFaceOnly rejects those hits and keeps
        // only triangles whose winding faces the ray.
        final double det = this.direction.dot(n);
        final double sign;
        final double detAbs;
        // sign makes detAbs positive, so u, v and t can be compared without dividing first.
        if (det > 0.0) {
            if (frontFaceOnly) return null;
            sign = 1.0;
            detAbs = det;
        } else if (det < 0.0) {
            sign = -1.0;
            detAbs = -det;
        } else {
            // ray parallel to triangle plane
            return null;
        }

        final Vector3D ao = this.origin.minus(a);

        // u = sign * (dir · (AO × edge2))
        final double u = PolylineKt2.times(sign, this.direction).dot(ao.cross(edge2));
        // Example: direction (0,0,-1), a (0,0,0), b (1,0,0), c (0,1,0) and origin (0.2,0.2,1) give
        // n (0,0,1), det -1, sign -1 and detAbs 1. That makes u = 0.2 and v = 0.2, so u + v = 0.4
        // ≤ 1, and t = 1.
        if (u < 0.0) return null;

        // v = sign * (dir · (edge1 × AO))
        final double v = PolylineKt2.times(sign, this.direction).dot(edge1.cross(ao));
        if (v < 0.0) return null;

        // u and v are barycentric weights scaled by detAbs, so a sum above detAbs lies beyond edge
        // b–c.
        if (u + v > detAbs) return null;

        // t = -sign * (AO · n)
        final double t = PolylineKt2.times(-sign, ao).dot(n);
        // A negative t means the triangle is behind the origin.
        if (t < 0.0) return null;

        // Dividing by detAbs gives the parameter in units of the direction's length. The example
        // returns (0.2, 0.2, 0).
        return this.pointAt(t / detAbs);
    }

    public final Vector3D pointAt(double t) {
        return this.origin.plus(PolylineKt2.times(t, this.direction));
    }

    /**
     * The origin is mapped as a point and the direction through transformDirection. Any
     * renormalising is left to that call.
     */
    public final Ray transform(Matrix4 matrix) {
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        return new Ray(matrix.transformPoint(this.origin), matrix.transformDirection(this.direction));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Ray)) {
            return false;
        } else {
            Ray otherRay = (Ray)other;
            if (!Intrinsics.areEqual(this.origin, otherRay.origin)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.direction, otherRay.direction);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines both fields with 31, matching equals, which compares origin and direction.
        int originHash = this.origin.hashCode();
        return originHash * 31 + this.direction.hashCode();
    }

    @Override
    public String toString() {
        return "Ray(origin=" + this.origin + ", direction=" + this.direction + ")";
    }
}
