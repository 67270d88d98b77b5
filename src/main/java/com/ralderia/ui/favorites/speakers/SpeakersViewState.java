/*
 * Keeps the last speaker list shown and replays it to a view. onBind replays the list only when it
 * is non-null, while attachView always passes the stored list, null included, which the adapter
 * counts as no rows.
 */
package com.ralderia.ui.favorites.speakers;

import app.model2.Driver;
import app.ui.base.ViewState;

import java.util.List;

public class SpeakersViewState extends ViewState<SpeakersView> {

    List<Driver> speakers;

    @Override public void onBind(SpeakersView view) {
        super.onBind(view);
        if (speakers != null) {
            view.showSpeakers(speakers);
        }
    }

    public void setSpeakers(List<Driver> speakers) {
        this.speakers = speakers;
    }

    @Override public void attachView(SpeakersView view, boolean newAttach) {
        super.attachView(view, newAttach);
        view.showSpeakers(this.speakers);
    }
}
