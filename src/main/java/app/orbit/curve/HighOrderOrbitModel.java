/*
 * Evaluates response curves as rational functions of w = ni1 / getFs(): a squared amplitude ratio,
 * a phase in degrees, that phase's slope for delay, velocity, passive excursion and an impedance
 * magnitude. prepare() reads the inherited getters, folds them into intermediate sums and stores
 * polynomial coefficients in fields. The curve methods only read those fields, so prepare() has to
 * run first and again after the settings change. amplitudeAt, velocityAt and passiveExcursionAt
 * share one denominator, the squared magnitude of a quartic P at s = jw.
 */
package app.orbit.curve;

import app.config.SimulationConfiguration;
import app.graph.types.ParamKind;
import app.model2.SpeakerSettings;

import java.util.List;
import java.util.Map;

/**
 * Response curves built from an eighth-order rational function of the
 * normalized frequency.
 */
public final class HighOrderOrbitModel extends ResponseCurves {

    /**
     * This field and the next four are the w^0, w^2, w^4, w^6 and w^8 coefficients of the squared
     * impedance numerator.
     */
    private double energyConstantTerm;
    private double velocitySquaredTerm;
    private double quarticCoefficient;
    private double sexticCoefficient;
    private double leadingCoefficient;
    /**
     * leadingSquaredCoefficient, cubicDenominatorCoefficient, quarticDenominatorCoefficient and
     * sextDenominatorCoefficient multiply w^0, w^2, w^4 and w^6 in the impedance denominator,
     * whose w^8 coefficient is 1.
     */
    private double leadingSquaredCoefficient;
    private double cubicDenominatorCoefficient;
    private double quarticDenominatorCoefficient;
    private double sextDenominatorCoefficient;
    /**
     * The three order terms multiply w^3, w^5 and w^7 in the phase numerator; constantPolyTerm,
     * quadraticPolyTerm and cubicPolyTerm multiply w^2, w^4 and w^6 in the phase denominator,
     * which also has a -w^8 term.
     */
    private double firstOrderPolyTerm;
    private double secondOrderPolyTerm;
    private double thirdOrderPolyTerm;
    private double constantPolyTerm;
    private double quadraticPolyTerm;
    private double cubicPolyTerm;
    /**
     * This field and the next four multiply w^0, w^2, w^4, w^6 and w^8 in the delay numerator; its
     * w^10 coefficient reuses thirdOrderPolyTerm.
     */
    private double constantProductTerm;
    private double quadraticProductTerm;
    private double quarticProductTerm;
    private double sexticProductTerm;
    private double octicProductTerm;
    private double scaledRatioA;
    private double scaledRatioB;
    private double scaledRatioC;
    private double scaledRatioD;
    private double scaledRatioE;
    private double squaredAmplitude;
    /**
     * normalizedSumA, C, E and G are the constant, s, s^2 and s^3 coefficients of the monic
     * quartic P; normalizedSumB, D, F and H play the same role for the impedance quartic Q.
     */
    private double normalizedSumA;
    private double normalizedSumB;
    private double normalizedSumC;
    private double normalizedSumD;
    private double normalizedSumE;
    private double normalizedSumF;
    private double normalizedSumG;
    private double normalizedSumH;
    /**
     * The first two are the w^4 and w^6 amplitude numerator coefficients; the four after them are
     * the w^0, w^2, w^4 and w^6 coefficients of |P(jw)|^2.
     */
    private double denominatorSquareTerm;
    private double numeratorTermA;
    private double denominatorConstant;
    private double denominatorQuadraticTerm;
    private double denominatorQuarticTerm;
    private double denominatorSexticTerm;

    public HighOrderOrbitModel(
            SpeakerSettings graph,
            SimulationConfiguration config,
            double ni1,
            List<? extends ParamKind> graphTypes,
            Map<ParamKind, Double> maxValues
    ) {
        super(graph, config, ni1, graphTypes, maxValues);
    }

