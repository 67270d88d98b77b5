/*
 * Computes the same curves for a model whose denominator D is a sixth-degree polynomial evaluated
 * at s = jω and built on two tuning frequencies, getFbAdjusted() and getFb1Adjusted(). prepare()
 * produces several things: D's coefficients, an alternative set that puts getCoilResistance() in
 * place of getQts() for the impedance curve, the terms of a fourth-degree product used by the
 * velocity curve, and a tuning polynomial used by the impedance curve. Each per-frequency method
 * either splits D(jω) into real and imaginary parts or uses |D(jω)|² expanded in ω². The curve
 * methods read the stored fields, so prepare() has to run before them. ventVelocityAt picks a
 * port's tuning by its index.
 */
package app.orbit.curve;

import app.model2.SpeakerSettings;
import app.graph.types.ParamKind;
import app.config.SimulationConfiguration;

import java.util.List;
import java.util.Map;

/**
 * Response curves for a transfer function with a sixth order denominator.
 */
public final class FourthOrderResponse extends ResponseCurves {
    private double ratioA;
    private double ratioB;
    private double baseScale;
    private double leadingCoeff;
    private double linearCoeff;
    private double altLinearCoeff;
    private double quadCoeff;
    private double altQuadCoeff;
    private double cubicCoeff;
    private double altCubicCoeff;
    private double constantCoeff;
    private double altConstantCoeff;
    private double quinticCoeff;
    private double altQuinticCoeff;
    private double endCoeff;
    private double normTerm1;
    private double normTerm2;
    private double normTerm3;
    private double normTerm4;
    private double productTerm;
    private double sumSquares;
    private double unitTerm;

    /**
     * Hands every argument to ResponseCurves unchanged; every coefficient stays 0.0 until
     * prepare() runs.
     */
    public FourthOrderResponse(SpeakerSettings graph,
                               SimulationConfiguration config,
                               double omega,
                               List<? extends ParamKind> graphTypes,
                               Map<
                                       ParamKind,
                                       Double
                                       > maxValues) {
        super(graph,
                config,
                omega,
                graphTypes,
                maxValues);
    }

