/*
 * Display contract for the speaker screen, including two favourite-error messages.
 */
package com.ralderia.ui.speaker;

import app.model2.Driver;
import app.ui.base.AdsView;

public interface SpeakerView extends AdsView {
    void showSpeaker(Driver speaker);

    void showFavorLimit();
    void showOutOfRange();
}
