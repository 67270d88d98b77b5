/*
 * Computes the curves for a model whose denominator D is a fourth-degree polynomial evaluated at s
 * = jω. D is built on the tuning getFbAdjusted(), and getVb1Adjusted() also enters its
 * coefficients. prepare() stores three things: D's coefficients, an alternative set with getQts()
 * replaced by getCoilResistance() for the impedance curve, and the two terms of a second-order
 * section used by the velocity and impedance curves. The per-frequency methods read only these
 * fields plus getFs() and getPortArea(), so prepare() must run first. The vent velocity curve is
 * the same for every port index.
 */
package app.orbit.curve;

import app.model2.SpeakerSettings;
import app.graph.types.ParamKind;
import app.config.SimulationConfiguration;

import java.util.List;
import java.util.Map;

/**
 * Response curves for a transfer function with a fourth order denominator, including vent velocity.
 */
public final class SecondOrderResponse extends ResponseCurves {
    private double baseScale;
    private double leadingCoeff;
    private double linearCoeff;
    private double altLinearCoeff;
    private double quadCoeff;
    private double altQuadCoeff;
    private double cubicCoeff;
    private double altCubicCoeff;
    private double constantCoeff;
    private double altScale;
    private double squareCoeff;

    /**
     * Hands every argument to ResponseCurves unchanged; the coefficients stay 0.0 until prepare()
     * runs.
     */
    public SecondOrderResponse(SpeakerSettings graph,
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
        baseScale = 1 / (getFs() * getFbAdjusted());
        // D = leadingCoeff·s⁴ + linearCoeff·s³ + quadCoeff·s² + cubicCoeff·s + constantCoeff, so
        // the names do not follow the powers. leadingCoeff = 1/getFbAdjusted()², e.g. 1/1600 =
        // 0.000625 for a tuning of 40.
        leadingCoeff = 1 / (getFbAdjusted() * getFbAdjusted());
        linearCoeff = (
                (1 / getQl()) +
                        ((getFs()) / (getFbAdjusted() * getQts()))
        ) / getFbAdjusted();
        quadCoeff =
                ((getVasScaled() / getVb1Adjusted() + 1 + getVasScaled() / getVbAdjusted()) *
                        (getFs() / getFbAdjusted())
                        + 1 / (getQts() * getQl())) * (getFs() / getFbAdjusted()) + 1;
        cubicCoeff = (1 / getQts()
                + getFs() / (getFbAdjusted() * getQl()) * (getVasScaled() / getVb1Adjusted() + 1)) * getFs();
        // constantCoeff contains no getQts(), so it has no alt version. impedanceAt uses it, and
        // leadingCoeff, together with the alt set.
        constantCoeff = (getVasScaled() / getVb1Adjusted() + 1) * getFs() * getFs();
        // The guard keeps 1/getCoilResistance() from going infinite. When it fails, the alt
        // coefficients keep their earlier values, which are 0.0 on a fresh instance.
        if (getCoilResistance() > 0) {
            // The alt set uses the same substitution as in the plain set: getQts() becomes
            // getCoilResistance(), and everything else is kept.
            altLinearCoeff = (
                    (1 / getQl()) + ((getFs()) / (getFbAdjusted() * getCoilResistance())
                    )) / getFbAdjusted();
            altQuadCoeff = ((getVasScaled() / getVb1Adjusted() + 1 + getVasScaled() / getVbAdjusted()) *
                    (getFs() / getFbAdjusted()) +
                    1 / (getCoilResistance() * getQl())) * (getFs() / getFbAdjusted()) + 1;
            altCubicCoeff = (1 / getCoilResistance()
                    + getFs() / (getFbAdjusted() * getQl()) * (getVasScaled() / getVb1Adjusted() + 1)) * getFs();
        }
        // squareCoeff equals leadingCoeff, and altScale = 1/(getQl()·getFbAdjusted()). Together
        // they form the section 1 − squareCoeff·ω² + j·altScale·ω that velocityAt and impedanceAt
        // use.
        squareCoeff = 1 / (getFbAdjusted() * getFbAdjusted());
        altScale = 1 / (getQl() * getFbAdjusted());

    }

