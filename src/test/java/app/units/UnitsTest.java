package app.units;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import api.client.UnitSystem;
import app.measure.MeasureSystem;
import app.measure.TapeStep;
import app.measure.TapeStepFractions;
import app.measure.UnitScales;
import app.numeric.DoubleUtils;
import org.junit.After;
import org.junit.Test;

/** Unit conversions and the number rules the settings and part screens rest on. */
public class UnitsTest {
    @After
    public void metricAgain() {
        UnitConverter.setMeasureSystem(UnitSystem.AEMeasureMetric);
    }

    @Test
    public void englishAndMetric() {
        UnitConverter.setMeasureSystem(UnitSystem.AEMeasureEnglish);
        // 100 l = 3.5315 ft^3, 100 mm = 3.937 in, and back
        assertEquals(3.5315f, UnitConverter.toEnglishVolume(100f), 1e-5f);
        assertEquals(100f, UnitConverter.toMetricVolume(3.5315f), 1e-3f);
        assertEquals(3.937008f, UnitConverter.toEnglishLength(100f), 1e-6f);
        UnitConverter.setMeasureSystem(UnitSystem.AEMeasureMetric);
        assertEquals(100f, UnitConverter.toEnglishVolume(100f), 0f);
        // imperial slip steps are 1/16 in (1.5875 mm) doubled per index; tape steps 1/8 .. 1/64
        assertEquals(3.175, UnitScales.getScaleTables().get(MeasureSystem.imperial).get(2), 0.0);
        assertEquals(0.0625, TapeStepFractions.getFractions().get(TapeStep.sixteen), 0.0);
    }

    @Test
    public void codesAndTolerances() {
        assertEquals(MeasureSystem.imperial, MeasureSystem.finder.findByValue(1));
        assertNull(MeasureSystem.finder.findByValue(2));
        assertNull(UnitSystem.fromCode(5));
        // a server refusal keeps its HTTP code; any other failure counts as 0
        assertEquals(403, app.numeric.ThrowableCodes.codeOf((Throwable) new app.util.ApiException(new app.util.ApiResponse("no", 403))));
        assertEquals(0, app.numeric.ThrowableCodes.codeOf(new IllegalStateException()));
        // tolerance is strict, and near-zero values take the fallback
        assertEquals(false, DoubleUtils.isNear(1.0, 1.5, 0.5));
        assertEquals(7.0, DoubleUtils.orDefault(1e-12, 7.0, 1e-9), 0.0);
    }
}
