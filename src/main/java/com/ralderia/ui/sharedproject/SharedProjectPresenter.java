/*
 * Presents one shared speaker project, identified by the id given at construction. subscribeEvents
 * turns the loading state on, asks the repository for the project, and turns loading off when the
 * lookup succeeds. On the presenter's scheduler it then stores the result and pushes it to the
 * view, while errors go to showError. showCurrentProject redraws the stored project and
 * shareProject hands it to the share manager, so both depend on that load having finished.
 */
package com.ralderia.ui.sharedproject;

import app.billing.VideoRepository;
import app.enclosure.ui.PassiveSnapshot;
import app.model2.RatingStats;
import app.model2.SpeakerProject;
import app.storage.EventBus;
import app.ui.base.AdsPresenter;
import com.ralderia.classes.OptionalValue;
import com.ralderia.ui.dialog.SimpleDialogFragment;

public class SharedProjectPresenter extends AdsPresenter<SharedProjectView> {
    /**
     * Both fields stay null until SharedProjectInjector sets them, and every method that reaches
     * them needs that done first.
     */
    VideoRepository sharedProjectRepo;
    PassiveSnapshot projectShareManager;

    private SpeakerProject sharedProject;

    private long projectId;

    public SharedProjectPresenter(long projectId) {
        this.projectId = projectId;
    }

    private void showInfo(RatingStats ratingStats) {
        runOnView(v -> v.showProjectInfo(ratingStats));
    }

    private void refreshProject(SharedProjectView v) {
        v.updateProject(sharedProject);
    }

    /**
     * The result is ignored. The parameter exists only so the method fits the callback passed in
     * subscribeEvents.
     */
    private void hideLoading(OptionalValue<SpeakerProject> result) {
        setLoadingState(false);
    }

    /**
     * Stores the value even when the result is empty, then shows it; project info is shown only
     * when a value is present.
     */
    private void onProjectResult(OptionalValue<SpeakerProject> result) {
        this.sharedProject = result.getValue();

        runOnView(v -> v.showProject(result.getValue()));
        if (result.hasValue())
            runOnView(v -> v.showProjectInfo(result.getValue().getStats()));

    }

    public void loadProject(long newId) {
        disposables.add(sharedProjectRepo.getVideoStats(projectId, newId)
                .subscribe(this::showInfo, this::showError));
    }

    public void shareProject() {
        showMessage("Load-Shared-Project");
        projectShareManager.setFrom(sharedProject, true);
        sharedProjectRepo.clearVideo(projectId);

        runOnView(SharedProjectView::onProjectShared);
    }

    public void showCurrentProject() {
        runOnView(this::refreshProject);
    }

    @Override
    protected void onEvent(EventBus.Event event) {
        if (SimpleDialogFragment.isResultFor(event, SharedProjectView.class)) {
            SimpleDialogFragment.Result result = (SimpleDialogFragment.Result) event.getPayload();

            if (event.getCode() == 1) {
                if (result.code == 1)
                    shareProject();
            }
        }
    }

    @Override
    public void subscribeEvents() {
        super.subscribeEvents();

        setLoadingState(true);

        // doOnSuccess runs before observeOn, so loading is turned off on the thread that delivered
        // the result, while onProjectResult runs on scheduler.
        this.disposables.add(sharedProjectRepo.findVideo(projectId, "", false)
                .doOnSuccess(this::hideLoading)
                .observeOn(scheduler)
                .subscribe(this::onProjectResult, this::showError));

        sharedProjectRepo.removeVideo(projectId);
    }
}
