package acoustics.formulas;

import static org.junit.Assert.assertEquals;

import app.graph.types.ChamberLayout;
import app.graph.types.EnclosureType;
import kotlin.Pair;
import kotlin.Triple;
import org.junit.Test;

/**
 * Box alignments, ports and band-pass boxes, called as the screens call them; every expected value
 * is worked out by hand from the formulas (the comments show the arithmetic).
 */
public class BoxFormulasTest {
    private static final Calculations.Companion CALC = Calculations.Companion;
    private static final AcousticConstants.Calculator PORT = AcousticConstants.calculator;

    private static Pair<Double, Double> cutoffs(double vb, double fb, double vb2, EnclosureType type) {
        // fs 30, Vas 50, Qts 0.4, Ql 7, as SharedProjectActivity passes them
        return BoxAlignment.INSTANCE.alignmentFrequencies(30, 50, 0.4, 7, vb, fb, vb2, 0, 0, 0, 0, type, ChamberLayout.none);
    }

    @Test
    public void closedBoxVolumeQtcAndF3() {
        // Qtc' = 7 * 0.707 / (7 - 0.707) = 0.78643, F = Qtc' / Qts = 1.96609, Vb = 50 / (F^2 - 1)
        double vb = CALC.vbForQtc(0.4, 50, 7, 0.707);
        assertEquals(17.4493, vb, 1e-4);
        // 0.4 * sqrt(50 / Vb + 1) = 0.78643, in parallel with Ql 7: 0.707
        assertEquals(0.707, PortTuning.Companion.parallelCombine(50, 0.4, 7, vb), 1e-6);
        // alpha = 50 / Vb * 0.990427 * 3.803949^(1/7) = 3.43483, Qts' = 1 / (1/0.4 + 0.2) = 0.37037,
        // Qtc = 0.77996, fc = 30 * sqrt(1 + alpha) = 63.177; x = (1/Qtc^2 - 2 + sqrt(...)) / 2
        // gives F3 = fc * sqrt(x) = 57.821
        Pair<Double, Double> f3 = cutoffs(vb, 0, 0, EnclosureType.closed);
        assertEquals(57.8213, f3.getFirst(), 1e-3);
        assertEquals(0.0, f3.getSecond(), 0.0);
    }

    @Test
    public void ventedBoxAlignments() {
        // SBB4 keeps Fb = fs; Qts 0.38 at Ql 7 reads alpha 1.5484 from the table: Vb = 100 / 1.5484
        Pair<Double, Double> sbb4 = CALC.alignmentSbb4(30, 0.38, 100, 7);
        assertEquals(64.5828, sbb4.getFirst(), 1e-4);
        assertEquals(30.0, sbb4.getSecond(), 1e-9);
        // Vb = 20 * Qts^3.3 * Vas = 97.236 and Fb = (Vas / Vb)^0.31 * fs = 30.262
        Pair<Double, Double> quick = CALC.closedBoxAlignment(30, 0.4, 100);
        assertEquals(97.2362, quick.getFirst(), 1e-4);
        assertEquals(30.2618, quick.getSecond(), 1e-4);
        // The lossless Butterworth box (Qts 0.3827, Vb = Vas / sqrt 2, Fb = fs) has F3 = fs.
        Pair<Double, Double> f3 = BoxAlignment.INSTANCE.alignmentFrequencies(30, 100, 0.38268, 1e9, 70.7107, 30, 0, 0, 0, 0, 0,
                EnclosureType.vented, ChamberLayout.none);
        assertEquals(30.0, f3.getFirst(), 0.05);
    }

    @Test
    public void roundAndSlotPorts() {
        // d = 10 cm, one flared end (0.732): L = 10 * (23562.5 * 10^2 * 1 / (30^2 * 50) - 0.732 * 10)
        double length = PORT.roundPortLength(50, 30, 1, 50, 1, 342);
        assertEquals(450.4111, length, 1e-3);
        assertEquals(30.0, PORT.roundPortTuning(length, 50, 1, 50, 1, 342), 1e-9);
        assertEquals(50.0, PORT.roundPortRadius(length, 30, 1, 50, 1, 342), 1e-9);
        // a 100 x 78.54 mm slot has the area of that round port (pi * 50^2): same length, and the
        // width back from its height
        assertEquals(450.411, PORT.rectPortLength(100, 78.5398, 30, 1, 50, 1, 342), 1e-2);
        assertEquals(100.0, PORT.rectPortWidth(78.5398, length, 30, 1, 50, 1, 342), 1e-3);
        // the box finder's copy: r 50, L 100, no flare (0.614): sqrt(23562.5 * 100 / (16.14 * 50))
        assertEquals(54.035f, api.client.PortCalc.calcPortVelocity(100, 50, 0, 50, 1), 1e-3f);
        // a port too narrow for the tuning would need a negative length: 0
        assertEquals(0.0, PORT.roundPortLength(5, 30, 1, 50, 1, 342), 0.0);
    }

