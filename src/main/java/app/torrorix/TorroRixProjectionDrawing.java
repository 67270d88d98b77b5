/*
 * 2D form of a quad: four corners plus a weakly held owner Shape, with accessors that expose the
 * quad as two lines. Equality, hashing and the text form use the corners only. getOwner yields
 * null when no owner was given or the shape has been collected.
 */
package app.torrorix;

import app.geometry.Vector2D;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class TorroRixProjectionDrawing {
    private final Vector2D corner0;
    private final Vector2D corner1;
    private final Vector2D corner2;
    private final Vector2D corner3;
    /**
     * Reassigned once by the five-argument constructor; the four-argument one leaves it empty.
     */
    private WeakReference<Shape> owner;

    public TorroRixProjectionDrawing(Vector2D corner0, Vector2D corner1, Vector2D corner2, Vector2D corner3) {
        this.corner0 = corner0;
        this.corner1 = corner1;
        this.corner2 = corner2;
        this.corner3 = corner3;
        // An empty reference, so getOwner returns null instead of throwing when no owner is set.
        this.owner = new WeakReference<>(null);
    }

    // The quad as two lines across it, corner 0 to 1 and corner 3 to 2, as the chain's measures read it.
    public final Vector2D getFirstStart() {
        return getCorner0();
    }

    public final Vector2D getFirstEnd() {
        return getCorner1();
    }

    /**
     * The second line starts at corner 3, not corner 2, so a change in corner order changes the
     * direction of that line.
     */
    public final Vector2D getSecondStart() {
        return getCorner3();
    }

    public final Vector2D getSecondEnd() {
        return getCorner2();
    }

    public final Vector2D getCorner0() {
        return this.corner0;
    }

    public final Vector2D getCorner1() {
        return this.corner1;
    }

    public final Vector2D getCorner2() {
        return this.corner2;
    }

    public final Vector2D getCorner3() {
        return this.corner3;
    }

    public TorroRixProjectionDrawing(Vector2D p0, Vector2D p1, Vector2D p2, Vector2D p3, Shape owner) {
        this(p0, p1, p2, p3);
        // Replaces the empty reference set by the chained call.
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public boolean equals(Object other) {
        // The owner is left out, so equal corners make equal drawings even for different shapes.
        if (this == other) return true;
        if (!(other instanceof TorroRixProjectionDrawing)) return false;
        TorroRixProjectionDrawing TorroRixProjectionDrawing = (TorroRixProjectionDrawing) other;
        if (!Intrinsics.areEqual(this.corner0, TorroRixProjectionDrawing.corner0)) return false;
        if (!Intrinsics.areEqual(this.corner1, TorroRixProjectionDrawing.corner1)) return false;
        if (!Intrinsics.areEqual(this.corner2, TorroRixProjectionDrawing.corner2)) return false;
        if (!Intrinsics.areEqual(this.corner3, TorroRixProjectionDrawing.corner3)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.corner0.hashCode();
        result = 31 * result + this.corner1.hashCode();
        result = 31 * result + this.corner2.hashCode();
        result = 31 * result + this.corner3.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints the corners as p0 to p3; the owner is not shown.
        return "TorroRixProjectionDrawing(p0=" + this.corner0 + ", p1=" + this.corner1 + ", p2=" + this.corner2 + ", p3=" + this.corner3 + ')';
    }
}
