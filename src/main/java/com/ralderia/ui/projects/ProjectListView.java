/*
 * Screen contract for the project list, which receives the whole current list each time.
 */
package com.ralderia.ui.projects;

import app.model2.SpeakerProject;
import app.ui.base.AdsView;

import java.util.List;

public interface ProjectListView extends AdsView {
    void showProjects(List<SpeakerProject> projects);
}
