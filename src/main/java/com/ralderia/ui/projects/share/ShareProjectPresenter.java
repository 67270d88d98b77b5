/*
 * Drives the share screen for one SpeakerProject. On subscribeEvents it pushes the description,
 * whether sharing is offered and whether delete is shown, and saveDescription writes the text and
 * the share flag through the injected VideoRepository.
 */
package com.ralderia.ui.projects.share;

import app.storage.EventBus;
import app.model2.SpeakerProject;
import app.billing.VideoRepository;
import app.ui.base.AdsPresenter;

import com.ralderia.ui.dialog.SimpleDialogFragment;

import io.reactivex.rxjava3.disposables.Disposable;

public class ShareProjectPresenter extends AdsPresenter<ShareProjectView> {

    VideoRepository projectStore;

    private SpeakerProject project;

    public ShareProjectPresenter(final SpeakerProject project){
        this.project = project;
    }

    private void renderDescription(ShareProjectView v){
        v.showDescription(project.getDescr());
    }

    private void renderShareEnabled(ShareProjectView v){
        // Sharing is offered only when the project's speaker id is nonzero.
        v.setShareEnabled(project.getSpeakerId() != 0L);
    }

    private void renderDeleteVisible(ShareProjectView v){
        v.setDeleteVisible(project.getShared());
    }

    private void onSaveFinished(final Boolean result){
        setLoadingState(false);
    }

    private void onSaveFailed(final Boolean f){
        closeView();
    }

    public void saveDescription(final String desc, final boolean share){
        setLoadingState(true);
        // The share flag goes out as 1 or 0. On success, doOnSuccess clears the loading state
        // before the subscriber's success callback closes the view; an error goes to showError
        // instead. projectStore must have been injected before this runs.
        Disposable subscription = projectStore.saveVideoTitle(project.getId(), share ? 1L : 0L, desc)
            .doOnSuccess(this::onSaveFinished)
            .subscribe(this::onSaveFailed, this::showError);
        disposables.add(subscription);
    }

    @Override
    protected void onEvent(final EventBus.Event e){
        if(SimpleDialogFragment.isResultFor(e, ShareProjectView.class)){
            final SimpleDialogFragment.Result result = (SimpleDialogFragment.Result) e.getPayload();
            // Both codes must be 1, which matches the confirmation the fragment opens for Delete;
            // a confirmed delete is carried out as a save with share false.
            if(e.getCode() == 1 && result.code == 1){
                saveDescription((String) result.userInfo, false);
            }
        }
    }

    @Override
    public void subscribeEvents(){
        super.subscribeEvents();
        runOnView(i -> renderDescription(i));
        runOnView(i -> renderShareEnabled(i));
        runOnView(i -> renderDeleteVisible(i));
    }
}
