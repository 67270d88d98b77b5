/*
 * Keeps the last driver given to setSpeaker and shows it on a view: onBind does so only when it is
 * non-null, attachView always does, even when it is null.
 */
package com.ralderia.ui.speaker;

import app.model2.Driver;
import app.ui.base.ViewState;

public class SpeakerStatePresenter extends ViewState<SpeakerView> {
    private Driver speaker;

    @Override
    public void onBind(SpeakerView view) {
        super.onBind(view);

        if (speaker != null) view.showSpeaker(speaker);
    }

    public void setSpeaker(Driver speaker) {
        this.speaker = speaker;
    }

    @Override
    public void attachView(SpeakerView view, boolean init) {
        super.attachView(view, init);
        view.showSpeaker(speaker);
    }
}