    @Override
    protected double delayAt(double omega) {
        double squaredOmega = omega * omega;
        // This is the ω-derivative of atan(imaginary / real) for D(jω), written over |D(jω)|². At
        // omega = 0 it reduces to cubicCoeff·constantCoeff / constantCoeff² = cubicCoeff /
        // constantCoeff.
        return (leadingCoeff * linearCoeff * squaredOmega * squaredOmega * squaredOmega
                + (-3.0 * cubicCoeff * leadingCoeff + linearCoeff * quadCoeff) * squaredOmega * squaredOmega
                + (cubicCoeff * quadCoeff - 3.0 * linearCoeff * constantCoeff) * squaredOmega
                + cubicCoeff * constantCoeff)
                / (leadingCoeff * leadingCoeff * squaredOmega * squaredOmega * squaredOmega * squaredOmega
                + (leadingCoeff * -2.0 * quadCoeff + linearCoeff * linearCoeff) * squaredOmega * squaredOmega * squaredOmega
                + (leadingCoeff * 2.0 * constantCoeff + quadCoeff * quadCoeff - 2.0 * linearCoeff * cubicCoeff) * squaredOmega * squaredOmega
                + (quadCoeff * -2.0 * constantCoeff + cubicCoeff * cubicCoeff) * squaredOmega
                + constantCoeff * constantCoeff);
    }