    /**
     * Computes every coefficient the curve methods read, so it must run before any of them and
     * again after the settings change. getVbAdjusted(), getVapTotal(), getFs(), getQl(), getQts() and scaledX must be
     * non-zero, and ratioFZ must be at least -1 or the square roots give NaN.
     */
    @Override
    public void prepare() {
        double ratioLZ = getVasScaled() / getVbAdjusted();
        double ratioLF = getVasScaled() / getVapTotal();
        double ratioFZ = getVapTotal() / getVbAdjusted();
        // Both scaled values carry the factor sqrt(1 + ratioFZ): ratioFZ = 3 doubles getFp() and
        // getQmp(), and ratioFZ = 0 leaves them unchanged.
        double scaledD = getFp() * Math.sqrt(1 + ratioFZ);
        double scaledX = Math.sqrt(1 + ratioFZ) * getQmp();
        double ratioDG = scaledD / getFs();
        double productA = ratioLF * ratioDG * ratioDG;
        double sumLZ = (ratioLZ + ratioLF);
        double ratioA = productA / sumLZ;
        scaledRatioA = ratioA;
        double ratioB = ratioDG / scaledX;
        scaledRatioB = ratioB;
        double productB = productA * ratioDG;
        scaledRatioC = productB / (getQl() * sumLZ);
        double squareDG = ratioDG * ratioDG;
        scaledRatioD = squareDG * (1 + 1 / (getQl() * scaledX));
        scaledRatioE = (1 / scaledX + 1 / getQl()) * ratioDG;
        double ampTerm = ratioLZ / sumLZ * ratioDG * ratioDG;
        squaredAmplitude = ampTerm;
        double dTimesDG = ratioLZ * ratioDG;
        double dSquaredTerm = dTimesDG * ratioDG / sumLZ;
        double sumA = ratioA + dSquaredTerm;
        double ratioTerm = ratioLF / sumLZ * ratioDG * ratioDG;
        double sumB = sumA + ratioTerm / (getQl() * getQts()) + squareDG / (getQl() * getQmp());
        double cross = ratioLF * ratioLZ * ratioDG * ratioDG / sumLZ;
        double sumC = ratioTerm / getQts() + ratioB + ampTerm / getQts() + ratioTerm / getQl() + squareDG / (getQl() * scaledX * getQts())+ratioDG/getQl();
        double quotD = dTimesDG / scaledX;
        double sumD = ratioA + ratioDG / (getQts() * scaledX);
        double sumE = sumD + 1 + dSquaredTerm + squareDG / (getQl() * scaledX) + ratioDG / (getQl() * getQts()) + ratioLZ;
        double sumG = ratioB + 1 / getQts() + ratioDG / getQl();
        normalizedSumA = sumB + cross;
        normalizedSumC = sumC + quotD;
        normalizedSumE = sumE;
        normalizedSumG = sumG;
        // Impedance coefficients are only defined for a positive coil resistance
        if (getCoilResistance() > 0) {
            // The B, D, F and H sums repeat the A, C, E and G sums with getCoilResistance() in
            // place of getQts(). When the resistance is not positive, every field set in this block
            // keeps its earlier value, zero on the first call, and impedanceAt reads those.
            double sumB2 = sumA + ratioTerm / (getQl() * getCoilResistance()) + squareDG / (getQl() * getQmp()) + cross;
            double sumC2 = ratioTerm / getCoilResistance() + ratioB + ampTerm / getCoilResistance() + ratioTerm / getQl() + squareDG / (getQl() * scaledX * getCoilResistance())+ratioDG/getQl();
            double sumE2 = ratioA + ratioDG / (getCoilResistance() * scaledX);
            double sumF2 = sumE2 + 1 + dSquaredTerm + squareDG / (getQl() * scaledX) + ratioDG / (getQl() * getCoilResistance()) + ratioLZ;
            double sumH2 = ratioB + 1 / getCoilResistance() + ratioDG / getQl();
            normalizedSumB = sumB2;
            normalizedSumD = sumC2+quotD;
            normalizedSumF = sumF2;
            normalizedSumH = sumH2;
            // These expand |M(jw)|^2 for M(s) = a Q(s) + s^3 + e s^2 + d s, with a =
            // getPortArea(), e = scaledRatioE, d = scaledRatioD and Q(s) = s^4 + H s^3 + F s^2 + D
            // s + B; the w^8 term is a^2.
            energyConstantTerm = getPortArea() * getPortArea() * normalizedSumB * normalizedSumB;
            velocitySquaredTerm = -2 * normalizedSumB * normalizedSumF * getPortArea() * getPortArea() + normalizedSumD * normalizedSumD * getPortArea() * getPortArea() + 2 * scaledRatioD * normalizedSumD * getPortArea() - 2 * scaledRatioE * normalizedSumB * getPortArea() + scaledRatioD * scaledRatioD;
            quarticCoefficient = -2 * normalizedSumD * normalizedSumH * getPortArea() * getPortArea() + normalizedSumF * normalizedSumF * getPortArea() * getPortArea() - 2 * scaledRatioD * normalizedSumH * getPortArea() + 2 * scaledRatioE * normalizedSumF * getPortArea() + 2 * normalizedSumB * getPortArea() * getPortArea() + scaledRatioE * scaledRatioE - 2 * normalizedSumD * getPortArea() - 2 * scaledRatioD;
            sexticCoefficient = normalizedSumH * normalizedSumH * getPortArea() * getPortArea() - 2 * normalizedSumF * getPortArea() * getPortArea() - 2 * scaledRatioE * getPortArea() + 2 * normalizedSumH * getPortArea() + 1;
            leadingCoefficient = getPortArea() * getPortArea();
            // Expansion of |Q(jw)|^2; for example the w^2 term is D^2 - 2FB.
            sextDenominatorCoefficient = -2 * normalizedSumF + normalizedSumH * normalizedSumH;
            quarticDenominatorCoefficient = 2 * normalizedSumB + normalizedSumF * normalizedSumF - 2 * normalizedSumH * normalizedSumD;
            cubicDenominatorCoefficient = normalizedSumD * normalizedSumD - 2 * normalizedSumF * normalizedSumB;
            leadingSquaredCoefficient = normalizedSumB * normalizedSumB;
        }
        // The amplitude numerator is |s^4 + b s^3 + a s^2|^2 at s = jw with a = scaledRatioA and b
        // = scaledRatioB, which is w^8 + (b^2 - 2a) w^6 + a^2 w^4.
        denominatorSquareTerm = scaledRatioA * scaledRatioA;
        numeratorTermA = scaledRatioB * scaledRatioB - 2 * scaledRatioA;
        // Expansion of |P(jw)|^2 = (w^4 - E w^2 + A)^2 + (C w - G w^3)^2 for P(s) = s^4 + G s^3 +
        // E s^2 + C s + A.
        denominatorQuadraticTerm = normalizedSumC * normalizedSumC - 2 * normalizedSumE * normalizedSumA;
        denominatorConstant = normalizedSumA * normalizedSumA;
        denominatorQuarticTerm = normalizedSumE * normalizedSumE + 2 * normalizedSumA - 2 * normalizedSumG * normalizedSumC;
        denominatorSexticTerm = normalizedSumG * normalizedSumG - 2 * normalizedSumE;
        firstOrderPolyTerm = -scaledRatioB * normalizedSumA + scaledRatioA * normalizedSumC;
        secondOrderPolyTerm = -normalizedSumC + scaledRatioB * normalizedSumE - scaledRatioA * normalizedSumG;
        thirdOrderPolyTerm = normalizedSumG - scaledRatioB;
        constantPolyTerm = scaledRatioA * normalizedSumA;
        quadraticPolyTerm = -scaledRatioA * normalizedSumE - normalizedSumA + normalizedSumC * scaledRatioB;
        cubicPolyTerm = normalizedSumE - normalizedSumG * scaledRatioB + scaledRatioA;
        // Quotient rule N'D - ND' for N = T w^5 + S w^3 + F w and D = -w^6 + C3 w^4 + Q2 w^2 + K,
        // from the order and poly terms; the constant term is F K and the w^10 term reduces to T.
        constantProductTerm = firstOrderPolyTerm * constantPolyTerm;
        quadraticProductTerm = -firstOrderPolyTerm * quadraticPolyTerm + 3 * secondOrderPolyTerm * constantPolyTerm;
        quarticProductTerm = -3 * firstOrderPolyTerm * cubicPolyTerm + secondOrderPolyTerm * quadraticPolyTerm + 5 * thirdOrderPolyTerm * constantPolyTerm;
        sexticProductTerm = 5 * firstOrderPolyTerm - secondOrderPolyTerm * cubicPolyTerm + 3 * thirdOrderPolyTerm * quadraticPolyTerm;
        octicProductTerm = 3 * secondOrderPolyTerm + thirdOrderPolyTerm * cubicPolyTerm;
    }

