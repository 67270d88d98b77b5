/*
 * Keeps the last project and rating info handed to it and replays both to each newly bound view.
 */
package com.ralderia.ui.sharedproject;

import app.model2.RatingStats;
import app.model2.SpeakerProject;
import app.ui.base.ViewState;

public class SharedProjectViewState extends ViewState<SharedProjectView> {
    private SpeakerProject project;
    private RatingStats projectInfo;

    @Override
    public void onBind(SharedProjectView view) {
        super.onBind(view);

        // Values that were never set are passed as null, so the view must accept null here.
        view.showProject(project);
        view.showProjectInfo(projectInfo);
    }

    public void setProject(SpeakerProject project) {
        this.project = project;
    }

    public void setProjectInfo(RatingStats projectInfo) {
        this.projectInfo = projectInfo;
    }
}
