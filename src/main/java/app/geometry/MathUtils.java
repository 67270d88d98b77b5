package app.geometry;

/**
 * Tolerance checks the box options use to tell a missing (zero) entry from a usable one.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * True when the value lies within the tolerance of zero; a tolerance of 0.0 accepts only an
     * exact zero.
     */
    public static boolean isZero(double value, double tolerance) {
        return Math.abs(value) <= tolerance;
    }

    /**
     * True when the value lies above the tolerance.
     */
    public static boolean isPositive(double value, double tolerance) {
        return value > tolerance;
    }
}
