/*
 * Callbacks the shared-project presenter drives: show the project and its rating info, redraw it,
 * and report that sharing is done.
 */
package com.ralderia.ui.sharedproject;

import app.model2.RatingStats;
import app.model2.SpeakerProject;
import app.ui.base.AdsView;

public interface SharedProjectView extends AdsView {
    void onProjectShared();

    void showProject(SpeakerProject project);

    void showProjectInfo(RatingStats info);

    void updateProject(SpeakerProject project);
}
