/*
 * Numeric alignment formulas, each returning its results as a Kotlin Pair or Triple and reached
 * through the single Companion instance. Several methods read coefficients from CoefficientTables
 * and turn a missing row, a null pair or a zero factor into an all-zero result, so callers treat
 * zeros as no solution. No state is kept between calls and nothing needs calling first.
 */
package acoustics.formulas;

import api.client.CoefficientTables;

import kotlin.Pair;
import kotlin.Triple;

/**
 * Stateless formulas reached through the Companion instance. Every alignment takes fs, Qts and
 * Vas (then Ql) in that order, as the enclosure screen passes them.
 */
public final class Calculations {
    /**
     * The one instance through which every formula is called; the private constructor keeps it the
     * only one.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() { }

        /**
         * Computes F = Fo·Zo/(Fo−Zo)/d and returns k/(F²−1), or 0 when F² lies within 0.001 of 1
         * so the result cannot blow up. Example: Fo = 2, Zo = 1, d = 1 gives F = 2, den = 3 and a
         * result of k/3.
         */
        public final double vbForQtc(double d, double k, double Fo, double Zo) {
            double F = (Fo * Zo) / (Fo - Zo) / d;
            double den = F * F - 1;
            return Math.abs(den) < 0.001 ? 0.0 : (k / den);
        }

        /**
         * accuracy picks the table row searched with K: 5 the third, 6 the second, 7 the first.
         * Any other value leaves coeffs null and returns (0, 0, 0), as does a negative s below.
         * The row must hold at least five entries, since indexes 0 and 4 are read. The Triple is
         * ordered (n1, n2, s), not in the order the values are computed.
         */
        public final Triple<Double, Double, Double> bandpassAlignment(double S, double F, double R, double D, double K, int accuracy) {
            double[] coeffs = null;
            double sOut = 0.0, n1Out = 0.0, n2Out = 0.0;
            switch (accuracy) {
                case 5: coeffs = CoefficientTables.findThirdRow(K); break;
                case 6: coeffs = CoefficientTables.findSecondRow(K); break;
                case 7: coeffs = CoefficientTables.findFirstRow(K); break;
            }
            if (coeffs != null) {
                double epsilon = coeffs[0] + 1.0 / D * coeffs[4];
                sOut = R / (Math.pow(epsilon / F, 2.0) - 1);
                if (!(sOut < 0)) {
                    n2Out = epsilon * (S / F);
                    // accuracy·2/10 scales F before squaring: accuracy 5 gives (1.0·F)²·R and
                    // accuracy 7 gives (1.4·F)²·R.
                    n1Out = Math.pow(accuracy * 2.0 / 10.0 * F, 2.0) * R;
                } else {
                    sOut = 0.0;
                }
            }
            return new Triple<Double, Double, Double>(n1Out, n2Out, sOut);
        }

        /**
         * Bisects for mid over [Fv, 15] for at most maxIter steps and returns (coefficient, mid),
         * where coefficient = d/den from the last positive root. kk = (k/Fv)², and term, q, r and
         * s depend only on Fo and Zo, so they are computed once before the loop. A maxIter of zero
         * or less returns (0, 0).
         */
        public final Pair<Double, Double> customVentedAlignment(double k, double Fo, double d, double Zo, double Fv, double Dn, int maxIter) {
            double kk = k / Fv;
            kk = kk * kk;
            double term = 1.0 / Math.pow(Fo * Zo, 2.0) + 4.0 - 2.0 / (Fo * Fo) - 2.0 / (Zo * Zo);
            double q = 1.0 / (Fo * Fo) - 2.0;
            double r = 1.0 / (Zo * Zo) - 2.0;
            double s = 1.0 / (Fo * Zo);

            // Dn = 3 gives Dar ≈ 0.501 and Dn = 0 gives 1; Dar is subtracted in the constant term
            // of the quadratic below.
            double Dar = 1.0 / Math.pow(10.0, Dn / 10.0);
            double fDiff = 1.0;
            int cnt = 0;
            double low = Fv;
            double high = 15.0;
            double mid = 0.0;
            double coefficient = 0.0;

            // bisection between low and high
            while (cnt < maxIter) {
                ++cnt;

                mid = (high + low) / 2.0;

                double F = mid / k;

                // coefficients of the quadratic in den
                double k0 = kk * kk;
                double kk2 = kk * 2.0;
                double Fk = F * kk;
                double b = kk2 * kk - kk2 + Fk * 2.0 * Fk + s * 2.0 * kk * kk * F
                    - F * 2.0 * F * kk * kk * kk;
                double F2 = F * F;
                double F4k2 = F2 * F * F * kk * kk;

                double discr = Math.pow(b, 2.0) - k0 * 4.0 * (F2 * r * kk + 1.0 + q * kk + F4k2
                    + term * F * F * kk * kk + q * F * F * F * F * kk * kk * kk
                    + r * F * F * kk * kk * kk + F4k2 * kk * kk + k0 - Dar);

                if (discr >= 0.0) {
                    double den1 = (-b + Math.sqrt(discr)) / (2.0 * k0);
                    double den2 = (-b - Math.sqrt(discr)) / (2.0 * k0);
                    // Keeps the smaller root when both are positive, or the single positive one.
                    // When neither is positive it yields 0, and the step falls through to the high
                    // = mid line below.
                    double den = ((den1 > 0.0) && (den2 > 0.0)) ? Math.min(den1, den2) : ((den1 > 0.0) ? den1 : ((den2 > 0.0) ? den2 : 0.0));

                    if (den > 0.0) {
                        coefficient = d / den;

                        double kk4 = kk * 4.0;
                        double discr2 = -4.0 * kk * kk * den * den + (-8.0 * kk * kk + kk4 - Fk * 8.0 * Fk
                            - s * 8.0 * kk * kk * F + 12.0 * F * F * kk * kk * kk) * den + (-2.0 * F * F
                            * r * kk - q * 2.0 * kk - F * 4.0 * F * F * F * kk * kk
                            - term * 4.0 * F * F * kk * kk - q * 6.0 * F * F * F * F * kk * kk * kk
                            - 6.0 * r * F * F * kk * kk * kk - 8.0 * F * F * F * F * kk * kk * kk * kk
                            - kk4 * kk);

                        if (Math.abs(discr2) < 0.05) {
                            fDiff = Math.abs(discr2);
                            break;
                        } else {
                            // A positive discr2 moves the upper bound down and a negative one
                            // moves the lower bound up; continue skips the high = mid fallback.
                            if (discr2 > 0.0) {
                                high = mid;
                            } else if (discr2 < 0.0) {
                                low = mid;
                            }
                            fDiff = Math.abs(discr2);
                            continue;
                        }
                    }

                }
                high = mid;
            }
            // fDiff holds |discr2| from the last step that found a positive root.
            if ((cnt == maxIter) && (fDiff > 0.1)) {
                coefficient = 0.0;
                mid = 0.0;
            }

            return new Pair<Double, Double>(coefficient, mid);
        }