    /**
     * Precomputes the polynomial coefficients; the alternative set uses getCoilResistance() and feeds the impedance curve.
     */
    @Override
    public void prepare() {
        // baseScale = |getFbAdjusted()² − getFb1Adjusted()²|, e.g. 700 for tunings 40 and 30.
        // amplitudeAt squares it, so swapping the two tunings leaves the curve unchanged.
        baseScale = Math.abs((getFbAdjusted() * getFbAdjusted()) - (getFb1Adjusted() * getFb1Adjusted()));
        // leadingCoeff is the s⁶ coefficient and is fixed at 1, so D is monic.
        leadingCoeff = 1;
        // The names do not follow the powers: linearCoeff multiplies s⁵, quadCoeff s⁴, cubicCoeff
        // s³, constantCoeff s², quinticCoeff s¹ and endCoeff s⁰. phaseAt, amplitudeAt, velocityAt
        // and ventVelocityAt rely on this order when they form the real and imaginary parts.
        linearCoeff = getFb1Adjusted() * getFb1Adjusted() / (getFbAdjusted() * getQl())
                + getFs() / getQts() + getFbAdjusted() / getQl();
        // quadCoeff gathers the s⁴ terms: the sum of both tunings squared, the getQts()·getQl()
        // cross terms times getFs(), and getFs()² times 1 + getVasScaled()/getVbAdjusted() +
        // getVasScaled()/getVb1Adjusted().
        quadCoeff = (getFbAdjusted() * getFbAdjusted() + getFb1Adjusted() * getFb1Adjusted())
                + (getFs() * (getFb1Adjusted() * getFb1Adjusted() / (getFbAdjusted() * getQts() * getQl())
                + getFbAdjusted() / (getQts() * getQl())))
                + (getFs() * getFs() * (getVasScaled() / getVbAdjusted() + getVasScaled() / getVb1Adjusted() + 1));
        cubicCoeff = (getFs() * getFs() * (getFbAdjusted() / getQl() * (getVasScaled() / getVb1Adjusted() + 1)
                + getFb1Adjusted() * getFb1Adjusted() / (getFbAdjusted() * getQl()) * (getVasScaled() / getVbAdjusted() + 1))
                + getFs() / getQts() * (getFbAdjusted() * getFbAdjusted() + getFb1Adjusted() * getFb1Adjusted())
                + getFb1Adjusted() * 2 * getFb1Adjusted() * getFbAdjusted() / getQl());
        constantCoeff = (getFs() * getFs() * (getFbAdjusted() * getFbAdjusted() * (getVasScaled() / getVb1Adjusted() + 1)
                + getFb1Adjusted() * getFb1Adjusted() * (getVasScaled() / getVbAdjusted() + 1))
                + getFb1Adjusted() * 2 * getFb1Adjusted() * getFbAdjusted() * getFs() / (getQts() * getQl())
                + getFbAdjusted() * getFbAdjusted() * getFb1Adjusted() * getFb1Adjusted());
        quinticCoeff = getFbAdjusted() * getFb1Adjusted() * getFb1Adjusted()
                * (getFbAdjusted() * getFs() / getQts() + getFs() * 2 * getFs() / getQl());
        // endCoeff and leadingCoeff contain no getQts(), so they have no alt version. impedanceAt
        // combines them with the alt set.
        endCoeff = getFs() * getFs() * getFbAdjusted() * getFbAdjusted() * getFb1Adjusted() * getFb1Adjusted();
        // The guard keeps 1/getCoilResistance() from going infinite. When it fails, the alt
        // coefficients keep their earlier values, which are 0.0 on a fresh instance.
        if (getCoilResistance() > 0) {
            // Each alt coefficient is its plain counterpart with getQts() replaced by
            // getCoilResistance(). When getCoilResistance() equals getQts(), the two sets match
            // and impedanceAt's Dalt equals D.
            altLinearCoeff = getFb1Adjusted() * getFb1Adjusted() / (getFbAdjusted() * getQl())
                    + getFs() / getCoilResistance() + getFbAdjusted() / getQl();
            altQuadCoeff = (getFbAdjusted() * getFbAdjusted() + getFb1Adjusted() * getFb1Adjusted())
                    + (getFs() * (getFb1Adjusted() * getFb1Adjusted() / (getFbAdjusted() * getCoilResistance() * getQl())
                    + getFbAdjusted() / (getCoilResistance() * getQl())))
                    + (getFs() * getFs() * (getVasScaled() / getVbAdjusted() + getVasScaled() / getVb1Adjusted() + 1));
            altCubicCoeff = (getFs() * getFs() * (getFbAdjusted() / getQl() * (getVasScaled() / getVb1Adjusted() + 1)
                    + getFb1Adjusted() * getFb1Adjusted() / (getFbAdjusted() * getQl()) * (getVasScaled() / getVbAdjusted() + 1))
                    + getFs() / getCoilResistance() * (getFbAdjusted() * getFbAdjusted() + getFb1Adjusted() * getFb1Adjusted())
                    + getFb1Adjusted() * 2 * getFb1Adjusted() * getFbAdjusted() / getQl());
            altConstantCoeff = (getFs() * getFs() * (getFbAdjusted() * getFbAdjusted() * (getVasScaled() / getVb1Adjusted() + 1)
                    + getFb1Adjusted() * getFb1Adjusted() * (getVasScaled() / getVbAdjusted() + 1))
                    + getFb1Adjusted() * 2 * getFb1Adjusted() * getFbAdjusted() * getFs() / (getCoilResistance() * getQl())
                    + getFbAdjusted() * getFbAdjusted() * getFb1Adjusted() * getFb1Adjusted());
            altQuinticCoeff = getFbAdjusted() * getFb1Adjusted() * getFb1Adjusted()
                    * (getFbAdjusted() * getFs() / getCoilResistance() + getFs() * 2 * getFs() / getQl());
        }
        // These three are the coefficients of (ω² − getFbAdjusted()²)(ω² −
        // getFb1Adjusted()²) = unitTerm·ω⁴ − sumSquares·ω² + productTerm, a polynomial used
        // by impedanceAt.
        productTerm = getFbAdjusted() * getFbAdjusted() * getFb1Adjusted() * getFb1Adjusted();
        sumSquares = getFbAdjusted() * getFbAdjusted() + getFb1Adjusted() * getFb1Adjusted();
        unitTerm = 1;
        // These are the s² and s coefficients of two sections, 1 + invWH·s + invH2·s² on
        // getFbAdjusted() and 1 + invWJ·s + invJ2·s² on getFb1Adjusted(), both using getQl().
        double invH2 = 1 / (getFbAdjusted() * getFbAdjusted());
        double invWH = 1 / (getQl() * getFbAdjusted());
        double invJ2 = 1 / (getFb1Adjusted() * getFb1Adjusted());
        double invWJ = 1 / (getQl() * getFb1Adjusted());
        // sumA, sumB, sumC and prod are the s, s², s³ and s⁴ coefficients of Q(s), the product of
        // the two sections; its constant term is 1.
        double sumA = invWH + invWJ;
        double sumB = invWH * invWJ + invJ2 + invH2;
        double sumC = invWH * invJ2 + invWJ * invH2;
        double prod = invH2 * invJ2;
        // normTerm1 to normTerm4 are the ω², ω⁴, ω⁶ and ω⁸ coefficients of |Q(jω)|². Example with
        // getFbAdjusted() = getFb1Adjusted() = getQl() = 1: sumA = 2, sumB = 3, sumC = 2 and prod
        // = 1. That gives normTerm1 = 4 − 6 = −2, normTerm2 = 2 + 9 − 8 = 3, normTerm3 = −6 + 4 =
        // −2 and normTerm4 = 1. The result, 1 − 2ω² + 3ω⁴ − 2ω⁶ + ω⁸, is (1 − ω² + ω⁴)² = |1 + jω
        // − ω²|⁴.
        normTerm1 = sumA * sumA - sumB * 2;
        normTerm2 = prod * 2 + sumB * sumB - sumA * 2 * sumC;
        normTerm3 = -2 * prod * sumB + sumC * sumC;
        normTerm4 = prod * prod;
        ratioA = getFbAdjusted() / getFs();
        ratioB = getFb1Adjusted() / getFs();

    }