    @Override
    protected double phaseAt(double omega) {
        double imaginary = -linearCoeff * omega * omega * omega + cubicCoeff * omega;
        double real = leadingCoeff * omega * omega * omega * omega - quadCoeff * omega * omega + constantCoeff;
        double absReal = Math.abs(real);
        // weight stays 0 when the real part is close to zero, so only the fixed angle counts
        double weight = 0;
        double angle;

        // When |real| < 1e-5, the atan is skipped and the angle comes from the sign of imaginary
        // alone: π/2, 3π/2 or 0, returned as −90, −270 or 0 degrees.
        if (absReal < 1e-5) {
            if (imaginary > 0) {
                angle = Math.PI / 2;
            } else
                angle = imaginary < 0 ? 3 * Math.PI / 2 : 0;
        } else {
            // Otherwise the offset places atan in the matching quadrant of [0, 2π). For example,
            // real = 2 and imaginary = −2 give −π/4 + 2π and a result of −315 degrees.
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
        return -(weight * Math.atan(imaginary / real) + angle) * 180.0 / Math.PI;
    }


    @Override
    protected double amplitudeAt(double omega) {
        double imaginary = -linearCoeff * omega * omega * omega + cubicCoeff * omega;
        double real = leadingCoeff * omega * omega * omega * omega - quadCoeff * omega * omega + constantCoeff;
        // Returns ω⁴ / |D(jω)|², a squared magnitude that is 0 at omega = 0.
        return omega * omega * omega * omega / (imaginary * imaginary + real * real);
    }


    @Override
    protected double velocityAt(double omega) {
        double squaredOmega = omega * omega;
        double imaginary = -linearCoeff * omega * omega * omega + cubicCoeff * omega;
        double real = leadingCoeff * omega * omega * omega * omega - quadCoeff * omega * omega + constantCoeff;
        double baseFactor = getFs() * 0.024732 * getFs();
        // The root is |1 − squareCoeff·ω² + j·altScale·ω| / |D(jω)|. At omega = 0 it is
        // 1/|constantCoeff|, so the result starts at 0.024732 / |getVasScaled()/getVb1Adjusted() +
        // 1|, e.g. 0.012366 when that ratio is 1.
        return baseFactor * Math.sqrt(
                (squareCoeff * squareCoeff * squaredOmega * squaredOmega
                        + (altScale * altScale - squareCoeff * 2) * squaredOmega + 1) /
                        (imaginary * imaginary + real * real)
        );
    }


    @Override
    protected double impedanceAt(double omega) {
        double omega2 = Math.pow(omega, 2.0);
        double omega4 = Math.pow(omega, 4.0);
        double omega6 = Math.pow(omega, 6.0);
        double omega8 = Math.pow(omega, 8.0);
        // 1938.0210071615998 is 44.02296 squared
        double twiceFactor = 2 * 44.02296;

        // The numerator is |getPortArea()·Dalt(jω) + 44.02296·jω·(1 − squareCoeff·ω² +
        // j·altScale·ω)|² expanded in ω², where Dalt is D built from the alt coefficients. The
        // denominator is getPortArea()²·|Dalt(jω)|².
        double constantTerm = constantCoeff * constantCoeff * getPortArea() * getPortArea();
        // The added term 44.02296·jω·(1 − squareCoeff·ω² + j·altScale·ω) has a real part
        // −44.02296·altScale·ω². Its twiceFactor cross products therefore reach both the real and
        // imaginary parts of getPortArea()·Dalt. The 1938.0210071615998 terms are the added term's
        // own squared magnitude.
        double omega2Term = constantCoeff * -2 * altQuadCoeff * getPortArea() * getPortArea()
                + altCubicCoeff * altCubicCoeff * getPortArea() * getPortArea()
                - altScale * twiceFactor * constantCoeff * getPortArea()
                + altCubicCoeff * twiceFactor * getPortArea()
                + 1938.0210071615998;
        double omega4Term = constantCoeff * 2 * leadingCoeff * getPortArea() * getPortArea()
                - altCubicCoeff * 2 * altLinearCoeff * getPortArea() * getPortArea()
                + altQuadCoeff * altQuadCoeff * getPortArea() * getPortArea()
                + altScale * twiceFactor * altQuadCoeff * getPortArea()
                - getPortArea() * twiceFactor * squareCoeff * altCubicCoeff
                + 1938.0210071615998 * altScale * altScale
                - altLinearCoeff * twiceFactor * getPortArea()
                - 44.02296 * twiceFactor * squareCoeff;
        double omega6Term = leadingCoeff * -2 * altQuadCoeff * getPortArea() * getPortArea()
                + altLinearCoeff * altLinearCoeff * getPortArea() * getPortArea()
                - altScale * twiceFactor * getPortArea() * leadingCoeff
                + twiceFactor * altLinearCoeff * squareCoeff * getPortArea()
                + 1938.0210071615998 * squareCoeff * squareCoeff;

        // The ω⁸ coefficient is only getPortArea()²·leadingCoeff², because the added term has
        // degree three in ω. Numerator and denominator therefore share their top term, and the
        // ratio tends to 1 for large ω.
        double numerator = getPortArea() * getPortArea() * leadingCoeff * leadingCoeff * omega8
                + omega6Term * omega6
                + omega4Term * omega4
                + omega2Term * omega2
                + constantTerm;
        double denominator = getPortArea() * getPortArea() * (leadingCoeff * leadingCoeff * omega8
                + (-2 * altQuadCoeff * leadingCoeff + altLinearCoeff * altLinearCoeff) * omega6
                + (2 * constantCoeff * leadingCoeff + altQuadCoeff * altQuadCoeff - 2 * altCubicCoeff * altLinearCoeff) * omega4
                + (-2 * constantCoeff * altQuadCoeff + altCubicCoeff * altCubicCoeff) * omega2
                + constantCoeff * constantCoeff);

        // At omega = 0 both sides reduce to constantCoeff²·getPortArea()², so the result is 1.
        return Math.sqrt(numerator / denominator);
    }


    @Override
    protected double ventVelocityAt(double omega, int index) {
        // index is not read, so every port gets the same curve.
        double imaginary = -linearCoeff * omega * omega * omega + cubicCoeff * omega;
        double real = leadingCoeff * omega * omega * omega * omega - quadCoeff * omega * omega + constantCoeff;
        // This simplifies to 0.15·getFs()²·|ω| / |D(jω)|, so it is 0 at omega = 0.
        return Math.sqrt(
                getFs() * getFs() * getFs() * getFs() * (omega * omega) /
                        (imaginary * imaginary + real * real)
        ) * 0.15;
    }
}
