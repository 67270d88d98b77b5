/*
 * Immutable holder of three doubles with value equality. The getters after toString return the
 * same fields under other names: depth is also read as getLen, getChambers and getDistance,
 * margins as getPLen and getVolume, and matWidth as getThickness and getDual.
 */
package app.prinevio;

import kotlin.jvm.internal.Intrinsics;

public final class IsobaricDimensions {
    private final double depth;
    private final double margins;
    private final double matWidth;

    /**
     * Arguments arrive as margins, depth, matWidth, which is not the field declaration order, so
     * positional callers must follow this signature.
     */
    public IsobaricDimensions(double margins, double depth, double matWidth) {
        this.margins = margins;
        this.depth = depth;
        this.matWidth = matWidth;
    }

    public final double getDepth() {
        return this.depth;
    }

    public final double getMargins() {
        return this.margins;
    }

    public final double getMatWidth() {
        return this.matWidth;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IsobaricDimensions)) {
            return false;
        }
        IsobaricDimensions that = (IsobaricDimensions) other;
        // Each pair is compared as a boxed Double, so NaN equals NaN and 0.0 differs from -0.0,
        // which keeps equals consistent with Double.hashCode in hashCode below.
        return !Intrinsics.areEqual(Double.valueOf(this.margins), Double.valueOf(that.margins)) ? false : !Intrinsics.areEqual(Double.valueOf(this.depth), Double.valueOf(that.depth)) ? false : Intrinsics.areEqual(Double.valueOf(this.matWidth), Double.valueOf(that.matWidth));
    }

    @Override
    public int hashCode() {
        return (((Double.hashCode(this.margins) * 31) + Double.hashCode(this.depth)) * 31) + Double.hashCode(this.matWidth);
    }

    @Override
    public String toString() {
        return "IsobaricDimensions(margins=" + this.margins + ", depth=" + this.depth + ", matWidth=" + this.matWidth + ')';
    }

    // The names the box models read these fields under.
    public final double getLen() {
        return this.depth;
    }

    public final double getPLen() {
        return this.margins;
    }

    public final double getThickness() {
        return this.matWidth;
    }

    public final double getChambers() {
        return this.depth;
    }

    public final double getVolume() {
        return this.margins;
    }

    public final double getDual() {
        return this.matWidth;
    }

    public final double getDistance() {
        return this.depth;
    }
}