    @Override
    protected double delayAt(double omega) {
        double squaredOmega = omega * omega;
        // This is the ω-derivative of atan(imaginary / real) with the parts of D(jω), written over
        // |D(jω)|² expanded in ω². At omega = 0 only the last terms survive, giving
        // quinticCoeff·endCoeff / endCoeff² = quinticCoeff / endCoeff.
        return (linearCoeff * leadingCoeff * squaredOmega * squaredOmega * squaredOmega * squaredOmega * squaredOmega
                + (leadingCoeff * -3.0 * cubicCoeff + linearCoeff * quadCoeff) * squaredOmega * squaredOmega * squaredOmega * squaredOmega
                + (quinticCoeff * 5.0 * leadingCoeff + quadCoeff * cubicCoeff - 3.0 * linearCoeff * constantCoeff) * squaredOmega * squaredOmega * squaredOmega
                + (-3.0 * quinticCoeff * quadCoeff + cubicCoeff * constantCoeff + 5.0 * linearCoeff * endCoeff) * squaredOmega * squaredOmega
                + (quinticCoeff * constantCoeff - cubicCoeff * 3.0 * endCoeff) * squaredOmega
                + quinticCoeff * endCoeff)
                / (leadingCoeff * leadingCoeff * squaredOmega * squaredOmega * squaredOmega * squaredOmega * squaredOmega * squaredOmega
                + (linearCoeff * linearCoeff - leadingCoeff * 2.0 * quadCoeff) * squaredOmega * squaredOmega * squaredOmega * squaredOmega * squaredOmega
                + (linearCoeff * -2.0 * cubicCoeff + quadCoeff * quadCoeff + leadingCoeff * 2.0 * constantCoeff) * squaredOmega * squaredOmega * squaredOmega * squaredOmega
                + (cubicCoeff * cubicCoeff - leadingCoeff * 2.0 * endCoeff + linearCoeff * 2.0 * quinticCoeff - quadCoeff * 2.0 * constantCoeff) * squaredOmega * squaredOmega * squaredOmega
                + (constantCoeff * constantCoeff - quinticCoeff * 2.0 * cubicCoeff + quadCoeff * 2.0 * endCoeff) * squaredOmega * squaredOmega
                + (constantCoeff * -2.0 * endCoeff + quinticCoeff * quinticCoeff) * squaredOmega
                + endCoeff * endCoeff);
    }

