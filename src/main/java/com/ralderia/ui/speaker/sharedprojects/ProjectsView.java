/*
 * What the presenter calls to show the project list and to toggle the empty state.
 */
package com.ralderia.ui.speaker.sharedprojects;

import app.model2.SpeakerProject;
import app.ui.base.AdsView;

import java.util.List;

public interface ProjectsView extends AdsView {

    void showProjects(List<SpeakerProject> projects);
    void showEmpty(boolean empty);
}