    @Test
    public void bandPassAlignmentAndCutoffs() {
        // row key 0 of the accuracy-6 table: eps = 0.8333 + 0.51 / 7 = 0.90616; Vb2 = 50 / ((eps /
        // 0.4)^2 - 1) = 12.1007, Fb = eps * 30 / 0.4 = 67.962, Vb1 = (1.2 * 0.4)^2 * 50 = 11.52
        Triple<Double, Double, Double> bp = CALC.bandpassAlignment(30, 0.4, 50, 7, 0, 6);
        assertEquals(11.52, bp.getFirst(), 1e-9);
        assertEquals(67.9618, bp.getSecond(), 1e-4);
        assertEquals(12.1007, bp.getThird(), 1e-4);
        // 4th order, Vb 30, Fb 60, Vf 20: the level f^4/|D|^2 peaks at 4.537 dB; it is 3 dB
        // lower at 45.667 and 79.559 Hz (solved by bisection on the same D)
        Pair<Double, Double> bp4 = cutoffs(30, 60, 20, EnclosureType.BP4);
        assertEquals(45.6667, bp4.getFirst(), 1e-3);
        assertEquals(79.5590, bp4.getSecond(), 1e-3);
        // A dip in the passband gives four crossings (f^2 = 119.40, 411.48, 817.25, 1434.54): the
        // outer two are the cutoffs.
        bp4 = BoxAlignment.INSTANCE.alignmentFrequencies(20, 10, 0.7, 20, 5, 20, 20, 0, 0, 0, 0, EnclosureType.BP4, ChamberLayout.none);
        assertEquals(10.9270, bp4.getFirst(), 1e-3);
        assertEquals(37.8753, bp4.getSecond(), 1e-3);
        // A peak above 470 Hz (6.02 dB here) must be found too: -3 dB at 482.27 and 833.62 Hz.
        bp4 = BoxAlignment.INSTANCE.alignmentFrequencies(200, 2, 0.4, 7, 0.5, 600, 0.5, 0, 0, 0, 0, EnclosureType.BP4, ChamberLayout.none);
        assertEquals(482.274, bp4.getFirst(), 1e-2);
        assertEquals(833.625, bp4.getSecond(), 1e-2);
    }

    @Test
    public void errorPathsGiveZero() {
        // Qtc equal to Qts with no leakage: F^2 - 1 = 0, so no volume
        assertEquals(0.0, CALC.vbForQtc(0.4, 50, 1e12, 0.4), 0.0);
        assertEquals(0.0, PortTuning.Companion.parallelCombine(50, 0.4, 7, 0), 0.0);
        // flare index above 2, or no radius
        assertEquals(0.0, PORT.roundPortLength(50, 30, 3, 50, 1, 342), 0.0);
        assertEquals(0.0, PORT.roundPortTuning(450, 0, 1, 50, 1, 342), 0.0);
        // accuracy outside 5..7 and Qts outside the tables
        assertEquals(new Triple<>(0.0, 0.0, 0.0), CALC.bandpassAlignment(30, 0.4, 50, 7, 0, 4));
        assertEquals(new Pair<>(0.0, 0.0), CALC.alignmentSbb4(30, 0.75, 100, 7));
        assertEquals(new Pair<>(0.0, 0.0), CALC.alignmentB4(30, 0.2, 100, 7));
        assertEquals(new Pair<>(0.0, 0.0), CALC.alignmentC4(30, 0.95, 100, 7));
        assertEquals(new Pair<>(0.0, 0.0), cutoffs(30, 60, 20, EnclosureType.unknown));
    }
}
