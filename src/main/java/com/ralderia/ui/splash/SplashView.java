/*
 * Callbacks that the splash presenters use to navigate or to show a lock level.
 */
package com.ralderia.ui.splash;

import app.ui.base.AdsView;

public interface SplashView extends AdsView {

    void openMainScreen();

    void applyBlockType(int blockType);
}
