/*
 * Builds display strings for a simulation model. The summary names the enclosure type, followed by
 * a comma-separated list of values chosen by that type. The description depends on the list mode:
 * a driver line or the model name, a fixed comparison label, the plain name, or an empty string.
 */
package com.ralderia.ui.graphs.basic;

import app.config.SimulationModel;
import app.measure.MeasureSystem;
import app.graph.types.EnclosureSpecs;
import app.ui.base.StringProvider;
import app.ui.labels.EnclosureLabelsKt;
import app.ui.labels.UnitLabelsKt;

import com.ralderia.app.R;
import com.ralderia.classes.util.UnitConversionKt;
import com.ralderia.ui.graphs.GraphsViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GraphTextFormatter {

    /**
     * Delegates to buildSummary; the graph id and mode play no part in it.
     */
    public static String buildTitle(SimulationModel graph, MeasureSystem measureSystem, StringProvider provider) {
        return buildSummary(graph, measureSystem, provider);
    }

    public static String buildDescription(int id, SimulationModel graph, MeasureSystem measureSystem, int graphType, StringProvider provider) {
        return buildDescriptionText(id, graph, measureSystem, graphType, provider);
    }

    private static String buildSummary(
        SimulationModel graph,
        MeasureSystem measureSystem,
        StringProvider provider
    ) {
        // The box volume with its unit label is always the first point.
        List<String> summePoints = new ArrayList<>();

        summePoints.add((UnitConversionKt.formatVolumeOrDefault(graph.getBoxVolume(), measureSystem, 0, 2, null) + " " +
            UnitLabelsKt.unitLabel(measureSystem, provider)));

        // Vented types add the step frequency in Hz. Bandpass types also add the second volume,
        // and bandpass6 types also add the second frequency, so a bandpass6 summary has four
        // points. Passive types add one combined point, and any other type keeps only the volume.
        if (EnclosureSpecs.isVentedType(graph.getRatioByStep())) {
            summePoints.add(UnitConversionKt.formatDecimalOrDefault(graph.getMinStep(), 1, false, 2, null) + " " +
                provider.getString(R.string.hz));

            if (EnclosureSpecs.isBandpass(graph.getRatioByStep())) {
                summePoints.add(UnitConversionKt.formatVolumeOrDefault(graph.getSecondVolume(), measureSystem, 0, 2, null) + " " +
                    UnitLabelsKt.unitLabel(measureSystem, provider));
                if (EnclosureSpecs.isBandpass6(graph.getRatioByStep())) {
                    summePoints.add(UnitConversionKt.formatDecimalOrDefault(graph.getSecondFrequency(), 1, false, 2, null) + " " +
                        provider.getString(R.string.hz));
                }
            }
        } else if (EnclosureSpecs.isPassive(graph.getRatioByStep())) {
            summePoints.add(
                UnitConversionKt.formatDecimalOrDefault(graph.getRadiatorFrequency(), 1, false, 2, null) + " " +
                    provider.getString(R.string.hz) +
                    ", " +
                    UnitConversionKt.formatVolumeOrDefault(graph.getRadiatorVolume(), measureSystem, 0, 2, null) + " " +
                    UnitLabelsKt.unitLabel(measureSystem, provider) +
                    ", " +
                    UnitConversionKt.formatDecimalOrDefault(graph.getRadiatorQ(), 2, false, 2, null)
            );
        }

        // In Kotlin's joinToString, a limit of -1 means no limit, so every point is joined with ",
        // " after the enclosure label and ": ".
        return EnclosureLabelsKt.enclosureLabel(graph.getRatioByStep(), provider) +
            ": " +
            CollectionsKt.joinToString(summePoints, ", ", "", "", -1, "...", null);
    }

    private static String buildDescriptionText(
        int id,
        SimulationModel graph,
        MeasureSystem measureSystem,
        int type,
        StringProvider provider
    ) {
        // In drivers mode, an empty name is replaced by a TS line of driver frequency, volume and
        // Q; otherwise the name is shown.
        if (type == GraphsViewModel.Companion.getDriversMode()) {
            boolean d = graph.getName().length() == 0;

            return d ? ("TS: " +
                UnitConversionKt.formatDecimalOrDefault(graph.getDriverFrequency(), 1, false, 2, null) +
                " " +
                provider.getString(R.string.hz) +
                ", " +
                UnitConversionKt.formatVolumeOrDefault(graph.getDriverVolume(), measureSystem, 0, 2, null) +
                " " +
                UnitLabelsKt.unitLabel(measureSystem, provider) +
                ", " +
                UnitConversionKt.formatDecimalOrDefault(graph.getDriverQ(), 2, false, 2, null)
            ) : graph.getName();
        } else if (type == GraphsViewModel.Companion.getComparisonMode()) {
            // Id 0 selects the graph_with_user_ string; any other id selects graph_with_need_.
            int r = id == 0 ? R.string.graph_with_user_ : R.string.graph_with_need_;
            return provider.getString(r);
        } else if (type == GraphsViewModel.Companion.getNamesMode()) {
            return graph.getName();
        }

        // Any mode other than the three above yields an empty description.
        return "";
    }
}
