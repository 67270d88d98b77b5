/*
 * Remembers the last project list and empty flag and replays both to each view that attaches. If
 * nothing was set, the replayed list is null and the flag is false.
 */
package com.ralderia.ui.speaker.sharedprojects;

import app.model2.SpeakerProject;
import app.ui.base.ViewState;

import java.util.List;

public class ProjectsViewState extends ViewState<ProjectsView> {

    private List<SpeakerProject> projects;
    private boolean empty;

    public void setProjects(List<SpeakerProject> projects) {
        this.projects = projects;
    }

    public void setEmpty(boolean empty) {
        this.empty = empty;
    }

    @Override
    public void attachView(ProjectsView v, boolean fresh) {
        super.attachView(v, fresh);
        v.showProjects(projects);
        v.showEmpty(empty);
    }
}