    @Override
    protected double delayAt(double ni1) {
        // tmp1 / tmp2 cancels w^2 to N / tmp3, the ratio phaseAt takes atan of; numerator / tmp3^2
        // is its derivative in w, 1 / denominator is atan's derivative, and dividing by getFs()
        // turns d/dw into d/d(ni1), giving the angle's slope in radians. At ni1 = 0 this is 0 / 0,
        // so NaN.
        double w = ni1 / getFs();
        double tmp1 = thirdOrderPolyTerm * Math.pow(w, 7) + secondOrderPolyTerm * Math.pow(w, 5) + firstOrderPolyTerm * Math.pow(w, 3);
        double tmp2 = -Math.pow(w, 8) + cubicPolyTerm * Math.pow(w, 6) + quadraticPolyTerm * Math.pow(w, 4) + constantPolyTerm * Math.pow(w, 2);
        double numerator = thirdOrderPolyTerm * Math.pow(w, 10) + octicProductTerm * Math.pow(w, 8) + sexticProductTerm * Math.pow(w, 6) + quarticProductTerm * Math.pow(w, 4) + quadraticProductTerm * Math.pow(w, 2) + constantProductTerm;
        double tmp3 = -Math.pow(w, 6) + cubicPolyTerm * Math.pow(w, 4) + quadraticPolyTerm * Math.pow(w, 2) + constantPolyTerm;
        numerator /= tmp3 * tmp3;
        double denominator = 1 + Math.pow(tmp1 / tmp2, 2);
        return 1 / denominator * numerator / getFs();
    }

