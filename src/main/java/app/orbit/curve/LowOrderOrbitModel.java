/*
 * Evaluates response curves as functions of w = ni1 / getFs(): a squared amplitude ratio, a phase
 * in degrees and its slope for delay, cone and vent velocity, and an impedance magnitude.
 * prepare() derives r = getFbAdjusted() / getFs() and the coefficients of P(s) = s^4 + B s^3 + A
 * s^2 + c s + r^2, where B, A and c are polyCoefficientB, polyCoefficientA and curvatureSum. The
 * curve methods read only these fields, so prepare() must run first. Impedance uses a second
 * quartic built with getCoilResistance().
 */
package app.orbit.curve;

import app.config.SimulationConfiguration;
import app.graph.types.ParamKind;
import app.model2.SpeakerSettings;

import java.util.List;
import java.util.Map;

/**
 * Response curves built from a fourth-order polynomial in the squared
 * normalized frequency.
 */
public final class LowOrderOrbitModel extends ResponseCurves {

    private double normalizedRadius;
    /**
     * radiusSquared and radiusQuartic both hold r^2 and radiusFourthPower holds r^4;
     * getFbAdjusted() = 40 and getFs() = 50 give r = 0.8, then 0.64 and 0.4096.
     */
    private double radiusSquared;
    private double radiusRatio;
    private double radiusQuartic;
    private double curvatureSum;
    /**
     * scaledSumA, scaledSumB and scaledSumC are the s, s^2 and s^3 coefficients of the impedance
     * quartic Q(s), whose constant term is radiusQuartic.
     */
    private double scaledSumA;
    private double polyCoefficientA;
    private double scaledSumB;
    private double polyCoefficientB;
    private double scaledSumC;
    private double radiusFourthPower;
    /**
     * discriminantTerm, quadraticSumTerm and squaredDenominatorTerm are the w^2, w^4 and w^6
     * coefficients of |P(jw)|^2, whose w^0 term is radiusFourthPower and w^8 term is 1.
     */
    private double discriminantTerm;
    private double quadraticSumTerm;
    private double squaredDenominatorTerm;

    public LowOrderOrbitModel(
            SpeakerSettings graph,
            SimulationConfiguration config,
            double ni1,
            List<? extends ParamKind> graphTypes,
            Map<ParamKind, Double> maxValues
    ) {
        super(graph, config, ni1, graphTypes, maxValues);
    }

    /**
     * Must run before any curve method reads the fields. getFs(), getVbAdjusted(), getQl() and getQts() must
     * be non-zero.
     */
    @Override
    public void prepare() {
        normalizedRadius = getFbAdjusted() / getFs();
        double ratioLZ = getVasScaled() / getVbAdjusted();
        radiusSquared = normalizedRadius * normalizedRadius;
        radiusRatio = normalizedRadius / getQl();
        radiusQuartic = normalizedRadius * normalizedRadius;
        curvatureSum = radiusQuartic / getQts() + normalizedRadius / getQl();
        polyCoefficientA = normalizedRadius * normalizedRadius + 1 + normalizedRadius / (getQl() * getQts()) + ratioLZ;
        polyCoefficientB = 1 / getQts() + normalizedRadius / getQl();
        radiusFourthPower = radiusQuartic * radiusQuartic;
        // Expanding |P(jw)|^2 = (w^4 - A w^2 + r^2)^2 + (c w - B w^3)^2 gives these three
        // coefficients.
        discriminantTerm = curvatureSum * curvatureSum - 2 * polyCoefficientA * radiusQuartic;
        quadraticSumTerm = 2 * radiusQuartic + polyCoefficientA * polyCoefficientA - 2 * curvatureSum * polyCoefficientB;
        squaredDenominatorTerm = polyCoefficientB * polyCoefficientB - 2 * polyCoefficientA;

        // Impedance coefficients are only defined for a positive coil resistance
        if (getCoilResistance() > 0) {
            // Same three sums with getCoilResistance() in place of getQts(); only impedanceAt reads
            // them. If the resistance is not positive they keep earlier values, zero on the first
            // call.
            scaledSumA = normalizedRadius * normalizedRadius / getCoilResistance() + normalizedRadius / getQl();
            scaledSumB = normalizedRadius * normalizedRadius + 1 + normalizedRadius / (getQl() * getCoilResistance()) + ratioLZ;
            scaledSumC = 1 / getCoilResistance() + normalizedRadius / getQl();
        }
    }

    @Override
    protected double delayAt(double ni1) {
        // Uses ni1 without normalizing; each power of w2 is paired with the matching power of
        // getFs(), so the denominator is getFs()^8 times the normalized squared magnitude.
        double w2 = ni1 * ni1;
        // The numerator is getFs()^7 times B w^6 + (AB - 3c) w^4 + (cA - 3 r^2 B) w^2 + r^2 c, the
        // quotient-rule derivative of the phaseAt atan argument, so the result is that angle's
        // slope with respect to ni1 in radians.
        return getFs() * (polyCoefficientB * Math.pow(w2, 3) + (getFs() * getFs() * polyCoefficientA * polyCoefficientB - 3 * curvatureSum * getFs() * getFs()) * Math.pow(w2, 2) + (getFs() * getFs() * getFs() * getFs() * curvatureSum * polyCoefficientA - 3 * getFs() * getFs() * getFs() * getFs() * radiusQuartic * polyCoefficientB) * w2 + getFs() * getFs() * getFs() * getFs() * getFs() * getFs() * radiusQuartic * curvatureSum)
                / (Math.pow(w2, 4) + (getFs() * getFs() * polyCoefficientB * polyCoefficientB - 2 * getFs() * getFs() * polyCoefficientA) * Math.pow(w2, 3) + (getFs() * getFs() * getFs() * getFs() * polyCoefficientA * polyCoefficientA + 2 * getFs() * getFs() * getFs() * getFs() * radiusQuartic - 2 * getFs() * getFs() * getFs() * getFs() * curvatureSum * polyCoefficientB) * Math.pow(w2, 2) + (getFs() * getFs() * getFs() * getFs() * getFs() * getFs() * curvatureSum * curvatureSum - 2 * getFs() * getFs() * getFs() * getFs() * getFs() * getFs() * radiusQuartic * polyCoefficientA) * w2 + getFs() * getFs() * getFs() * getFs() * getFs() * getFs() * getFs() * getFs() * radiusQuartic * radiusQuartic);
    }

