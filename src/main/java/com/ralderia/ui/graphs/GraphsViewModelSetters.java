/*
 * Static helpers that assign GraphsViewModel's public graphsSettings and project fields from
 * outside, which startObservers then reads.
 */
package com.ralderia.ui.graphs;

import app.enclosure.ui.PassiveSnapshot;
import app.measure.ViewMeasures;

public final class GraphsViewModelSetters {
    public static void setGraphsSettings(GraphsViewModel viewModel, ViewMeasures viewMeasures) {
        viewModel.graphsSettings = viewMeasures;
    }

    public static void setProject(GraphsViewModel viewModel, PassiveSnapshot passiveSnapshot) {
        viewModel.project = passiveSnapshot;
    }
}
