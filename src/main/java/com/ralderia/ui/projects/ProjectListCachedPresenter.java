package com.ralderia.ui.projects;

import app.model2.SpeakerProject;
import app.ui.base.ViewState;

import java.util.List;

/**
 * Replays the last list whenever a view binds or attaches. Before setProjects, that list is null.
 */
public class ProjectListCachedPresenter extends ViewState<ProjectListView> {
    List<SpeakerProject> projects;
    /**
     * The project awaiting delete confirmation. It is set by the Delete action and cleared by any
     * alert button; kept here so that it outlives a rotation.
     */
    SpeakerProject pendingProject = null;

    @Override
    public void onBind(ProjectListView view) {
        super.onBind(view);
        view.showProjects(projects);
    }

    public void setProjects(List<SpeakerProject> projects) {
        this.projects = projects;
    }

    @Override
    public void attachView(ProjectListView view, boolean isNewViewState) {
        super.attachView(view, isNewViewState);
        view.showProjects(projects);
    }
}
