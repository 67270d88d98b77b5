/*
 * Converts float values between the measure system held in one static field and metric, using a
 * fixed factor for each quantity. setMeasureSystem must run first, because switching on a null
 * enum throws NullPointerException. When the selected system is metric, every conversion returns
 * its input.
 */
package app.units;

import api.client.UnitSystem;

public class UnitConverter {
    private static UnitSystem measureSystem;

    /**
     * Multiplies by conv for metric to English, divides by it for English to metric, and returns
     * value when source and target match; any other pairing falls through to 0.
     */
    private static float convert(UnitSystem src, UnitSystem tar, float value, float conv) {
        switch (tar) {
            case AEMeasureEnglish:
                switch (src) {
                    case AEMeasureMetric:   return value * conv;
                    case AEMeasureEnglish:  return value;
                }
            case AEMeasureMetric:
                switch (src) {
                    case AEMeasureEnglish:  return value / conv;
                    case AEMeasureMetric:   return value;
                }
        }
        return 0.0f;
    }

    public static float toMetricLength(float value) {
        return convert(measureSystem, UnitSystem.AEMeasureMetric, value, 0.03937008f);
    }

    public static float toMetricSmall(float value) {
        return convert(measureSystem, UnitSystem.AEMeasureMetric, value, 0.0022f);
    }

    public static float toMetricWeight(float value) {
        return convert(measureSystem, UnitSystem.AEMeasureMetric, value, 0.00155f);
    }

    /**
     * Example: with English selected, 254 becomes 254 · 0.03937008 ≈ 10.0, and toMetricLength(10)
     * divides it back to 254.
     */
    public static float toEnglishLength(float value) {
        return convert(UnitSystem.AEMeasureMetric, measureSystem, value, 0.03937008f);
    }

    public static float toEnglishSmall(float value) {
        return convert(UnitSystem.AEMeasureMetric, measureSystem, value, 0.0022f);
    }

    public static float toEnglishWeight(float value) {
        return convert(UnitSystem.AEMeasureMetric, measureSystem, value, 0.00155f);
    }

    public static void setMeasureSystem(UnitSystem ms) {
        measureSystem = ms;
    }

    public static float toEnglishVolume(float value) {
        return convert(UnitSystem.AEMeasureMetric, measureSystem, value, 0.035315f);
    }

    public static float toMetricVolume(float value) {
        return convert(measureSystem, UnitSystem.AEMeasureMetric, value, 0.035315f);
    }
}
