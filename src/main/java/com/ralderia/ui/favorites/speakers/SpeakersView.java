/*
 * Contract through which the presenter hands the favorite speakers list to the screen.
 */
package com.ralderia.ui.favorites.speakers;

import app.model2.Driver;
import app.ui.base.AdsView;

import java.util.List;

public interface SpeakersView extends AdsView {
    void showSpeakers(List<Driver> speakers);
}
