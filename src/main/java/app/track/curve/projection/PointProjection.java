/*
 * Immutable record of one projected point: its foot on the line, its signed distance from the line
 * start (dp0) and a second distance (dp01), compared by value.
 */
package app.track.curve.projection;

import app.geometry.Vector3D;

import kotlin.jvm.internal.Intrinsics;

final class PointProjection {
    /**
     * Read only by equals, hashCode and toString; no getter returns it.
     */
    private final Vector3D p;
    private final double dp0;
    private final double dp01;

    public PointProjection(Vector3D p, double dp0, double dp01) {
        Intrinsics.checkNotNullParameter(p, "p");
        this.p = p;
        this.dp0 = dp0;
        this.dp01 = dp01;
    }

    public final double getDp0() {
        return this.dp0;
    }

    public final double getDp01() {
        return this.dp01;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PointProjection)) {
            return false;
        } else {
            PointProjection other = (PointProjection) o;
            if (!Intrinsics.areEqual(this.p, other.p)) {
                return false;
            } else if (Double.compare(this.dp0, other.dp0) != 0) {
                return false;
            } else {
                return Double.compare(this.dp01, other.dp01) == 0;
            }
        }
    }

    @Override
    public int hashCode() {
        return ((this.p.hashCode() * 31 + Double.hashCode(this.dp0)) * 31 + Double.hashCode(this.dp01));
    }

    @Override
    public String toString() {
        return "PointProjection(p=" + this.p + ", dp0=" + this.dp0 + ", dp01=" + this.dp01 + ')';
    }
}
