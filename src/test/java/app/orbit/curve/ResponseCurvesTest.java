package app.orbit.curve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.config.SimulationConfiguration;
import app.config.SimulationModel;
import app.graph.types.ParamKind;
import app.model2.SpeakerSettings;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/**
 * Response curves made as the graph list makes them (SimulationModel.Factory), with levels worked
 * out by hand from the box formulas.
 */
public class ResponseCurvesTest {
    private static SimulationModel model(int boxType, int computationModel, double qes, boolean interior) {
        Map<String, Object> m = new HashMap<>();
        m.put("computationModel", computationModel);
        m.put("boxType", boxType);
        m.put("fs", 30.0); m.put("qts", 0.4); m.put("vas", 100.0); m.put("qes", qes); m.put("qms", 4.0);
        m.put("sd", 50000.0); m.put("mms", 100.0); m.put("cms", 0.28); m.put("bl", 15.0); m.put("re", 6.0);
        m.put("le", 1.0); m.put("rms", 4.7); m.put("xMax", 10.0); m.put("spl", 90.0); m.put("powerPeak", 300); m.put("speakerNumMult", 1);
        m.put("ql", 7.0); m.put("vb", 50.0); m.put("fb", 35.0); m.put("portSquare", 7000.0); m.put("portLength", 200.0);
        m.put("vb1", 25.0); m.put("fb1", 70.0); m.put("portSquare1", 4000.0);
        m.put("rho", 1.2); m.put("c", 343.0);
        m.put("fp", 25.0); m.put("vap", 50.0); m.put("qmp", 10.0); m.put("pd", 50000.0);
        SimulationConfiguration config = new SimulationConfiguration(interior, 100, 3, true, true, false);
        return SimulationModel.Companion.create(new SpeakerSettings(m), config, 22000, Arrays.asList(ParamKind.values()), new HashMap<>());
    }

    @Test
    public void closedBoxLevels() {
        SimulationModel closed = model(0, 0, 0.45, false);
        // alpha = 100 / 50 = 2, L = 1/0.4 + 3/(2*7) = 2.71429; at f = fs sqrt(1 + alpha) the level
        // is 10 log10((1 + alpha) / L^2) = 10 log10(3 / 7.36735) = -3.902 dB
        assertEquals(-3.9019, closed.calcValue(30 * Math.sqrt(3), ParamKind.afr), 1e-3);
        // far above tuning the box no longer matters: 0 dB, and SPL = 90 + 10 log10(300 W)
        assertEquals(0.0, closed.calcValue(10000, ParamKind.afr), 1e-3);
        assertEquals(114.771, closed.calcValue(10000, ParamKind.spl), 1e-3);
        assertEquals(1281, closed.getPaths().get(ParamKind.afr).size());
    }

    @Test
    public void ventedAndComplexModels() {
        // a vented box also reaches 0 dB far above its tuning
        assertEquals(0.0, model(1, 0, 0.45, false).calcValue(10000, ParamKind.afr), 1e-3);
        // port air velocity at Fb (Small, leakage Ql): 2 pi Fb sqrt(P Vas / (2 pi rho c^2 fs Qes)) / Sp
        // / sqrt((alpha + h/(Ql Qts))^2 + ((1 - h^2)/Ql)^2) = 20.571 m/s, with the model's 0.15 for 2 pi/sqrt(2000)
        assertEquals(20.571 * 0.15 / 0.140496, model(1, 0, 0.45, false).calcValue(35, ParamKind.vav), 0.01);
        // 6th-order band-pass, second vent (Fb1 70 Hz, 4000 mm2) at 15 Hz: a lumped circuit of the driver between
        // the two leaky vented chambers gives 30.18 m/s; with the model's 0.15 that is 32.22 (its D is within 1.1% here)
        assertEquals(30.1816 * 0.15 / 0.140496, model(3, 0, 0.45, false).calcValue(15, ParamKind.vav1), 0.5);
        // the passive radiator box's group delay is -dphi/domega of its own phase curve
        SimulationModel pr = model(4, 0, 0.45, false);
        assertEquals(-(pr.calcValue(40.01, ParamKind.pfr) - pr.calcValue(39.99, ParamKind.pfr)) / 0.02 / 360 * 1000, pr.calcValue(40, ParamKind.td), 1e-3);
        // the network model computes every curve it is asked for, vent velocity included
        SimulationModel network = model(1, 1, 0.45, false);
        assertTrue(network.getPaths().keySet().containsAll(Arrays.asList(ParamKind.afr, ParamKind.imp, ParamKind.vav)));
    }

    @Test
    public void bandPass6GroupDelayIsTheSlopeOfItsPhase() {
        SimulationModel bp6 = model(3, 0, 0.45, false);
        assertEquals(-(bp6.calcValue(40.01, ParamKind.pfr) - bp6.calcValue(39.99, ParamKind.pfr)) / 0.02 / 360 * 1000, bp6.calcValue(40, ParamKind.td), 1e-3);
    }

    @Test
    public void rulesAndErrorPaths() {
        // an unknown box type gives no model
        assertNull(model(-1, 0, 0.45, false));
        // without Qes there is no excursion or impedance curve
        assertFalse(model(0, 0, 0.0, false).getPaths().containsKey(ParamKind.excursion));
        // interior absorption, 3 dB/oct: at its frequency -10 log10(1.7 / 3.4) = 3.0103 dB
        assertEquals(3.0103, model(0, 0, 0.45, true).calcAttenuation(100), 1e-4);
    }
}
