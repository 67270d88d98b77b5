/*
 * Excursion label measured as a length. Values arrive in metric, are converted by the length
 * helpers for the current measure system, and are labelled with the mm or inch string resource.
 * precise selects 3 metric decimals instead of 1, and MeasureItem adds two more outside the metric
 * system.
 */
package app.ui.label;

import androidx.annotation.StringRes;

import com.ralderia.app.R;
import com.ralderia.classes.util.UnitConversionKt;

import app.measure.MeasureSystem;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Maximum excursion (X-MAX) label field.
 */
public final class MaxItem extends MeasureItem {
    public MaxItem(@NotNull MeasureProvider provider, @NotNull String title, @NotNull String format, boolean precise, boolean isSingleLabel) {
        // Example: precise false gives 1 decimal in metric and 3 in any other system.
        super(provider, title, format, precise ? 3 : 1, isSingleLabel);
    }

    // Replaces every argument whose bit is set in mask by its default value.
    public MaxItem(MeasureProvider provider, String title, String format, boolean precise, boolean isSingleLabel, int mask, DefaultConstructorMarker marker) {
        this(provider, (mask & 2) != 0 ? "X-MAX" : title, (mask & 4) != 0 ? "%s(%s)" : format, (mask & 8) != 0 ? false : precise, (mask & 16) != 0 ? true : isSingleLabel);
    }

    @Override
    public double toMetric(double value, @NotNull MeasureSystem measure) {
        return UnitConversionKt.toMetricLength(value, measure);
    }

    @Override
    public double fromMetric(double value, @NotNull MeasureSystem measure) {
        return UnitConversionKt.fromMetricLength(value, measure);
    }

    @NotNull
    @Override
    public String provideMeasureLabel(@NotNull MeasureSystem measure) {
        return getProvider().getString(measure == MeasureSystem.metric ? R.string.mm : R.string.inch);
    }

    // Mask 16 leaves isSingleLabel at its default (true).
    public MaxItem(@NotNull MeasureProvider provider, @StringRes int label, @NotNull String format, boolean precise) {
        // The label resource id is turned into text through the provider before delegating to the
        // mask constructor.
        this(provider, provider.getString(label), format, precise, false, 16, null);
    }

    // Replaces every argument whose bit is set in mask by its default value.
    public MaxItem(MeasureProvider provider, int label, String format, boolean precise, int mask, DefaultConstructorMarker marker) {
        // In this overload bit 8 makes precise true, while bit 8 of the string-title overload
        // makes it false.
        this(provider, label, (mask & 4) != 0 ? "%s(%s)" : format, (mask & 8) != 0 ? true : precise);
    }
}
