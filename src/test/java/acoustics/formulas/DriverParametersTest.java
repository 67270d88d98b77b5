package acoustics.formulas;

import static org.junit.Assert.assertEquals;

import app.graph.types.ChamberLayout;
import app.graph.types.ChamberLayout2;
import org.junit.Test;

/**
 * Thiele/Small conversions as the driver screens call them (the $default helpers with their
 * masks), checked against values worked out by hand. Driver: fs 30 Hz, Sd 50000 mm^2, Cms
 * 0.2 mm/N, Bl 10 Tm, Re 6 ohm, Rms 2 kg/s, air 1.2 kg/m^3 and 343 m/s.
 */
public class DriverParametersTest {
    private static final AcousticFormulas F = AcousticFormulas.INSTANCE;

    @Test
    public void thieleSmallConversions() {
        // Vas = rho c^2 Sd^2 Cms = 1.2 * 343^2 * 0.05^2 * 0.0002 m^3 = 70.5894 l
        double vas = AcousticFormulas.calcMechanicalImpedance(F, 0.2, 50000, 0, 0, 0, 1.2, 343, 28, null);
        assertEquals(70.5894, vas, 1e-4);
        // and back: Cms = Vas / (rho c^2 Sd^2)
        assertEquals(0.2, AcousticFormulas.calcCompliance(F, 30, 0, vas, 50000, 0, 0, 0, 1.2, 343, 114, null), 1e-9);
        // Mms = 1 / ((2 pi fs)^2 Cms) = 140.7239 g, and fs back from Cms and Mms
        double mms = AcousticFormulas.calcMassLoad(F, 30, 0.2, 0, 0, 0, 0, 0, 124, null);
        assertEquals(140.7239, mms, 1e-4);
        assertEquals(30.0, F.calcPeriod(0.2, mms), 1e-9);
        // Qes = Re / (2 pi fs Bl^2 Cms) = 6 / 3.76991 = 1.59155, and Bl back from it
        double qes = AcousticFormulas.calcForce(F, 0, 0, 0, 30, 0, 10, 0.2, 6, 23, null);
        assertEquals(1.59155, qes, 1e-5);
        assertEquals(10.0, AcousticFormulas.calcPowerInput(F, 30, qes, 6, 0, 0.2, 8, null), 1e-9);
        // Qms = 1 / (2 pi fs Rms Cms) = 13.2629; Rms back = 2 pi fs Mms / Qms; Qts = Qes || Qms
        double qms = AcousticFormulas.calcQmsFromRms(F, 0, 0, 30, 2, 0.2, 3, null);
        assertEquals(13.2629, qms, 1e-4);
        assertEquals(2.0, AcousticFormulas.calcVelocity(F, 30, qms, mms, 0, 8, null), 1e-9);
        assertEquals(1.42103, F.calcParallelResistance(qes, qms), 1e-5);
        // four drivers side by side: Vas x 4; isobaric pairs: Vas / 2 x 4
        assertEquals(400.0, PortTuning.Companion.scaledByCount(100, ChamberLayout2.multi, ChamberLayout.none, 4, false), 0.0);
        assertEquals(200.0, PortTuning.Companion.scaledByCount(100, ChamberLayout2.isobaric, ChamberLayout.none, 4, false), 0.0);
    }

    @Test
    public void missingInputsGiveZero() {
        assertEquals(0.0, F.calcPeriod(0, 140), 0.0);
        assertEquals(0.0, F.calcParallelResistance(0, 13), 0.0);
        assertEquals(0.0, AcousticFormulas.calcForce(F, 0, 0, 0, 30, 0, 0, 0.2, 6, 23, null), 0.0);
        assertEquals(0.0, AcousticFormulas.calcPowerInput(F, 30, 0, 6, 0, 0.2, 8, null), 0.0);
    }
}
