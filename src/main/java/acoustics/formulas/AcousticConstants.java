/*
 * Holds three discharge coefficients and two constants, plus a shared Calculator whose methods
 * size and tune ports from them. Each sizing method starts from sqrt(length * stress / 1000) *
 * 1000. The round-port methods do the arithmetic, and each rectangular variant first turns its two
 * inputs into the radius of a circle with the same product area and then delegates.
 * roundPortLength inverts roundPortTuning, roundPortRadius solves roundPortLength backwards
 * through MathSolver.solveQuadratic, and rectPortWidth turns that radius back into a rectangle
 * side. Every method returns 0 (or a pair holding 0) when its guard fails.
 */
package acoustics.formulas;

import api.client.MathSolver;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AcousticConstants {
    /**
     * Single shared instance through which the rest of the program reaches these formulas.
     */
    public static final Calculator calculator = new Calculator(null);
    /**
     * Evaluates to 0.614, 0.732 and 0.850, indexed by the power/bandCount argument. Callers must
     * pass 0, 1 or 2: values above 2 return 0, and a negative index makes List.get throw.
     */
    private static final List<Double> dischargeCoefficients = CollectionsKt.listOf(Double.valueOf(614.0d / 1000.0d), Double.valueOf(732.0d / 1000.0d), Double.valueOf(850.0d / 1000.0d));
    private static final double constantC = 23562.5d;
    private static final double constantD = 116964.0d;

    /**
     * Static accessors through which the Calculator getters read the private constants.
     */
    public static final List access$getDischargeCoefficients$cp() {
        return dischargeCoefficients;
    }

    public static final double access$getConstantC$cp() {
        return constantC;
    }

    public static final double access$getConstantD$cp() {
        return constantD;
    }

    public static final class Calculator {
        private Calculator() {
        }

        public Calculator(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * reference only gates the result and does not enter the formula. Example: length 2 and
         * stress 500 give sqrt(2 * 0.5) * 1000 = 1000. A negative product gives NaN from
         * Math.sqrt.
         */
        public final double diameter(double reference, double length, double stress) {
            if (reference != 0.0d && length != 0.0d && stress != 0.0d) {
                return Math.sqrt(length * (stress / 1000.0d)) * 1000.0d;
            }
            return 0.0d;
        }

        /**
         * Treats the computed value as a circle diameter and takes its area. If diameter is 0,
         * both pair entries become the side of a square with that area; otherwise the second entry
         * is area / diameter. Example: value 1000 gives area 785398.16, so diameter 0 yields
         * (886.23, 886.23) and diameter 1000 yields (1000, 785.40). If the guard fails, the pair
         * is (diameter, 0).
         */
        public final Pair<Double, Double> solveWidth(double reference, double length, double stress, double diameter) {
            if (reference != 0.0d && length != 0.0d && stress != 0.0d) {
                double area = Math.sqrt(length * (stress / 1000.0d)) * 1000.0d;
                double radius = area / 2.0d;
                double fullArea = 3.141592653589793d * radius * radius;
                double diameter2;
                if (diameter == 0.0d) {
                    diameter = Math.sqrt(fullArea);
                    diameter2 = diameter;
                } else {
                    diameter2 = fullArea / diameter;
                }
                return new Pair<>(Double.valueOf(diameter), Double.valueOf(diameter2));
            }
            return new Pair<>(Double.valueOf(diameter), Double.valueOf(0.0d));
        }

        /**
         * Same computation as solveWidth, but the computed value comes first and the supplied or
         * derived area second.
         */
        public final Pair<Double, Double> solveLength(double reference, double length, double stress, double area) {
            if (reference != 0.0d && length != 0.0d && stress != 0.0d) {
                double value = Math.sqrt(length * (stress / 1000.0d)) * 1000.0d;
                double radius = value / 2.0d;
                double fullArea = 3.141592653589793d * radius * radius;
                double result;
                if (area == 0.0d) {
                    result = Math.sqrt(fullArea);
                    area = result;
                } else {
                    result = fullArea / area;
                }
                return new Pair<>(Double.valueOf(result), Double.valueOf(area));
            }
            return new Pair<>(Double.valueOf(0.0d), Double.valueOf(area));
        }

        /**
         * height is the diameter divided by 10. The result is sqrt(beamArea^2 / D * C * frequency
         * * height^2 / ((stress / 10 + coefficient * height) * energyDensity)). Example: radius 5
         * gives height 1, and power 0 then adds 0.614 to stress / 10 in the denominator.
         */
        public final double roundPortTuning(double stress, double radius, int power, double energyDensity, int frequency, double beamArea) {
            if (!(radius <= 0.0d) && !(stress <= 0.0d) && power <= 2) {
                double height = 2.0d * radius / 10.0d;
                double denom = getDischargeCoefficients().get(power).doubleValue() * height;
                return Math.sqrt((((beamArea * beamArea) / getConstantD()) * getConstantC()) * frequency * height * height / (((stress / 10.0d) + denom) * energyDensity));
            }
            return 0.0d;
        }

        public final double rectPortTuning(double densityAir, double area, double stress, int power, double energyDensity, int frequency, double beamArea) {
            if (densityAir <= 0.0d || area <= 0.0d || stress <= 0.0d || power > 2) {
                return 0.0d;
            }
            // Equivalent radius of a circle whose area equals densityAir * area. Example: 10 and
            // 31.4159 give sqrt(100) = 10.
            return roundPortTuning(stress, Math.sqrt(densityAir * area / 3.141592653589793d), power, energyDensity, frequency, beamArea);
        }

        public final double roundPortLength(double radius, double curve, int power, double stress, int frequency, double beamArea) {
            if (radius <= 0.0d || curve <= 0.0d || power > 2) {
                return 0.0d;
            }
            // height and denom must match roundPortTuning exactly for the inversion below to hold.
            double height = 2.0d * radius / 10.0d;
            double denom = getDischargeCoefficients().get(power).doubleValue() * height;
            double numerator = (((beamArea * beamArea) / getConstantD()) * getConstantC()) * frequency * height * height;
            // This inverts roundPortTuning: it returns the stress at which that method would
            // yield curve for this radius. The stress argument here fills energyDensity's role.
            // Negative results are clamped to 0.
            double npsh = ((numerator / (curve * curve * stress)) - denom) * 10.0d;
            return npsh < 0.0d ? 0.0d : npsh;
        }

        public final double rectPortLength(double density, double area, double twist, int bandCount, double radius, int frequency, double beamArea) {
            if (density <= 0.0d || area <= 0.0d || twist <= 0.0d || bandCount > 2) {
                return 0.0d;
            }
            // The radius argument lands in roundPortLength's stress position.
            double margin = roundPortLength(Math.sqrt(density * area / 3.141592653589793d), twist, bandCount, radius, frequency, beamArea);
            return margin < 0.0d ? 0.0d : margin;
        }

        /**
         * Solves roundPortLength backwards for the radius. With the margin in radius and curve
         * in twist, margin/10 = a*h^2 - c*h gives a*h^2 - c*h - radius/10 = 0.
         */
        public final double roundPortRadius(double radius, double twist, int bandCount, double radius2, int frequency, double shading) {
            if (radius <= 0.0d || twist <= 0.0d || bandCount > 2) {
                return 0.0d;
            }
            // The frequency-dependent part of the squared-height coefficient, the same term
            // roundPortTuning uses.
            double numerator = (((shading * shading) / getConstantD()) * getConstantC()) * frequency;
            double[] roots = {0.0d, 0.0d};
            // The quadratic's coefficients are a = numerator / (twist^2 * radius2), b =
            // -coefficient and c = -radius / 10. The two roots are written into the roots array.
            MathSolver.solveQuadratic(numerator / (twist * twist * radius2), -getDischargeCoefficients().get(bandCount).doubleValue(), (-radius) / 10.0d, roots);
            // Take the first positive root of the quadratic.
            double h;
            if (roots[0] > 0.0d) {
                h = roots[0];
            } else {
                if (!(roots[1] > 0.0d)) {
                    // No positive root means there is no physical height, so the result is 0.
                    return 0.0d;
                }
                h = roots[1];
            }
            // h is a diameter divided by 10, so h * 10 / 2 turns it back into a radius.
            return (h * 10.0d) / 2.0d;
        }

        public final double rectPortWidth(double muA, double bandPower, double initialFrequency, int bandCount, double noise, int frequency, double shading) {
            if (muA <= 0.0d || bandPower <= 0.0d || initialFrequency <= 0.0d || bandCount > 2) {
                return 0.0d;
            }
            // Returns a radius. A result of 0 means no positive root, and it is passed on as 0.
            double h = roundPortRadius(bandPower, initialFrequency, bandCount, noise, frequency, shading);
            // The circle's area divided by the known side muA gives the other rectangle side.
            // Example: h = 10 and muA = 31.4159 give 314.159 / 31.4159 = 10.
            return h == 0.0d ? 0.0d : (3.141592653589793d * h * h) / muA;
        }

        /**
         * These getters route through the static accessors so that every method reads the same
         * shared values.
         */
        public final List<Double> getDischargeCoefficients() {
            return AcousticConstants.access$getDischargeCoefficients$cp();
        }

        public final double getConstantC() {
            return AcousticConstants.access$getConstantC$cp();
        }

        public final double getConstantD() {
            return AcousticConstants.access$getConstantD$cp();
        }
    }
}
