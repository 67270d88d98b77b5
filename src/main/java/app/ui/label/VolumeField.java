/*
 * Volume-specific measure input that converts values to and from metric with the volume
 * conversions and labels the unit by measure system. The constructors resolve default arguments
 * from mask bits and funnel into the first one. That constructor passes 3 or 1 to MeasureItem
 * depending on threeDecimals.
 */
package app.ui.label;

import app.measure.MeasureSystem;

import com.ralderia.app.R;
import com.ralderia.classes.util.UnitConversionKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VolumeField extends MeasureItem {
    public VolumeField(MeasureProvider provider, String title, String format, boolean threeDecimals, boolean enabled) {
        super(provider, title, format, threeDecimals ? 3 : 1, enabled);
    }

    @Override
    public double toMetric(double value, MeasureSystem measure) {
        return UnitConversionKt.toMetricVolume(value, measure);
    }

    @Override
    public double fromMetric(double value, MeasureSystem measure) {
        return UnitConversionKt.fromMetricVolume(value, measure);
    }

    @Override
    public String provideMeasureLabel(MeasureSystem measure) {
        // Any measure system other than metric gets the ft resource.
        return getProvider().getString(measure == MeasureSystem.metric ? R.string.liters : R.string.ft);
    }

    // Applies the default values for the arguments whose bits are set in mask.
    public VolumeField(MeasureProvider provider, String title, String format, boolean threeDecimals, boolean enabled,
                       int mask, DefaultConstructorMarker marker) {
        // Defaults are: bit 2 sets the title "VAS", bit 4 the format "%s(%s)", bit 8 threeDecimals
        // false, and bit 0x10 enabled true.
        this(provider, (mask & 2) != 0 ? "VAS" : title, (mask & 4) != 0 ? "%s(%s)" : format,
                (mask & 8) != 0 ? false : threeDecimals, (mask & 0x10) != 0 ? true : enabled);
    }

    // Applies the default values for the arguments whose bits are set in mask.
    public VolumeField(MeasureProvider provider, int titleResId, String format, boolean threeDecimals, int mask,
                       DefaultConstructorMarker marker) {
        // Unlike the constructor above, bit 8 here defaults threeDecimals to true.
        this(provider, titleResId, (mask & 4) != 0 ? "%s(%s)" : format, (mask & 8) != 0 ? true : threeDecimals);
    }

    public VolumeField(MeasureProvider provider, int titleResId, String format, boolean threeDecimals) {
        // Mask 16 sets only the enabled bit, so the false passed here becomes true, while title,
        // format and threeDecimals pass through.
        this(provider, provider.getString(titleResId), format, threeDecimals, false, 16, null);
    }
}
