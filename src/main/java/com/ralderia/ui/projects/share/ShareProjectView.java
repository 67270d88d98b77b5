/*
 * Declares the three render calls that the presenter makes and ShareProjectState replays;
 * ShareProjectFragment implements them.
 */
package com.ralderia.ui.projects.share;

import app.ui.base.AdsView;

public interface ShareProjectView extends AdsView{

    void showDescription(final String desc);

    void setShareEnabled(final boolean enabled);

    void setDeleteVisible(final boolean visible);
}
