/*
 * Builds two display strings for a SimulationModel. The label is the graph's name or, when the
 * name is empty, a "TS: " line of Fs, Vas and Qts. The frequency summary is the enclosure label, a
 * colon, and comma-separated parameters chosen by the enclosure type from getRatioByStep. Volumes
 * carry the unit label for the given measure system, and frequencies carry the localized Hz
 * string.
 */
package com.ralderia.ui.main.equalizer;

import app.config.SimulationModel;
import app.measure.MeasureSystem;
import app.graph.types.EnclosureSpecs;
import app.ui.base.StringProvider;
import app.ui.labels.EnclosureLabelsKt;
import app.ui.labels.UnitLabelsKt;

import com.ralderia.classes.util.UnitConversionKt;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class GraphSummaries {
    @NotNull
    public static final String summarizeFrequencies(@NotNull SimulationModel graph, @NotNull MeasureSystem measureSystem, @NotNull StringProvider stringProvider) {
        return buildFrequencySummary(graph, measureSystem, stringProvider);
    }

    @NotNull
    public static final String summarizeLabel(@NotNull SimulationModel graph, @NotNull MeasureSystem measureSystem, @NotNull StringProvider stringProvider) {
        return buildLabelSummary(graph, measureSystem, stringProvider);
    }

    @NotNull
    private static final String buildFrequencySummary(SimulationModel graph, MeasureSystem measureSystem, StringProvider stringProvider) {
        String joined;
        // Collects one text fragment per parameter, and the box volume is always the first
        // fragment.
        List deltas = new ArrayList();
        StringBuilder sb = new StringBuilder();
        sb.append(UnitConversionKt.formatVolumeOrDefault(graph.getVb(), measureSystem, 0, 2, null));
        sb.append(" ");
        sb.append(UnitLabelsKt.unitLabel(measureSystem, stringProvider));
        deltas.add(sb.toString());
        // The checks are nested, so the bandpass checks are reached only for vented types. A
        // vented box adds its tuning from getMinStep, a bandpass adds a second volume, and a
        // 6th-order bandpass also adds Fb1.
        if (EnclosureSpecs.isVentedType(graph.getRatioByStep())) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(UnitConversionKt.formatDecimalOrDefault(graph.getMinStep(), 1, false, 2, null));
            sb2.append(" ");
            sb2.append(stringProvider.getString(com.ralderia.app.R.string.hz));
            deltas.add(sb2.toString());
            if (EnclosureSpecs.isBandpass(graph.getRatioByStep())) {
                StringBuilder sb3 = new StringBuilder();
                sb3.append(UnitConversionKt.formatVolumeOrDefault(graph.getVb1(), measureSystem, 0, 2, null));
                sb3.append(" ");
                sb3.append(UnitLabelsKt.unitLabel(measureSystem, stringProvider));
                deltas.add(sb3.toString());
                if (EnclosureSpecs.isBandpass6(graph.getRatioByStep())) {
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(UnitConversionKt.formatDecimalOrDefault(graph.getFb1(), 1, false, 2, null));
                    sb4.append(" ");
                    sb4.append(stringProvider.getString(com.ralderia.app.R.string.hz));
                    deltas.add(sb4.toString());
                }
            }
        } else if (EnclosureSpecs.isPassive(graph.getRatioByStep())) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append(UnitConversionKt.formatDecimalOrDefault(graph.getFp(), 1, false, 2, null));
            sb5.append(" ");
            sb5.append(stringProvider.getString(com.ralderia.app.R.string.hz));
            sb5.append(", ");
            sb5.append(UnitConversionKt.formatVolumeOrDefault(graph.getVap(), measureSystem, 0, 2, null));
            sb5.append(" ");
            sb5.append(UnitLabelsKt.unitLabel(measureSystem, stringProvider));
            sb5.append(", ");
            sb5.append(UnitConversionKt.formatDecimalOrDefault(graph.getQmp(), 2, false, 2, null));
            deltas.add(sb5.toString());
        }
        StringBuilder sb6 = new StringBuilder();
        sb6.append(EnclosureLabelsKt.enclosureLabel(graph.getRatioByStep(), stringProvider));
        sb6.append(": ");
        // Joins with ", " and no prefix or suffix; -1 means no limit, so the "..." marker is never
        // used. For example, a 6th-order bandpass gives "<label>: V unit, F Hz, V1 unit, Fb1 Hz".
        joined = kotlin.collections.CollectionsKt.joinToString(deltas, ", ", "", "", -1, "...", null);
        sb6.append(joined);
        return sb6.toString();
    }

    @NotNull
    private static final String buildLabelSummary(SimulationModel graph, MeasureSystem measureSystem, StringProvider stringProvider) {
        boolean z;
        String str;
        // An empty name falls back to the driver's Thiele/Small figures, so an unnamed graph still
        // gets a distinguishing title.
        if (graph.getName().length() == 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            StringBuilder sb = new StringBuilder();
            sb.append("TS: ");
            // Fs uses one decimal place, while Qts uses two.
            sb.append(UnitConversionKt.formatDecimalOrDefault(graph.getFs(), 1, false, 2, null));
            sb.append(" ");
            sb.append(stringProvider.getString(com.ralderia.app.R.string.hz));
            sb.append(", ");
            sb.append(UnitConversionKt.formatVolumeOrDefault(graph.getVas(), measureSystem, 0, 2, null));
            sb.append(" ");
            sb.append(UnitLabelsKt.unitLabel(measureSystem, stringProvider));
            sb.append(", ");
            sb.append(UnitConversionKt.formatDecimalOrDefault(graph.getQts(), 2, false, 2, null));
            str = sb.toString();
        } else {
            str = graph.getName();
        }
        return str;
    }
}