    @Override
    protected double phaseAt(double omega) {
        // imaginary and real are Im D(jω) and Re D(jω). Odd powers of s go to the imaginary part
        // and even powers to the real part, and their signs alternate because j² = −1.
        double imaginary = linearCoeff * omega * omega * omega * omega * omega - cubicCoeff * omega * omega * omega
                + quinticCoeff * omega;
        double real = -leadingCoeff * omega * omega * omega * omega * omega * omega
                + quadCoeff * omega * omega * omega * omega - constantCoeff * omega * omega + endCoeff;
        // weight stays 0 when quinticCoeff is close to zero, so only the fixed angle counts
        double weight = 0;
        double angle;

        // When |quinticCoeff| < 1e-8, the atan term is dropped (weight stays 0). The angle then
        // depends only on the sign of imaginary: π, −π or 0, returned as −180, 180 or 0 degrees.
        if (Math.abs(quinticCoeff) < 1e-8) {
            if (imaginary > 0) {
                angle = Math.PI;
            } else
                angle = imaginary < 0 ? -Math.PI : 0;
        } else {
            // Otherwise the offset moves atan(imaginary / real) into the matching quadrant. For
            // example, real = −1 and imaginary = 1 give −π/4 + π, returned as −135 degrees. Real =
            // 1 and imaginary = −1 give −π/4 + 2π, returned as −315 degrees.
            if (real < 0) {
                if (imaginary >= 0 || imaginary < 0) {
                    angle = Math.PI;
                } else
                    angle = 0;
            } else {
                angle = real > 0 && imaginary < 0 ? 2 * Math.PI : 0;
            }
            weight = 1;
        }
        // The angle is negated and converted to degrees, so for nonzero real outside the fallback
        // the result lies in (−360, 0].
        return -(weight * Math.atan(imaginary / real) + angle) * 180.0 / Math.PI;

    }

    @Override
    protected double amplitudeAt(double omega) {
        double imaginary = linearCoeff * omega * omega * omega * omega * omega - cubicCoeff * omega * omega * omega
                + quinticCoeff * omega;
        double real = -leadingCoeff * omega * omega * omega * omega * omega * omega
                + quadCoeff * omega * omega * omega * omega - constantCoeff * omega * omega + endCoeff;
        // Returns baseScale²·ω⁸ / |D(jω)|², a squared magnitude. It is 0 at omega = 0 and, because
        // leadingCoeff is 1, falls off like baseScale² / ω⁴ for large ω.
        return baseScale * baseScale * omega * omega * omega * omega * omega * omega * omega * omega
                / (real * real + imaginary * imaginary);
    }

