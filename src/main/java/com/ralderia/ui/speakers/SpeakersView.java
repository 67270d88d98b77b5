/*
 * Contract the speakers screen implements so that a presenter can toggle loading, show the header
 * and the list, and open the details for a filter.
 */
package com.ralderia.ui.speakers;

import app.model2.Driver;
import app.model2.Manufacturer;
import app.model2.SpeakerFilter;
import app.ui.base.AdsView;

import java.util.List;

public interface SpeakersView extends AdsView {
    void showLoading();

    void hideLoading();

    void showHeader(Manufacturer header);

    void showSpeakers(List<Driver> speakers);

    void showSpeakerDetails(SpeakerFilter speakerFilter);
}
