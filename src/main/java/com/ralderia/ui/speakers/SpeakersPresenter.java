/*
 * Keeps a header Manufacturer and a list of speakers between view attachments and replays them to
 * a SpeakersView. The setters only store data. attachView pushes both the header and the list,
 * while onBind pushes only the list.
 */
package com.ralderia.ui.speakers;

import app.model2.Driver;
import app.model2.Manufacturer;
import app.ui.base.ViewState;

import java.util.List;

public class SpeakersPresenter extends ViewState<SpeakersView> {

    private Manufacturer header;

    private List<Driver> speakers;

    @Override
    public void onBind(SpeakersView view) {
        super.onBind(view);
        // The stored list is passed as it is, so a view bound before setSpeakers runs receives
        // null.
        view.showSpeakers(this.speakers);
    }

    void setHeader(Manufacturer header) {
        this.header = header;
    }

    void setSpeakers(List<Driver> speakers) {
        this.speakers = speakers;
    }

    @Override
    public void attachView(SpeakersView view, boolean firstAttach) {
        super.attachView(view, firstAttach);
        view.showHeader(this.header);
        view.showSpeakers(this.speakers);
    }
}
