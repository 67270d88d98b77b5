/*
 * Tolerance comparisons for doubles. The plain forms take an explicit epsilon, and the Kotlin
 * default-argument forms substitute the shared default epsilon from ToleranceKt when a mask bit is
 * set.
 */
package app.numeric;

import app.geometry.ToleranceKt;

public final class DoubleUtils {
    /**
     * Mask bit 2 marks the epsilon argument as omitted; when it is set, the passed epsilon is
     * ignored.
     */
    public static /* synthetic */ boolean isNear$default(double value, double other, double epsilon, int mask, Object marker) {
        if ((mask & 2) != 0) {
            epsilon = ToleranceKt.getDefaultEpsilon();
        }
        return isNear(value, other, epsilon);
    }

    public static /* synthetic */ double orDefault$default(double value, double fallback, double epsilon, int mask, Object marker) {
        if ((mask & 2) != 0) {
            epsilon = ToleranceKt.getDefaultEpsilon();
        }
        return orDefault(value, fallback, epsilon);
    }

    /**
     * Returns fallback for values within epsilon of zero: orDefault(0.0, 5.0, 1e-9) gives 5.0,
     * while orDefault(2.0, 5.0, 1e-9) gives 2.0. NaN is never near zero, so it passes through
     * unchanged.
     */
    public static final double orDefault(double value, double fallback, double epsilon) {
        return isNearZero(value, epsilon) ? fallback : value;
    }

    // The chamber solver's name for isNear.
    public static final boolean isClose(double value, double other, double epsilon) {
        return isNear(value, other, epsilon);
    }

    /**
     * The comparison is strict, so a difference exactly equal to epsilon is not near. isNear(1.0,
     * 1.1, 0.2) is true, and an epsilon of zero never matches.
     */
    public static final boolean isNear(double value, double other, double epsilon) {
        return Math.abs(value - other) < epsilon;
    }

    public static /* synthetic */ boolean isNearZero$default(double value, double epsilon, int mask, Object marker) {
        if ((mask & 1) != 0) {
            epsilon = ToleranceKt.getDefaultEpsilon();
        }
        return isNearZero(value, epsilon);
    }

    // The Kotlin default-argument form under the name the brace screen calls.
    public static boolean isNearZero(double value, double epsilon, int mask, Object marker) {
        return isNearZero$default(value, epsilon, mask, marker);
    }

    /**
     * Passes mask 1, so the 0.0 placeholder is swapped for the default epsilon.
     */
    public static final boolean isNearZero(double value) {
        return isNearZero$default(value, 0.0, 1, null);
    }

    public static final boolean isNearZero(double value, double epsilon) {
        return Math.abs(value - 0.0d) < epsilon;
    }
}
