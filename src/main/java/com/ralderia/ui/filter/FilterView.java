package com.ralderia.ui.filter;

import app.model2.SpeakerFilter;
import app.ui.base.AdsView;

/**
 * The filter screen. Its class also tags the EventBus event that carries the chosen SpeakerFilter
 * back to the screen that opened it.
 */
public interface FilterView extends AdsView {
    void showFilter(SpeakerFilter filter);
}
