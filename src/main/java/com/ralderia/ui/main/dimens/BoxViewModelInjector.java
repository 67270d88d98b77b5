/*
 * Assigns a project snapshot and a data source into SizeInputViewModel's public fields; that
 * class's getters throw if either was never set.
 */
package com.ralderia.ui.main.dimens;

import app.enclosure.ui.PassiveSnapshot;
import app.billing.ProjectDataSource;

public final class BoxViewModelInjector {
    public static final void injectSpeakerService(SizeInputViewModel viewModel, ProjectDataSource service) {
        viewModel.speakerService = service;
    }

    public static final void injectProject(SizeInputViewModel viewModel, PassiveSnapshot project) {
        viewModel.project = project;
    }
}