    @Override
    protected double phaseAt(double ni1) {
        double w = ni1 / getFs();
        double numerator = thirdOrderPolyTerm * Math.pow(w, 7) + secondOrderPolyTerm * Math.pow(w, 5) + firstOrderPolyTerm * Math.pow(w, 3);
        double denominator = -Math.pow(w, 8) + cubicPolyTerm * Math.pow(w, 6) + quadraticPolyTerm * Math.pow(w, 4) + constantPolyTerm * Math.pow(w, 2);
        double nonViMinusPi = Math.atan(numerator / denominator) * 180 / Math.PI;
        // A negative denominator gives -360 minus the angle, otherwise -180 minus it, whatever the
        // sign of numerator; an angle of 30 degrees gives -390 or -210.
        return (denominator < 0) ?
                (-270 - (90 + nonViMinusPi)) :
                (numerator < 0) ?
                        (-180 - nonViMinusPi) :
                        (-180 - nonViMinusPi);
    }

    @Override
    protected double amplitudeAt(double ni1) {
        double w = ni1 / getFs();
        // Returned without a square root: 0 at ni1 = 0, tending to 1 as the w^8 terms dominate.
        double numerator = Math.pow(w, 8) + numeratorTermA * Math.pow(w, 6) + denominatorSquareTerm * Math.pow(w, 4);
        double denominator = Math.pow(w, 8) + denominatorSexticTerm * Math.pow(w, 6) + denominatorQuarticTerm * Math.pow(w, 4) + denominatorQuadraticTerm * Math.pow(w, 2) + denominatorConstant;
        return numerator / denominator;
    }

    @Override
    protected double velocityAt(double ni1) {
        double w = ni1 / getFs();
        // The numerator is |s^2 + e s + d|^2 at s = jw for e = scaledRatioE and d = scaledRatioD.
        double numerator = Math.pow(w, 4) + (scaledRatioE * scaledRatioE - 2 * scaledRatioD) * Math.pow(w, 2) + scaledRatioD * scaledRatioD;
        double denominator = Math.pow(w, 8) + denominatorSexticTerm * Math.pow(w, 6) + denominatorQuarticTerm * Math.pow(w, 4) + denominatorQuadraticTerm * Math.pow(w, 2) + denominatorConstant;
        return Math.sqrt(numerator / denominator) * 0.0245;
    }

    @Override
    protected double passiveExcursionAt(double ni1) {
        double w = ni1 / getFs();
        double passiveAmplitude = squaredAmplitude;
        // Equals |squaredAmplitude| / |P(jw)| times 0.0245.
        return Math.sqrt(passiveAmplitude * passiveAmplitude / (Math.pow(w, 8) + denominatorSexticTerm * Math.pow(w, 6) + denominatorQuarticTerm * Math.pow(w, 4) + denominatorQuadraticTerm * Math.pow(w, 2) + denominatorConstant)) * 0.0245;
    }

    @Override
    protected double impedanceAt(double ni1) {
        double w = ni1 / getFs();
        // This is the magnitude of 1 + s(s^2 + e s + d) / (getPortArea() Q(s)) at s = jw;
        // getPortArea() must be non-zero.
        return Math.sqrt(
                (leadingCoefficient * Math.pow(w, 8) + sexticCoefficient * Math.pow(w, 6) + quarticCoefficient * Math.pow(w, 4) + velocitySquaredTerm * Math.pow(w, 2) + energyConstantTerm)
                        / (getPortArea() * getPortArea() * (Math.pow(w, 8) + sextDenominatorCoefficient * Math.pow(w, 6) + quarticDenominatorCoefficient * Math.pow(w, 4) + cubicDenominatorCoefficient * Math.pow(w, 2) + leadingSquaredCoefficient))
        );
    }

}
