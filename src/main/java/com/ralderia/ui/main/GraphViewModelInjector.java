package com.ralderia.ui.main;

import app.enclosure.ui.PassiveSnapshot;
import app.measure.ViewMeasures;

/**
 * Writes the project and the graph settings of the main design screens' view models.
 */
public final class GraphViewModelInjector {

    public static void setProject(ProjectGraphViewModel instance, PassiveSnapshot project) {
        instance.project = project;
    }

    public static void setGraphsSettings(ProjectGraphViewModel instance, ViewMeasures graphsSettings) {
        instance.graphsSettings = graphsSettings;
    }
}