    @Override
    protected double phaseAt(double ni1) {
        double w = ni1 / getFs();
        double numerator = -Math.pow(w, 3) * polyCoefficientB + w * curvatureSum;
        double denominator = Math.pow(w, 4) - polyCoefficientA * w * w + radiusQuartic;
        double nonViMinusPi = Math.atan(numerator / denominator) * 180 / Math.PI;
        // numerator and denominator are the imaginary and real parts of P(jw). A negative
        // denominator gives -180 minus the angle; otherwise a negative numerator gives -360 minus
        // it, and else its negation. Angles 20, -20 and 20 give -200, -340 and -20.
        return (denominator < 0) ?
                (-90 - (90 + nonViMinusPi)) :
                (numerator < 0) ?
                        (-270 - (90 + nonViMinusPi)) :
                        (-nonViMinusPi);
    }

    @Override
    protected double amplitudeAt(double ni1) {
        double w2 = ni1 / getFs() * ni1 / getFs();
        double w8 = w2 * w2 * w2 * w2;
        // Returns w^8 / |P(jw)|^2 with no square root: 0 at ni1 = 0, tending to 1 for large ni1.
        return w8 / (squaredDenominatorTerm * w2 * w2 * w2 + w8 + quadraticSumTerm * w2 * w2 + discriminantTerm * w2 + radiusFourthPower);
    }

    @Override
    protected double velocityAt(double ni1) {
        double w = ni1 / getFs();
        double w2 = w * w;
        double w4 = w2 * w2;
        // The numerator is |s^2 + (r / getQl()) s + r^2|^2 at s = jw, and w4 * w2 * w2 is the w^8
        // term of |P(jw)|^2.
        return Math.sqrt((w4 + (radiusRatio * radiusRatio - 2 * radiusSquared) * w2 + radiusSquared * radiusSquared) / (w4 * w2 * w2 + squaredDenominatorTerm * w2 * w2 * w2 + quadraticSumTerm * w2 * w2 + discriminantTerm * w2 + radiusFourthPower)) * 0.0245;
    }

    @Override
    protected double impedanceAt(double ni1) {
        double w = ni1 / getFs();
        double w2 = Math.pow(w, 2);
        double w4 = Math.pow(w, 4);
        double w6 = Math.pow(w, 6);
        double w8 = Math.pow(w, 8);
        // The magnitude of 1 + s(s^2 + (r / getQl()) s + r^2) / (getPortArea() Q(s)) at s = jw,
        // where Q(s) = s^4 + scaledSumC s^3 + scaledSumB s^2 + scaledSumA s + r^2. The upper block
        // expands the squared numerator polynomial, and getPortArea() must be non-zero.
        return Math.sqrt(
                (
                        w8 * getPortArea() * getPortArea()
                            + w6 * (scaledSumC * scaledSumC * getPortArea() * getPortArea()
                                    - 2 * scaledSumB * getPortArea() * getPortArea()
                                    - 2 * radiusRatio * getPortArea()
                                    + 2 * scaledSumC * getPortArea()
                                    + 1)
                            + w4 * (
                                -2 * scaledSumA * scaledSumC * getPortArea() * getPortArea()
                                    + scaledSumB * scaledSumB * getPortArea() * getPortArea()
                                    - 2 * radiusSquared * scaledSumC * getPortArea()
                                    + 2 * radiusRatio * scaledSumB * getPortArea()
                                    + 2 * radiusQuartic * getPortArea() * getPortArea()
                                    + radiusRatio * radiusRatio
                                    - 2 * scaledSumA * getPortArea()
                                    - 2 * radiusSquared
                            )
                            + w2 * (-2 * radiusQuartic * scaledSumB * getPortArea() * getPortArea()
                                    + scaledSumA * scaledSumA * getPortArea() * getPortArea()
                                    + 2 * radiusSquared * scaledSumA * getPortArea()
                                    - 2 * radiusRatio * radiusQuartic * getPortArea()
                                    + radiusSquared * radiusSquared)
                            + radiusFourthPower * getPortArea() * getPortArea()
                )
                /
                (
                        getPortArea() * getPortArea() * (w8
                                + (-2 * scaledSumB + scaledSumC * scaledSumC) * w6
                                + (2 * radiusQuartic + scaledSumB * scaledSumB - 2 * scaledSumA * scaledSumC) * w4
                                + (-2 * radiusQuartic * scaledSumB + scaledSumA * scaledSumA) * w2
                                + radiusFourthPower)
                )
        );
    }

    @Override
    protected double ventVelocityAt(double ni1, int ports) {
        double w = ni1 / getFs();
        double w2 = w * w;
        // Computes r^2 |w| / |P(jw)| times 0.15 and getFs(), so it is 0 at ni1 = 0 when r is
        // non-zero.
        return Math.sqrt(normalizedRadius * normalizedRadius * normalizedRadius * normalizedRadius * w2 / (w2 * w2 * w2 * w2 + squaredDenominatorTerm * w2 * w2 * w2 + quadraticSumTerm * w2 * w2 + discriminantTerm * w2 + radiusFourthPower)) * 0.15 * getFs();
    }

}
