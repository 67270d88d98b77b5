/*
 * Static setter that writes a ProjectDataSource into a BoxDesignViewModel's speakerService field
 * from outside the view model.
 */
package com.ralderia.ui.main.design;

import app.billing.ProjectDataSource;

public final class SpeakerItemFieldSetter {
    public static final void assignSource(BoxDesignViewModel viewModel, ProjectDataSource dataSource) {
        viewModel.speakerService = dataSource;
    }
}
