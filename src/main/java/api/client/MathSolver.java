/*
 * Numeric helpers: real roots of cubic, quadratic and depressed quartic polynomials, with the
 * quartic built on the other two, plus conversions between linear and logarithmic scales and
 * tolerant float tests.
 */
package api.client;

import java.io.PrintStream;

public class MathSolver {
    // Returns one real root of x^3 + a*x^2 + b*x + c = 0
    public static double solveCubic(double a, double b, double c) {
        // For x^3 - 6x^2 + 11x - 6 (roots 1, 2, 3), q=1/3 and r=0.
        double q = (a * a - b * 3.0) / 9.0;
        double r = (2.0 * a * a * a - 9.0 * a * b + c * 27.0) / 54.0;
        double rSquared = r * r;
        double qCubed = q * q * q;
        // Three real roots: in the example theta = acos(0)/3 = pi/6, which gives -2*0.577*0.866 +
        // 2 = 1.
        if (rSquared < qCubed) {
            double theta = Math.acos(r / Math.sqrt(qCubed)) / 3.0;
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder();
            builder.append("t=");
            builder.append(theta);
            out.println(builder.toString());
            return Math.sqrt(q) * -2.0 * Math.cos(theta) - a / 3.0;
        } else {
            // One real root; for x^3 - 1, q=0, r=-0.5, s=1 and t=0, so the root is 1.
            double s = -sign(r) * Math.pow(Math.abs(r) + Math.sqrt(rSquared - qCubed), 0.3333333333333333);
            double t;
            // s is zero only when q and r are both zero, which is a triple root at -a/3.
            if (s != 0.0) {
                t = q / s;
            } else {
                t = 0.0;
            }

            return s + t - a / 3.0;
        }
    }

    /**
     * roots needs two slots and is left untouched when the discriminant is negative; a=1, b=-3,
     * c=2 fills it with {2, 1} and returns 1.
     */
    public static int solveQuadratic(double a, double b, double c, double[] roots) {
        double discriminant = b * b - a * 4.0 * c;
        if (discriminant < 0.0) {
            return 0;
        } else {
            roots[0] = (Math.sqrt(discriminant) + -b) / (a * 2.0);
            roots[1] = (-b - Math.sqrt(discriminant)) / (a * 2.0);
            return 1;
        }
    }

    // Roots of y^4 + p*y^2 + q*y + r = 0 via the resolvent cubic
    public static int solveDepressedQuartic(double p, double q, double r, double[] roots) {
        // Ferrari's method: the resolvent root y and m = 2y - p split the quartic into two
        // quadratics, so m must be positive.
        double resolvent = solveCubic(-p / 2.0, -r, r * p / 2.0 - q * q / 8.0);
        // If the first quadratic has no real roots, count drops to 0 and the second pair fills
        // slots 0 and 1; roots needs four slots.
        int count = 2;
        double[] pair = new double[2];
        double m = resolvent * 2.0 - p;
        if (solveQuadratic(1.0, -Math.sqrt(m), q / (Math.sqrt(m) * 2.0) + resolvent, pair) > 0) {
            roots[0] = pair[0];
            roots[1] = pair[1];
        } else {
            count = 0;
        }

        if (solveQuadratic(1.0, Math.sqrt(m), -q / (Math.sqrt(m) * 2.0) + resolvent, pair) > 0) {
            roots[count] = pair[0];
            roots[count + 1] = pair[1];
            count += 2;
        }

        return count;
    }

    /**
     * Returns start*(end/start)^fraction for positive start and end; 0.5 between 10 and 1000 gives
     * 100.
     */
    public static float logInterpolate(float fraction, float start, float end) {
        double fractionValue = (double)fraction;
        double logEnd = Math.log10((double)end);
        double logStart = Math.log10((double)start);
        Double.isNaN(fractionValue);
        return (float)Math.pow(10.0, fractionValue * (logEnd - logStart) + Math.log10((double)start));
    }

    /**
     * 100 between 10 and 1000 gives 0.5.
     */
    public static float logInverseInterpolate(float value, float start, float end) {
        double logValue = Math.log10((double)value);
        double logStart = Math.log10((double)start);
        return (float)((logValue - logStart) / (Math.log10((double)end) - Math.log10((double)start)));
    }

    /**
     * Spreads the log position over the linear range: 100 on 10..1000 gives 0.5*990 + 10 = 505.
     * offset applies only when start is 0, since log10(0) is infinite.
     */
    public static float interpolate(float value, float start, float end, float offset) {
        float shift = offset;
        if (start != 0.0F) {
            shift = 0.0F;
        }

        return logInverseInterpolate(value + shift, start + shift, shift + end) * (end - start) + start;
    }

    /**
     * Reverses interpolate: 505 on 10..1000 gives 100.
     */
    public static float inverseInterpolate(float value, float start, float end, float offset) {
        float shift = 0.0F;
        if (start == 0.0F) {
            shift = offset;
        }

        return logInterpolate((value - start) / (end - start), start + shift, shift + end) - shift;
    }

    /**
     * Differences up to 0.001 count as equal.
     */
    public static boolean notEqual(float first, float second) {
        return Math.abs(first - second) > 0.001;
    }

    public static boolean isNonZero(float value) {
        return notEqual(value, 0.0F);
    }

    /**
     * Zero and NaN give 1.
     */
    public static double sign(double value) {
        byte result = 1;
        if (value < 0.0) {
            result = -1;
        }

        return (double)result;
    }
}
