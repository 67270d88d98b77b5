/*
 * Keeps the last description and the two flags the fragment reported, and replays them through the
 * view on every attachView, after the base attach.
 */
package com.ralderia.ui.projects.share;

import app.ui.base.ViewState;

public class ShareProjectState extends ViewState<ShareProjectView>{

    /**
     * These start as empty and false, so an attach before the presenter renders shows no text,
     * Share disabled and Delete hidden.
     */
    private String description = "";
    private boolean shareEnabled;
    private boolean deleteVisible;

    public void setDescription(final String desc){
        description = desc;
    }

    public void setShareEnabled(final boolean sharedEnabled){
        this.shareEnabled = sharedEnabled;
    }

    public void setDeleteVisible(final boolean deleted){
        this.deleteVisible = deleted;
    }

    @Override
    public void attachView(final ShareProjectView v, final boolean init){
        super.attachView(v, init);
        v.showDescription(description);
        v.setShareEnabled(shareEnabled);
        v.setDeleteVisible(deleteVisible);
    }
}
