/*
 * Computes a model's phase, group delay, amplitude, velocity and impedance curves from a
 * second-degree denominator D(x) = leadingCoeff − x² + j·linearCoeff·x, where x = omega / getFs().
 * prepare() reads the settings through the inherited getters and stores the coefficients in
 * fields. The per-frequency methods only read those fields, apart from calling getFs() live, so
 * their results mean something only after prepare() has run, and they do not follow later setting
 * changes until it runs again. The impedance curve puts getCoilResistance() in place of getQts()
 * and adds a term scaled by the inverse port area. The vent velocity curve returns 0.0.
 */
package app.orbit.curve;

import app.model2.SpeakerSettings;
import app.graph.types.ParamKind;
import app.config.SimulationConfiguration;

import java.util.List;
import java.util.Map;

/**
 * Response curves for a transfer function with a second order denominator.
 */
public final class FirstOrderResponse extends ResponseCurves {
    private double baseScale;
    private double leadingCoeff;
    private double linearCoeff;
    private double altLinearCoeff;
    private double quadCoeff;
    private double discriminant;

    /**
     * Hands every argument to ResponseCurves unchanged; the coefficient fields stay 0.0 until
     * prepare() runs.
     */
    public FirstOrderResponse(SpeakerSettings graph,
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

    @Override
    public void prepare() {
        // baseScale is the reciprocal of the port area; only impedanceAt reads it, as
        // 0.7·baseScale added to the damping term of its numerator.
        baseScale = 1 / (getPortArea());
        leadingCoeff = 1 + (getVasScaled() / getVbAdjusted());
        linearCoeff = 1 / getQts() + 3 / (2 * getQl());
        // The guard keeps 1/getCoilResistance() from going infinite. When it fails, altLinearCoeff
        // keeps its earlier value, which is 0.0 on a fresh instance.
        if (getCoilResistance() > 0) {
            altLinearCoeff = 1 / getCoilResistance() + 3 / (2 * getQl());
        }
        // With x = omega / getFs(), x⁴ + discriminant·x² + quadCoeff equals |leadingCoeff − x² +
        // j·linearCoeff·x|².
        quadCoeff = leadingCoeff * leadingCoeff;
        // Worked example: getQts() = 0.5, getQl() = 7.5 and getVasScaled()/getVbAdjusted() = 1
        // give linearCoeff = 2 + 3/15 = 2.2, leadingCoeff = 2, quadCoeff = 4 and discriminant =
        // 4.84 − 4 = 0.84.
        discriminant = linearCoeff * linearCoeff - 2 * leadingCoeff;
    }

    @Override
    protected double delayAt(double omega) {
        // omegaOverL is omega itself. This method scales the coefficients by getFs() and equals the
        // derivative of atan(linearCoeff·getFs()·ω / (leadingCoeff·getFs()² − ω²)).
        double omegaOverL = omega;
        // At omega = 0 the quotient reduces to leadingCoeff·getFs()³·linearCoeff /
        // (leadingCoeff²·getFs()⁴) = linearCoeff / (leadingCoeff·getFs()). With the example
        // numbers from prepare() and getFs() = 50, that is 2.2 / 100 = 0.022.
        return (leadingCoeff * getFs() * getFs() + (omegaOverL * omegaOverL)) * getFs() * linearCoeff
                / ((omegaOverL * omegaOverL) * (omegaOverL * omegaOverL)
                + (linearCoeff * linearCoeff * getFs() * getFs() - 2 * leadingCoeff * getFs() * getFs()) * (omegaOverL * omegaOverL)
                + leadingCoeff * leadingCoeff * getFs() * getFs() * getFs() * getFs());
    }

    @Override
    protected double phaseAt(double omega) {
        double omegaOverL = omega;
        double negSquared = -((omegaOverL / getFs()) * (omegaOverL / getFs()));
        // The x² shared by numerator and denominator cancels, so the atan argument is
        // −linearCoeff·x / (leadingCoeff − x²). It is negative below x² = leadingCoeff and
        // positive above it.
        double phase = Math.atan(
                (omegaOverL / getFs()) *
                        (omegaOverL / getFs()) *
                        (omegaOverL / getFs()) *
                        linearCoeff /
                        (negSquared * (leadingCoeff + negSquared))) * 180.0 / Math.PI;
        // Shifting positive angles down by 180 keeps the result in (−180, 0]. With leadingCoeff =
        // 2, linearCoeff = 2.2 and x = 2, the argument is −4.4 / −2 = 2.2, atan gives about 65.6
        // degrees, and the result is about −114.4.
        if (phase > 0) {
            phase -= 180;
        }
        return phase;
    }

    @Override
    protected double amplitudeAt(double omega) {
        double omegaOverL = omega;
        // Returns x⁴ / |D(x)|², a squared magnitude with no root taken. It is 0 at omega = 0 and
        // tends to 1 as x grows, because x⁴ also leads the denominator.
        return (
                ((omegaOverL / getFs()) *
                        (omegaOverL / getFs())) *
                        ((omegaOverL / getFs()) *
                                (omegaOverL / getFs()))) / (
                quadCoeff +
                        (discriminant *
                                ((omegaOverL / getFs()) *
                                        (omegaOverL / getFs()))) +
                        (((omegaOverL / getFs()) *
                                (omegaOverL / getFs())) *
                                ((omegaOverL / getFs()) *
                                        (omegaOverL / getFs())))
        );
    }

    @Override
    protected double velocityAt(double omega) {
        double omegaOverL = omega;
        // The root of 1 / |D(x)|² is 1 / |D(x)|, so at omega = 0 this gives 0.023 / leadingCoeff,
        // e.g. 0.0115 for leadingCoeff = 2.
        return Math.sqrt(1.0 /
                ((((omegaOverL / getFs()) *
                        (omegaOverL / getFs())) *
                        ((omegaOverL / getFs()) *
                                (omegaOverL / getFs()))) +
                        (discriminant *
                                ((omegaOverL / getFs()) *
                                        (omegaOverL / getFs()))) +
                        quadCoeff)) * 0.023;

    }

    @Override
    protected double impedanceAt(double omega) {
        double omegaOverL = omega;
        double squared = (omegaOverL / getFs()) * (omegaOverL / getFs());
        double fourth = squared * squared;
        // Numerator and denominator are |leadingCoeff − x² + j(altLinearCoeff + 0.7·baseScale)·x|²
        // and |leadingCoeff − x² + j·altLinearCoeff·x|². The ratio is therefore 1 at omega = 0 and
        // tends back to 1 for large x. It rises above 1 in between when altLinearCoeff and
        // baseScale are positive.
        return Math.sqrt(
                ((2 * baseScale * altLinearCoeff * 0.7 - 2 * leadingCoeff + altLinearCoeff * altLinearCoeff
                        + baseScale * baseScale * 0.7 * 0.7) * squared
                        + fourth
                        + leadingCoeff * leadingCoeff) /
                        (fourth
                                + (altLinearCoeff * altLinearCoeff - 2 * leadingCoeff) * squared
                                + leadingCoeff * leadingCoeff));
    }


    @Override
    protected double ventVelocityAt(double omega, int index) {
        // Each index gives 0.0.
        return 0.0;
    }
}
