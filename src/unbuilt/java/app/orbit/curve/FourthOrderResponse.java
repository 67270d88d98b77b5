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
     * Precomputes the polynomial coefficients; the alternative set uses coilResistance() and feeds the impedance curve.
     */
    @Override
    public void prepare() {
        // This value is squared in amplitudeAt, so equal tuning frequencies make that curve 0
        // everywhere. With 40 and 30 it is |1600 − 900| = 700.
        baseScale = Math.abs((tuningFrequency() * tuningFrequency()) - (secondTuningFrequency() * secondTuningFrequency()));
        // The denominator D(jω) has real part −leadingCoeff·ω⁶ + quadCoeff·ω⁴ − constantCoeff·ω² +
        // endCoeff and imaginary part linearCoeff·ω⁵ − cubicCoeff·ω³ + quinticCoeff·ω. The names
        // do not follow the powers.
        leadingCoeff = 1;
        linearCoeff = secondTuningFrequency() * secondTuningFrequency() / (tuningFrequency() * lossQ())
                + line() / totalQ() + tuningFrequency() / lossQ();
        quadCoeff = (tuningFrequency() * tuningFrequency() + secondTuningFrequency() * secondTuningFrequency())
                + (line() * (secondTuningFrequency() * secondTuningFrequency() / (tuningFrequency() * totalQ() * lossQ())
                + tuningFrequency() / (totalQ() * lossQ())))
                + (line() * line() * (complianceVolume() / boxVolume() + complianceVolume() / secondBoxVolume() + 1));
        cubicCoeff = (line() * line() * (tuningFrequency() / lossQ() * (complianceVolume() / secondBoxVolume() + 1)
                + secondTuningFrequency() * secondTuningFrequency() / (tuningFrequency() * lossQ()) * (complianceVolume() / boxVolume() + 1))
                + line() / totalQ() * (tuningFrequency() * tuningFrequency() + secondTuningFrequency() * secondTuningFrequency())
                + secondTuningFrequency() * 2 * secondTuningFrequency() * tuningFrequency() / lossQ());
        constantCoeff = (line() * line() * (tuningFrequency() * tuningFrequency() * (complianceVolume() / secondBoxVolume() + 1)
                + secondTuningFrequency() * secondTuningFrequency() * (complianceVolume() / boxVolume() + 1))
                + secondTuningFrequency() * 2 * secondTuningFrequency() * tuningFrequency() * line() / (totalQ() * lossQ())
                + tuningFrequency() * tuningFrequency() * secondTuningFrequency() * secondTuningFrequency());
        quinticCoeff = tuningFrequency() * secondTuningFrequency() * secondTuningFrequency()
                * (tuningFrequency() * line() / totalQ() + line() * 2 * line() / lossQ());
        // endCoeff and leadingCoeff contain no totalQ(), so they have no alt version. impedanceAt
        // combines them with the alt set.
        endCoeff = line() * line() * tuningFrequency() * tuningFrequency() * secondTuningFrequency() * secondTuningFrequency();
        // The guard keeps 1/coilResistance() from going infinite. When it fails, the alt
        // coefficients keep their earlier values, which are 0.0 on a fresh instance.
        if (coilResistance() > 0) {
            altLinearCoeff = secondTuningFrequency() * secondTuningFrequency() / (tuningFrequency() * lossQ())
                    + line() / coilResistance() + tuningFrequency() / lossQ();
            altQuadCoeff = (tuningFrequency() * tuningFrequency() + secondTuningFrequency() * secondTuningFrequency())
                    + (line() * (secondTuningFrequency() * secondTuningFrequency() / (tuningFrequency() * coilResistance() * lossQ())
                    + tuningFrequency() / (coilResistance() * lossQ())))
                    + (line() * line() * (complianceVolume() / boxVolume() + complianceVolume() / secondBoxVolume() + 1));
            altCubicCoeff = (line() * line() * (tuningFrequency() / lossQ() * (complianceVolume() / secondBoxVolume() + 1)
                    + secondTuningFrequency() * secondTuningFrequency() / (tuningFrequency() * lossQ()) * (complianceVolume() / boxVolume() + 1))
                    + line() / coilResistance() * (tuningFrequency() * tuningFrequency() + secondTuningFrequency() * secondTuningFrequency())
                    + secondTuningFrequency() * 2 * secondTuningFrequency() * tuningFrequency() / lossQ());
            altConstantCoeff = (line() * line() * (tuningFrequency() * tuningFrequency() * (complianceVolume() / secondBoxVolume() + 1)
                    + secondTuningFrequency() * secondTuningFrequency() * (complianceVolume() / boxVolume() + 1))
                    + secondTuningFrequency() * 2 * secondTuningFrequency() * tuningFrequency() * line() / (coilResistance() * lossQ())
                    + tuningFrequency() * tuningFrequency() * secondTuningFrequency() * secondTuningFrequency());
            altQuinticCoeff = tuningFrequency() * secondTuningFrequency() * secondTuningFrequency()
                    * (tuningFrequency() * line() / coilResistance() + line() * 2 * line() / lossQ());
        }
        // These three are the coefficients of (ω² − tuningFrequency()²)(ω² −
        // secondTuningFrequency()²) = unitTerm·ω⁴ − sumSquares·ω² + productTerm, a polynomial used
        // by impedanceAt.
        productTerm = tuningFrequency() * tuningFrequency() * secondTuningFrequency() * secondTuningFrequency();
        sumSquares = tuningFrequency() * tuningFrequency() + secondTuningFrequency() * secondTuningFrequency();
        unitTerm = 1;
        double invH2 = 1 / (tuningFrequency() * tuningFrequency());
        double invWH = 1 / (lossQ() * tuningFrequency());
        double invJ2 = 1 / (secondTuningFrequency() * secondTuningFrequency());
        double invWJ = 1 / (lossQ() * secondTuningFrequency());
        // sumA, sumB, sumC and prod are the s, s², s³ and s⁴ coefficients of (1 + invWH·s +
        // invH2·s²)(1 + invWJ·s + invJ2·s²).
        double sumA = invWH + invWJ;
        double sumB = invWH * invWJ + invJ2 + invH2;
        double sumC = invWH * invJ2 + invWJ * invH2;
        double prod = invH2 * invJ2;
        // normTerm1 to normTerm4 are the ω², ω⁴, ω⁶ and ω⁸ coefficients of that product's squared
        // magnitude at s = jω. Its constant term is 1, which velocityAt writes as a literal.
        normTerm1 = sumA * sumA - sumB * 2;
        normTerm2 = prod * 2 + sumB * sumB - sumA * 2 * sumC;
        normTerm3 = -2 * prod * sumB + sumC * sumC;
        normTerm4 = prod * prod;
        ratioA = tuningFrequency() / line();
        ratioB = secondTuningFrequency() / line();

    }

    @Override
    protected double delayAt(double omega) {
        double squaredOmega = omega * omega;
        // The denominator is real² + imaginary² of the phaseAt polynomials, expanded in powers of
        // ω².
        return (linearCoeff * leadingCoeff * squaredOmega * squaredOmega * squaredOmega * squaredOmega * squaredOmega
                + (leadingCoeff * -3.0 * cubicCoeff + linearCoeff * quadCoeff) * squaredOmega * squaredOmega * squaredOmega * squaredOmega
                + (quinticCoeff * 5.0 * leadingCoeff + quadCoeff * cubicCoeff - 3.0 * linearCoeff * constantCoeff) * squaredOmega * squaredOmega * squaredOmega
                + (-3.0 * quinticCoeff * quadCoeff + cubicCoeff * constantCoeff + 5.0 * linearCoeff * endCoeff) * squaredOmega * squaredOmega
                + (quinticCoeff * constantCoeff - cubicCoeff * 2.0 * endCoeff) * squaredOmega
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
        double imaginary = linearCoeff * omega * omega * omega * omega * omega - cubicCoeff * omega * omega * omega
                + quinticCoeff * omega;
        double real = -leadingCoeff * omega * omega * omega * omega * omega * omega
                + quadCoeff * omega * omega * omega * omega - constantCoeff * omega * omega + endCoeff;
        // weight stays 0 when quinticCoeff is close to zero, so only the fixed angle counts
        double weight = 0;
        double angle;

        if (Math.abs(quinticCoeff) < 1e-8) {
            if (imaginary > 0) {
                angle = Math.PI;
            } else
                angle = imaginary < 0 ? -Math.PI : 0;
        } else {
            // atan covers only (−π/2, π/2), so the fixed angle lifts the sum into [0, 2π) before
            // negation and conversion to degrees. For example, real 1 and imaginary −1 give −π/4 +
            // 2π, which is returned as −315.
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
        double imaginary = linearCoeff * omega * omega * omega * omega * omega - cubicCoeff * omega * omega * omega
                + quinticCoeff * omega;
        double real = -leadingCoeff * omega * omega * omega * omega * omega * omega
                + quadCoeff * omega * omega * omega * omega - constantCoeff * omega * omega + endCoeff;
        // This is the squared magnitude of baseScale·ω⁴/D(jω); no root is taken. It is 0 at omega
        // = 0.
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
        // omega = 0 and nonzero line() it is 1/|endCoeff|, so the curve starts at
        // 823267.1216666667 / (tuningFrequency()²·secondTuningFrequency()²) whatever line() is.
        return line() * 823267.1216666667 * line() * Math.sqrt(
                (normTerm4 * squaredOmega * squaredOmega * squaredOmega * squaredOmega
                        + normTerm3 * squaredOmega * squaredOmega * squaredOmega
                        + normTerm2 * squaredOmega * squaredOmega
                        + normTerm1 * squaredOmega + 1) /
                        (real * real + imaginary * imaginary)
        );
    }

    @Override
    protected double impedanceAt(double omega) {
        double omega2 = Math.pow(omega, 2.0);
        double omega4 = Math.pow(omega, 4.0);
        double omega6 = Math.pow(omega, 6.0);
        double omega8 = Math.pow(omega, 8.0);
        double omega10 = Math.pow(omega, 10.0);
        double omega12 = Math.pow(omega, 12.0);
        // 1938.0210071615998 is 44.02296 squared
        double twiceSquaredFactor = 2 * 44.02296 * 44.02296;

        // The numerator is |electricalQ()·Dalt(jω) + 44.02296·jω·(unitTerm·ω⁴ − sumSquares·ω² +
        // productTerm)|² expanded in ω², where Dalt is D built from the alt coefficients.
        double omega12Term = electricalQ() * electricalQ() * leadingCoeff * leadingCoeff;
        double omega10Term = electricalQ() * electricalQ() * altLinearCoeff * altLinearCoeff
                + 1938.0210071615998 * unitTerm * unitTerm
                - electricalQ() * 2 * electricalQ() * leadingCoeff * altQuadCoeff
                + electricalQ() * 2 * 44.02296 * unitTerm * altLinearCoeff;
        double omega8Term = electricalQ() * -2 * 44.02296 * unitTerm * altCubicCoeff
                - electricalQ() * 2 * electricalQ() * altLinearCoeff * altCubicCoeff
                - unitTerm * twiceSquaredFactor * sumSquares
                - electricalQ() * 2 * 44.02296 * sumSquares * altLinearCoeff
                + electricalQ() * electricalQ() * altQuadCoeff * altQuadCoeff
                + electricalQ() * 2 * electricalQ() * leadingCoeff * altConstantCoeff;
        double omega6Term = electricalQ() * -2 * electricalQ() * altQuadCoeff * altConstantCoeff
                + electricalQ() * 2 * 44.02296 * unitTerm * altQuinticCoeff
                + 1938.0210071615998 * sumSquares * sumSquares
                + altCubicCoeff * altCubicCoeff * electricalQ() * electricalQ()
                + electricalQ() * 2 * 44.02296 * productTerm * altLinearCoeff
                + unitTerm * twiceSquaredFactor * productTerm
                + electricalQ() * 2 * electricalQ() * altLinearCoeff * altQuinticCoeff
                - electricalQ() * 2 * electricalQ() * leadingCoeff * endCoeff
                + electricalQ() * 2 * 44.02296 * sumSquares * altCubicCoeff;
        double omega4Term = altConstantCoeff * altConstantCoeff * electricalQ() * electricalQ()
                - sumSquares * twiceSquaredFactor * productTerm
                - electricalQ() * 2 * 44.02296 * productTerm * altCubicCoeff
                + electricalQ() * 2 * electricalQ() * altQuadCoeff * endCoeff
                - altQuinticCoeff * 2 * altCubicCoeff * electricalQ() * electricalQ()
                - electricalQ() * 2 * 44.02296 * sumSquares * altQuinticCoeff;
        double omega2Term = electricalQ() * -2 * electricalQ() * altConstantCoeff * endCoeff
                + altQuinticCoeff * altQuinticCoeff * electricalQ() * electricalQ()
                + electricalQ() * 2 * 44.02296 * productTerm * altQuinticCoeff
                + productTerm * productTerm * 44.02296 * 44.02296;
        double constantTerm = endCoeff * endCoeff * electricalQ() * electricalQ();

        double numerator = omega12Term * omega12
                + omega10Term * omega10
                + omega8Term * omega8
                + omega6Term * omega6
                + omega4Term * omega4
                + omega2Term * omega2
                + constantTerm;
        // This is electricalQ()²·|Dalt(jω)|². At omega = 0 the numerator and denominator are both
        // endCoeff²·electricalQ()², giving 1.
        double denominator = electricalQ() * electricalQ() * (leadingCoeff * leadingCoeff * omega12
                + (altLinearCoeff * altLinearCoeff - 2 * leadingCoeff * altQuadCoeff) * omega10
                + (-2 * altLinearCoeff * altCubicCoeff + altQuadCoeff * altQuadCoeff + 2 * leadingCoeff * altConstantCoeff) * omega8
                + (altCubicCoeff * altCubicCoeff - 2 * endCoeff * leadingCoeff + altLinearCoeff * 2 * altQuinticCoeff
                - 2 * altQuadCoeff * altConstantCoeff) * omega6
                + (altConstantCoeff * altConstantCoeff - 2 * altCubicCoeff * altQuinticCoeff + 2 * endCoeff * altQuadCoeff) * omega4
                + (-2 * endCoeff * altConstantCoeff + altQuinticCoeff * altQuinticCoeff) * omega2
                + endCoeff * endCoeff);

        return Math.sqrt(numerator / denominator);
    }

    @Override
    protected double ventVelocityAt(double omega, int index) {
        // This always returns 0.0, for every omega and index.
        return 0.0;
    }
}
