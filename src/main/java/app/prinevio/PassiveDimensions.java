/*
 * Immutable holder of cutOut, depth and dv with value equality. MountLayout copies the three
 * values of the first entry into every PassiveRadiator it builds. getArea and getMass read cutOut
 * and depth under other names, while dv has no second name.
 */
package app.prinevio;

import kotlin.jvm.internal.Intrinsics;

public final class PassiveDimensions {
    private final double cutOut;
    private final double depth;
    private final double dv;

    public PassiveDimensions(double cutOut, double depth, double dv) {
        this.cutOut = cutOut;
        this.depth = depth;
        this.dv = dv;
    }

    public final double getCutOut() {
        return this.cutOut;
    }

    public final double getDepth() {
        return this.depth;
    }

    public final double getDv() {
        return this.dv;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PassiveDimensions)) {
            return false;
        }
        PassiveDimensions that = (PassiveDimensions) other;
        // Doubles are compared as boxed Double, so NaN equals NaN and 0.0 differs from -0.0,
        // matching Double.hashCode in hashCode.
        return !Intrinsics.areEqual(Double.valueOf(this.cutOut), Double.valueOf(that.cutOut)) ? false : !Intrinsics.areEqual(Double.valueOf(this.depth), Double.valueOf(that.depth)) ? false : Intrinsics.areEqual(Double.valueOf(this.dv), Double.valueOf(that.dv));
    }

    @Override
    public int hashCode() {
        return (((Double.hashCode(this.cutOut) * 31) + Double.hashCode(this.depth)) * 31) + Double.hashCode(this.dv);
    }

    @Override
    public String toString() {
        return "PassiveDimensions(cutOut=" + this.cutOut + ", depth=" + this.depth + ", dv=" + this.dv + ')';
    }

    // The names the presenter checks these fields under: the radiator's size and its mass.
    public final double getArea() {
        // Returns cutOut unchanged; no area is computed from it.
        return this.cutOut;
    }

    public final double getMass() {
        return this.depth;
    }
}
