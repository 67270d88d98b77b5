/*
 * Immutable package-private value for one line intersection, holding an index, two double
 * parameters and a boolean flag. Equality and hashing are field by field, and toString labels the
 * fields j, t and u.
 */
package app.geometry;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class LineIntersection {
    private final int index;
    private final double paramT;
    private final double paramU;
    private final boolean positive;

    public LineIntersection(int index, double paramT, double paramU, boolean positive) {
        this.index = index;
        this.paramT = paramT;
        this.paramU = paramU;
        this.positive = positive;
    }

    public final int getIndex() {
        return this.index;
    }

    public final boolean getPositive() {
        return this.positive;
    }

    public final double getParamT() {
        return this.paramT;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LineIntersection)) {
            return false;
        } else {
            LineIntersection otherIntersection = (LineIntersection) other;
            if (this.index != otherIntersection.index) {
                // Boxed comparison, so NaN parameters compare equal and 0.0 differs from -0.0, in
                // step with Double.hashCode in hashCode.
                return false;
            } else if (!Objects.equals(this.paramT, otherIntersection.paramT)) {
                return false;
            } else if (!Objects.equals(this.paramU, otherIntersection.paramU)) {
                return false;
            } else {
                return this.positive == otherIntersection.positive;
            }
        }
    }

    public int hashCode() {
        int result = this.index;
        result = result * 31 + Double.hashCode(this.paramT);
        result = result * 31 + Double.hashCode(this.paramU);
        // The flag adds 1 or 0, so values that differ only in the flag usually hash apart.
        result = result * 31 + (this.positive ? 1 : 0);
        return result;
    }

    @NotNull
    public String toString() {
        return "LineIntersection(j=" + this.index + ", t=" + this.paramT + ", u=" + this.paramU + ", positive=" + this.positive + ")";
    }
}
