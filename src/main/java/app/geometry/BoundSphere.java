/*
 * Keeps a non-null center and a radius and compares spheres by value. The radius goes through
 * boxed Double comparison in equals and Double.hashCode in hashCode. Both work on bit patterns, so
 * 0.0 and -0.0 differ and NaN equals NaN, which keeps the two methods consistent.
 */
package app.geometry;

import kotlin.jvm.internal.Intrinsics;

public final class BoundSphere {

    private final Vector3D center;

    private final double radius;

    /**
     * The radius is stored as given. Nothing rejects a negative or NaN value, and toString labels
     * it "rad".
     */
    public BoundSphere(Vector3D center, double rad) {
        Intrinsics.checkNotNullParameter(center, "center");
        this.center = center;
        this.radius = rad;
    }

    public final Vector3D getCenter() {
        return this.center;
    }

    public final double getRadius() {
        return this.radius;
    }

    @Override
    public String toString() {
        StringBuilder v = new StringBuilder();
        v.append("BoundSphere(center=");
        v.append(this.center);
        v.append(", rad=");
        v.append(this.radius);
        v.append(')');
        return v.toString();
    }

    @Override
    public int hashCode() {
        return (this.center.hashCode() * 31) + Double.hashCode(this.radius);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BoundSphere)) {
            return false;
        }
        BoundSphere boundSphere = (BoundSphere) other;
        if (!Intrinsics.areEqual(this.center, boundSphere.center) || !Intrinsics.areEqual(Double.valueOf(this.radius), Double.valueOf(boundSphere.radius))) {
            return false;
        }
        return true;
    }
}
