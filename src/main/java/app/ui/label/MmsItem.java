/*
 * Mass label. Metric input values are converted with the mass helpers for the current system and
 * labelled with the gr or lb string resource. precise chooses 3 metric decimals instead of 1.
 */
package app.ui.label;

import com.ralderia.app.R;
import com.ralderia.classes.util.UnitConversionKt;

import app.measure.MeasureSystem;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Mass label field.
 */
public final class MmsItem extends MeasureItem {
    public MmsItem(@NotNull MeasureProvider provider, @NotNull String title, @NotNull String format, boolean precise, boolean isSingleLabel) {
        // Non-metric display adds two decimals to either choice, giving 3 or 5.
        super(provider, title, format, precise ? 3 : 1, isSingleLabel);
    }

    // Replaces every argument whose bit is set in mask by its default value.
    public MmsItem(MeasureProvider provider, String title, String format, boolean precise, boolean isSingleLabel, int mask, DefaultConstructorMarker marker) {
        // Defaults are the title "MMS", the "%s(%s)" format, precise false and a single label.
        this(provider, (mask & 2) != 0 ? "MMS" : title, (mask & 4) != 0 ? "%s(%s)" : format, (mask & 8) != 0 ? false : precise, (mask & 16) != 0 ? true : isSingleLabel);
    }

    @Override
    public double toMetric(double value, @NotNull MeasureSystem measure) {
        return UnitConversionKt.toMetricMass(value, measure);
    }

    @Override
    public double fromMetric(double value, @NotNull MeasureSystem measure) {
        return UnitConversionKt.fromMetricMass(value, measure);
    }

    @NotNull
    @Override
    public String provideMeasureLabel(@NotNull MeasureSystem measure) {
        // Any system other than metric gets the lb resource.
        return getProvider().getString(measure == MeasureSystem.metric ? R.string.gr : R.string.lb);
    }
}
