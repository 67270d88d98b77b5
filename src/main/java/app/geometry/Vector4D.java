/*
 * Holds a homogeneous four-component vector with value equality and converts it to a Cartesian
 * Vector3D by dividing through by w.
 */
package app.geometry;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Vector4D {
    private double w;
    private double x;
    private double y;
    private double z;

    public Vector4D(double x, double y, double z, double w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public Vector4D(double x, double y, double z, double w, int mask, DefaultConstructorMarker marker) {
        // Each of mask bits 1, 2, 4 and 8 zeroes x, y, z or w; the no-argument constructor passes
        // 15, giving all zeros.
        this((mask & 1) != 0 ? 0.0d : x, (mask & 2) != 0 ? 0.0d : y, (mask & 4) != 0 ? 0.0d : z, (mask & 8) != 0 ? 0.0d : w);
    }

    public Vector4D() {
        this(0.0d, 0.0d, 0.0d, 0.0d, 15, null);
    }

    public final double getX() {
        return this.x;
    }

    public final double getY() {
        return this.y;
    }

    public final double getZ() {
        return this.z;
    }

    public final Vector3D toCartesian() {
        double value = this.w;
        // A w of 0 yields multiplier 0, so the result is the zero vector rather than infinities;
        // (2, 4, 6, 2) gives (1, 2, 3).
        double inv = value == 0.0d ? 0.0d : 1.0d / value;
        return new Vector3D(this.x * inv, this.y * inv, this.z * inv);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Vector4D)) {
            return false;
        }
        Vector4D other = (Vector4D) obj;
        // Boxed Double comparison follows Double.equals, so NaN matches NaN and 0.0 differs from
        // -0.0, in line with Double.hashCode.
        if (!Intrinsics.areEqual(Double.valueOf(this.x), Double.valueOf(other.x)) || !Intrinsics.areEqual(Double.valueOf(this.y), Double.valueOf(other.y)) || !Intrinsics.areEqual(Double.valueOf(this.z), Double.valueOf(other.z)) || !Intrinsics.areEqual(Double.valueOf(this.w), Double.valueOf(other.w))) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return (((((Double.hashCode(this.x) * 31) + Double.hashCode(this.y)) * 31) + Double.hashCode(this.z)) * 31) + Double.hashCode(this.w);
    }

    public final String toString() {
        double d = this.x;
        double d2 = this.y;
        double d3 = this.z;
        double d4 = this.w;
        return "Vector4D(x=" + d + ", y=" + d2 + ", z=" + d3 + ", w=" + d4 + ")";
    }
}
