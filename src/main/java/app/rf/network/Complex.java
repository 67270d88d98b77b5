/*
 * Immutable complex number with arithmetic that returns new instances rather than changing the
 * receiver. Division and inversion both scale by the reciprocal of the squared magnitude instead
 * of dividing each part, and the masked constructor lets callers zero either part, which the
 * no-argument constructor uses to build 0 + 0i.
 */
package app.rf.network;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Immutable complex value used by the network calculations.
 */
public final class Complex {
    private final double re;
    private final double im;

    public Complex(double re, double im) {
        this.re = re;
        this.im = im;
    }

    public final Complex inverse() {
        // For a zero value the reciprocal is infinite, so both parts come out NaN.
        double denominator = 1.0 / (this.re * this.re + this.im * this.im);
        // Returns the conjugate divided by the squared magnitude, e.g. 0 + 2i gives 0 - 0.5i.
        return new Complex(this.re * denominator, -this.im * denominator);
    }

    public final double getPhase() {
        // Angle in radians within [-pi, pi], using both signs to pick the quadrant.
        return Math.atan2(this.im, this.re);
    }

    public final Complex divide(Complex other) {
        double denominator = 1.0 / (other.re * other.re + other.im * other.im);
        // Multiplies by the conjugate of other and scales by its inverse squared magnitude, e.g.
        // (1 + 2i) / (3 + 4i) = (11 + 2i) / 25 = 0.44 + 0.08i.
        return new Complex(
                denominator * (this.re * other.re + this.im * other.im),
                denominator * (-this.re * other.im + this.im * other.re)
        );
    }

    public final double getAbs() {
        return Math.sqrt(this.re * this.re + this.im * this.im);
    }

    public final double getIm() {
        return this.im;
    }

    public final double getRe() {
        return this.re;
    }

    public final Complex minus(Complex other) {
        return new Complex(this.re - other.re, this.im - other.im);
    }

    public final Complex plus(Complex other) {
        return new Complex(this.re + other.re, this.im + other.im);
    }

    public final Complex scale(double scalar) {
        return new Complex(this.re * scalar, this.im * scalar);
    }

    public final Complex times(Complex other) {
        return new Complex(
                this.re * other.re - this.im * other.im,
                this.re * other.im + this.im * other.re
        );
    }

    public Complex() {
        // Mask 3 zeroes both parts, giving 0 + 0i.
        this(0.0, 0.0, 3, null);
    }

    /**
     * Bits 1 and 2 of {@code mask} replace the real and imaginary part with zero.
     */
    public Complex(double re, double im, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0 : re, (mask & 2) != 0 ? 0.0 : im);
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Complex)) return false;

        Complex other = (Complex) o;
        // Double.compare makes NaN parts equal each other and separates 0.0 from -0.0, matching
        // Double.hashCode.
        if (Double.compare(this.re, other.re) != 0) return false;
        if (Double.compare(this.im, other.im) != 0) return false;
        return true;
    }

    public int hashCode() {
        int result = Double.hashCode(this.re);
        result = result * 31 + Double.hashCode(this.im);
        return result;
    }

    public String toString() {
        return "Complex(re=" + this.re + ", im=" + this.im + ")";
    }
}