    @Override
    protected double velocityAt(double omega) {
        double squaredOmega = omega * omega;
        double imaginary = linearCoeff * omega * omega * omega * omega * omega - cubicCoeff * omega * omega * omega
                + quinticCoeff * omega;
        double real = -leadingCoeff * omega * omega * omega * omega * omega * omega
                + quadCoeff * omega * omega * omega * omega - constantCoeff * omega * omega + endCoeff;
        // The root is |Q(jω)| / |D(jω)|, where Q is the product behind normTerm1 to normTerm4. At
        // omega = 0 and nonzero getFs() it is 1/|endCoeff|, so the curve starts at
        // 823267.1216666667 / (getFbAdjusted()²·getFb1Adjusted()²) whatever getFs() is.
        return getFs() * 823267.1216666667 * getFs() * Math.sqrt(
                (normTerm4 * squaredOmega * squaredOmega * squaredOmega * squaredOmega
                        + normTerm3 * squaredOmega * squaredOmega * squaredOmega
                        + normTerm2 * squaredOmega * squaredOmega
                        + normTerm1 * squaredOmega + 1) /
                        (real * real + imaginary * imaginary)
        );
    }

    @Override
    protected double impedanceAt(double omega) {
        // Math.pow gives each even power of omega once, so the numerator and denominator are both
        // evaluated as sixth-degree polynomials in ω².
        double omega2 = Math.pow(omega, 2.0);
        double omega4 = Math.pow(omega, 4.0);
        double omega6 = Math.pow(omega, 6.0);
        double omega8 = Math.pow(omega, 8.0);
        double omega10 = Math.pow(omega, 10.0);
        double omega12 = Math.pow(omega, 12.0);
        // 1938.0210071615998 is 44.02296 squared
        double twiceSquaredFactor = 2 * 44.02296 * 44.02296;

        // The numerator is |getPortArea()·Dalt(jω) + 44.02296·jω·(unitTerm·ω⁴ − sumSquares·ω² +
        // productTerm)|² expanded in ω², where Dalt is D built from the alt coefficients.
        double omega12Term = getPortArea() * getPortArea() * leadingCoeff * leadingCoeff;
        // Each omegaNTerm collects the coefficient products whose ω powers add up to N. The
        // 44.02296 terms come from the added jω·P, where P = unitTerm·ω⁴ − sumSquares·ω² +
        // productTerm. That term is purely imaginary, so its cross products with
        // getPortArea()·Dalt use only Dalt's odd-power alt coefficients.
        double omega10Term = getPortArea() * getPortArea() * altLinearCoeff * altLinearCoeff
                + 1938.0210071615998 * unitTerm * unitTerm
                - getPortArea() * 2 * getPortArea() * leadingCoeff * altQuadCoeff
                + getPortArea() * 2 * 44.02296 * unitTerm * altLinearCoeff;
        // Like every term here, this mixes alt coefficients with the shared leadingCoeff and
        // endCoeff, which prepare() always sets whatever getCoilResistance() is.
        double omega8Term = getPortArea() * -2 * 44.02296 * unitTerm * altCubicCoeff
                - getPortArea() * 2 * getPortArea() * altLinearCoeff * altCubicCoeff
                - unitTerm * twiceSquaredFactor * sumSquares
                - getPortArea() * 2 * 44.02296 * sumSquares * altLinearCoeff
                + getPortArea() * getPortArea() * altQuadCoeff * altQuadCoeff
                + getPortArea() * 2 * getPortArea() * leadingCoeff * altConstantCoeff;
        double omega6Term = getPortArea() * -2 * getPortArea() * altQuadCoeff * altConstantCoeff
                + getPortArea() * 2 * 44.02296 * unitTerm * altQuinticCoeff
                + 1938.0210071615998 * sumSquares * sumSquares
                + altCubicCoeff * altCubicCoeff * getPortArea() * getPortArea()
                + getPortArea() * 2 * 44.02296 * productTerm * altLinearCoeff
                + unitTerm * twiceSquaredFactor * productTerm
                + getPortArea() * 2 * getPortArea() * altLinearCoeff * altQuinticCoeff
                - getPortArea() * 2 * getPortArea() * leadingCoeff * endCoeff
                + getPortArea() * 2 * 44.02296 * sumSquares * altCubicCoeff;
        double omega4Term = altConstantCoeff * altConstantCoeff * getPortArea() * getPortArea()
                - sumSquares * twiceSquaredFactor * productTerm
                - getPortArea() * 2 * 44.02296 * productTerm * altCubicCoeff
                + getPortArea() * 2 * getPortArea() * altQuadCoeff * endCoeff
                - altQuinticCoeff * 2 * altCubicCoeff * getPortArea() * getPortArea()
                - getPortArea() * 2 * 44.02296 * sumSquares * altQuinticCoeff;
        double omega2Term = getPortArea() * -2 * getPortArea() * altConstantCoeff * endCoeff
                + altQuinticCoeff * altQuinticCoeff * getPortArea() * getPortArea()
                + getPortArea() * 2 * 44.02296 * productTerm * altQuinticCoeff
                + productTerm * productTerm * 44.02296 * 44.02296;
        double constantTerm = endCoeff * endCoeff * getPortArea() * getPortArea();

        double numerator = omega12Term * omega12
                + omega10Term * omega10
                + omega8Term * omega8
                + omega6Term * omega6
                + omega4Term * omega4
                + omega2Term * omega2
                + constantTerm;
        // This is getPortArea()²·|Dalt(jω)|². At omega = 0 the numerator and denominator are both
        // endCoeff²·getPortArea()², giving 1.
        double denominator = getPortArea() * getPortArea() * (leadingCoeff * leadingCoeff * omega12
                + (altLinearCoeff * altLinearCoeff - 2 * leadingCoeff * altQuadCoeff) * omega10
                + (-2 * altLinearCoeff * altCubicCoeff + altQuadCoeff * altQuadCoeff + 2 * leadingCoeff * altConstantCoeff) * omega8
                + (altCubicCoeff * altCubicCoeff - 2 * endCoeff * leadingCoeff + altLinearCoeff * 2 * altQuinticCoeff
                - 2 * altQuadCoeff * altConstantCoeff) * omega6
                + (altConstantCoeff * altConstantCoeff - 2 * altCubicCoeff * altQuinticCoeff + 2 * endCoeff * altQuadCoeff) * omega4
                + (-2 * endCoeff * altConstantCoeff + altQuinticCoeff * altQuinticCoeff) * omega2
                + endCoeff * endCoeff);

        // Taking the root turns the ratio of squared magnitudes into the ratio of magnitudes
        // |getPortArea()·Dalt(jω) + 44.02296·jω·P| / |getPortArea()·Dalt(jω)|.
        return Math.sqrt(numerator / denominator);
    }

