/*
 * Floating-point comparison helpers built on one absolute tolerance of 0.001. isNearZero is the
 * core test, and approxEqual applies it to the difference of its two arguments. The not- forms
 * negate those two. Each $default method swaps in the default epsilon when its mask bit is set,
 * and the plain overloads call them with that bit on. The alias methods at the end forward to
 * those bridges unchanged.
 */
package app.geometry;

import org.jetbrains.annotations.NotNull;

public final class ToleranceKt {
    /**
     * The tolerance is absolute, not relative: 1000.0 and 1000.0005 count as equal, and so do
     * 0.0001 and 0.0009.
     */
    private static final double DEFAULT_EPSILON = 0.001;

    public static final boolean approxEqual(@NotNull Number v0, @NotNull Number v1) {
        // Passes 0.0 with mask 4, so the epsilon actually used is 0.001.
        return approxEqual$default(v0, v1, 0.0, 4, null);
    }

    public static final boolean isNearZero(@NotNull Number v) {
        return isNearZero$default(v, 0.0, 2, null);
    }

    public static final boolean approxEqual(@NotNull Number v0, @NotNull Number v1, double epsilon) {
        // Compares through doubleValue, so long values above 2^53 can lose precision before the
        // difference is taken.
        return isNearZero(v0.doubleValue() - v1.doubleValue(), epsilon);
    }

    // Bit 4 of mask selects the default epsilon.
    public static boolean approxEqual$default(Number v0, Number v1, double epsilon, int mask, Object marker) {
        if ((mask & 4) != 0) {
            epsilon = DEFAULT_EPSILON;
        }

        return approxEqual(v0, v1, epsilon);
    }

    public static final boolean isNearZero(@NotNull Number v, double epsilon) {
        // The comparison is strict, so a magnitude exactly equal to epsilon is not near zero, and
        // an epsilon of 0 or less rejects every value. NaN also fails, so approxEqual with NaN is
        // false and notApproxEqual is true.
        return Math.abs(v.doubleValue()) < epsilon;
    }

    // Bit 2 of mask selects the default epsilon.
    public static boolean isNearZero$default(Number v, double epsilon, int mask, Object marker) {
        if ((mask & 2) != 0) {
            epsilon = DEFAULT_EPSILON;
        }

        return isNearZero(v, epsilon);
    }

    public static final boolean notApproxEqual(@NotNull Number v0, @NotNull Number v1, double epsilon) {
        return !approxEqual(v0, v1, epsilon);
    }

    // Bit 4 of mask selects the default epsilon.
    public static boolean notApproxEqual$default(Number v0, Number v1, double epsilon, int mask, Object marker) {
        if ((mask & 4) != 0) {
            epsilon = DEFAULT_EPSILON;
        }

        return notApproxEqual(v0, v1, epsilon);
    }

    public static final boolean isNotNearZero(@NotNull Number v, double epsilon) {
        return !isNearZero(v, epsilon);
    }

    // Bit 2 of mask selects the default epsilon.
    public static boolean isNotNearZero$default(Number v, double epsilon, int mask, Object marker) {
        if ((mask & 2) != 0) {
            epsilon = DEFAULT_EPSILON;
        }

        return isNotNearZero(v, epsilon);
    }

    // Returns -1 for negative values and 1 otherwise, zero included.
    public static final double sign(@NotNull Number c0) {
        // -0.0 and NaN both compare false against 0.0, so each yields 1.
        return c0.doubleValue() < 0.0 ? -1.0 : 1.0;
    }

    /**
     * getDefaultEpsilon and getEpsilon return the same constant.
     */
    public static final double getDefaultEpsilon() {
        return DEFAULT_EPSILON;
    }

    public static final double getEpsilon() {
        return DEFAULT_EPSILON;
    }

    // The names below are the ones the callers use for the default-argument bridges above.
    public static boolean approxEqual(Number v0, Number v1, double epsilon, int mask, Object marker) {
        return approxEqual$default(v0, v1, epsilon, mask, marker);
    }

    public static boolean approxEqualDefault(Number v0, Number v1, double epsilon, int mask, Object marker) {
        return approxEqual$default(v0, v1, epsilon, mask, marker);
    }

    public static boolean nearlyEqual(Number v0, Number v1, double epsilon, int mask, Object marker) {
        return approxEqual$default(v0, v1, epsilon, mask, marker);
    }

    public static boolean isNearZero(Number v, double epsilon, int mask, Object marker) {
        return isNearZero$default(v, epsilon, mask, marker);
    }

    public static boolean isNearZeroDefault(Number v, double epsilon, int mask, Object marker) {
        return isNearZero$default(v, epsilon, mask, marker);
    }

    public static boolean isZero(Number v, double epsilon, int mask, Object marker) {
        return isNearZero$default(v, epsilon, mask, marker);
    }

    public static boolean isNotNearZero(Number v, double epsilon, int mask, Object marker) {
        return isNotNearZero$default(v, epsilon, mask, marker);
    }

    /**
     * Forwards to the isNotNearZero bridge, so mask bit 2 still selects the default epsilon.
     */
    public static boolean isNotZero$default(Number v, double epsilon, int mask, Object marker) {
        return isNotNearZero$default(v, epsilon, mask, marker);
    }
}
