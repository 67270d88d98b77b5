/*
 * Immutable record of one corner: an int corner, three points pp, pc and pn, and a double value,
 * with value equality over all five. The constructor rejects null points, so the point getters and
 * hashCode never meet null. corner has no getter and is read only by equals, hashCode and
 * toString.
 */
package app.torrorix;

import app.geometry.Vector2D;

import kotlin.jvm.internal.Intrinsics;

public final class TorroRixAngle implements TorroRixItem {
    private final int corner;

    private final Vector2D pc;

    private final Vector2D pn;

    private final Vector2D pp;
    private final double value;

    public TorroRixAngle(int corner, Vector2D pp, Vector2D pc, Vector2D pn, double value) {
        Intrinsics.checkNotNullParameter(pp, "pp");
        Intrinsics.checkNotNullParameter(pc, "pc");
        Intrinsics.checkNotNullParameter(pn, "pn");
        this.corner = corner;
        this.pp = pp;
        this.pc = pc;
        this.pn = pn;
        this.value = value;
    }

    public final Vector2D getPc() {
        return this.pc;
    }

    public final Vector2D getPn() {
        return this.pn;
    }

    public final Vector2D getPp() {
        return this.pp;
    }

    public final double getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TorroRixAngle)) {
            return false;
        }
        TorroRixAngle that = (TorroRixAngle) other;
        // corner is compared first as an int, the points with their own equals, and value as a
        // boxed Double, so NaN equals NaN and 0.0 differs from -0.0.
        return this.corner != that.corner ? false : !Intrinsics.areEqual(this.pp, that.pp) ? false : !Intrinsics.areEqual(this.pc, that.pc) ? false : !Intrinsics.areEqual(this.pn, that.pn) ? false : Intrinsics.areEqual(Double.valueOf(this.value), Double.valueOf(that.value));
    }

    @Override
    public int hashCode() {
        return (((((((this.corner * 31) + this.pp.hashCode()) * 31) + this.pc.hashCode()) * 31) + this.pn.hashCode()) * 31) + Double.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "TorroRixAngle(corner=" + this.corner + ", pp=" + this.pp + ", pc=" + this.pc + ", pn=" + this.pn + ", value=" + this.value + ')';
    }
}