        /**
         * Returns (Zd, Fo). Example: F = 1 gives Zd = 20·Fd and Fo = (1/20)^0.31·d ≈ 0.395·d for
         * any nonzero Fd. Fd = 0 makes Fd/Zd equal to 0/0, so Fo is NaN.
         */
        public final Pair<Double, Double> closedBoxAlignment(double d, double F, double Fd) {
            double Zd = Math.pow(F, 3.3) * 20.0 * Fd;
            double Fo = Math.pow(Fd / Zd, 0.31) * d;
            return new Pair<Double, Double>(Zd, Fo);
        }

        public final Pair<Double, Double> alignmentC4(double C, double Zo, double Fo, double F) {
            double Zd = 0.0;
            double Fd;
            // A zero Zo or C, or a Zo of 0.9 or more, returns (0, 0).
            if ((Zo != 0) && (C != 0) && (Zo < 0.9)) {
                double De = Zo + 0.4;
                double De2 = De * 2.0;
                // di and de are polynomials in De, and dp and dd are their derivatives: di = 1 −
                // 3.5De² + 2De⁴ gives dp = −7De + 8De³, and de = 2De − 3De³ gives dd = 2 − 9De².
                double di = 1.0 - De * 3.5 * De + De2 * De * De * De;
                double dp = -2.0 * De * 3.5 + 8.0 * De * De * De;
                double de = De2 - 3.0 * De * De * De;
                double dd = 2.0 - 9.0 * De * De;
                double Zs = Zo + 0.06666666666666667;
                double Zs2 = Zs * Zs;
                double slope;
                double fdp;

                if (Zo < 0.36) {
                    double quot = de / di;
                    // The fraction (dp·de − dd·di)/(di²((de/di)² + 1)) equals minus the derivative
                    // of atan(de/di) with respect to De. This branch negates it and averages it
                    // with 0.3; the other branch adds it to 20.3 before halving.
                    slope = (-((dp * de - dd * di) / (di * di * (quot * quot + 1.0))) + 0.3) / 2.0;
                    fdp = 1.0 / (2.5 * Zo);
                } else {
                    double quot = de / di;
                    slope = ((dp * de - dd * di) / (di * di * (quot * quot + 1.0)) + 20.0 + 0.3) / 2.0;
                    if (Zo < 0.43) {
                        fdp = 1.07;
                    } else {
                        // Example: Zo = 0.5 gives base = 1010, base² − base = 1019090 and fdp ≈
                        // 0.981.
                        double base = 100.0 * Zo + 960.0;
                        fdp = 1.0 / (base * base - base) * 1E6;
                    }
                }

                Zd = Fo / (1.0 / (slope * Zo * Zo) + 0.05);
                // Zs = Zo + 1/15, so for 0 < Zo < 0.9 Zs² stays below 1 and 1 − Zs² stays
                // positive.
                Fd = fdp * C / Math.sqrt((Fo / Zd * 2.0 + 2.0) * Zs2 / (1.0 - Zs2 * 1.0));
            } else {
                Fd = 0.0;
            }
            return new Pair<Double, Double>(Zd, Fd);
        }

        public final Pair<Double, Double> alignmentSbb4(double F, double param, double out, double x) {
            // A zero factor returns (0, 0) instead of dividing; otherwise out is divided by the
            // factor and F passes through unchanged.
            double factor = CoefficientTables.interpolateValue(x, param);
            return factor == 0.0 ? new Pair<Double, Double>(0.0, 0.0)
                    : new Pair<Double, Double>(out / factor, F);
        }

        public final Pair<Double, Double> alignmentB4(double F, double param, double out, double x) {
            // A null pair returns (0, 0); otherwise the first element divides out and the second
            // scales F.
            Pair<Double, Double> vec = CoefficientTables.computeStatePair(x, param);
            return vec == null ? new Pair<Double, Double>(0.0, 0.0)
                    : new Pair<Double, Double>(out / vec.getFirst(), F * vec.getSecond());
        }

        /**
         * Same rule as alignmentB4, using computeStatePairLow.
         */
        public final Pair<Double, Double> alignmentQb3(double F, double param, double out, double x) {
            Pair<Double, Double> vec = CoefficientTables.computeStatePairLow(x, param);
            return vec == null ? new Pair<Double, Double>(0.0, 0.0)
                    : new Pair<Double, Double>(out / vec.getFirst(), F * vec.getSecond());
        }
    }
}