    @Override
    protected double ventVelocityAt(double omega, int index) {
        // Port 0 is the vent tuned at the settings' Fb and port 1 at Fb1 (the adjusted pair may be
        // swapped, the port areas are not). A vent carries the cone's volume velocity times
        // own²/(own² − ω² + jω·own/Ql), so this is 0.15·Fs²·own²·|ω|·|other² − ω² + jω·other/Ql| / |D(jω)|.
        double own = index == 0 ? getFbAdjusted() + getFb1Adjusted() - getFb1() : getFb1();
        // other is the remaining tuning of the adjusted pair. For example, getFbAdjusted() = 40,
        // getFb1Adjusted() = 30 and getFb1() = 30 give index 0 own 40 and other 30. Any other
        // index gives own 30 and other 40.
        double other = getFbAdjusted() + getFb1Adjusted() - own;
        double imaginary = linearCoeff * omega * omega * omega * omega * omega - cubicCoeff * omega * omega * omega
                + quinticCoeff * omega;
        double real = -leadingCoeff * omega * omega * omega * omega * omega * omega
                + quadCoeff * omega * omega * omega * omega - constantCoeff * omega * omega + endCoeff;
        // The second bracket is |other² − ω² + jω·other/getQl()|² written out. The factor ω² makes
        // the result 0 at omega = 0.
        return Math.sqrt(getFs() * getFs() * getFs() * getFs() * own * own * own * own * (omega * omega)
                * ((other * other - omega * omega) * (other * other - omega * omega) + omega * omega * other * other / (getQl() * getQl()))
                / (real * real + imaginary * imaginary)) * 0.15;
    }
}
