/*
 * One quad given by four 3D corners, optionally tied to the Shape it belongs to. The owner is held
 * through a WeakReference, so this object does not keep the shape alive, and getOwner turns null
 * once the shape is collected. The owner takes no part in equals, hashCode or toString, so two
 * quads with the same corners are equal whatever their owners.
 */
package app.torrorix;

import app.geometry.Vector3D;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class TorroRixProjection {
    private final Vector3D corner0;
    private final Vector3D corner1;
    private final Vector3D corner2;
    private final Vector3D corner3;
    /**
     * Not final, so the five-argument constructor can replace the empty reference set by the
     * four-argument one.
     */
    private WeakReference<Shape> owner;

    public TorroRixProjection(Vector3D corner0, Vector3D corner1, Vector3D corner2, Vector3D corner3) {
        this.corner0 = corner0;
        this.corner1 = corner1;
        this.corner2 = corner2;
        this.corner3 = corner3;
        // An empty reference rather than null lets getOwner return null without a check.
        this.owner = new WeakReference<>(null);
    }

    public final Shape getOwner() {
        return this.owner.get();
    }

    public final Vector3D getCorner0() {
        return this.corner0;
    }

    public final Vector3D getCorner1() {
        return this.corner1;
    }

    public final Vector3D getCorner2() {
        return this.corner2;
    }

    public final Vector3D getCorner3() {
        return this.corner3;
    }

    public TorroRixProjection(Vector3D p0, Vector3D p1, Vector3D p2, Vector3D p3, Shape owner) {
        this(p0, p1, p2, p3);
        // Overwrites the empty reference installed by the chained constructor.
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TorroRixProjection)) return false;
        TorroRixProjection TorroRixProjection = (TorroRixProjection) other;
        if (!Intrinsics.areEqual(this.corner0, TorroRixProjection.corner0)) return false;
        if (!Intrinsics.areEqual(this.corner1, TorroRixProjection.corner1)) return false;
        if (!Intrinsics.areEqual(this.corner2, TorroRixProjection.corner2)) return false;
        if (!Intrinsics.areEqual(this.corner3, TorroRixProjection.corner3)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Corners must be non-null here; the mixing order matches the order in equals.
        int result = this.corner0.hashCode();
        result = 31 * result + this.corner1.hashCode();
        result = 31 * result + this.corner2.hashCode();
        result = 31 * result + this.corner3.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TorroRixProjection(p0=" + this.corner0 + ", p1=" + this.corner1 + ", p2=" + this.corner2 + ", p3=" + this.corner3 + ')';
    }
}
