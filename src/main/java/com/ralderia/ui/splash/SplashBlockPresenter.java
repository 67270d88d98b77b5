/*
 * View state that holds the splash block type. Every attach calls applyBlockType with the stored
 * value, so the view gets the same lock screen back when it is attached again.
 */
package com.ralderia.ui.splash;

import app.ui.base.ViewState;

public class SplashBlockPresenter extends ViewState<SplashView> {

    int blockType;

    public void setBlockType(int blockType){
        this.blockType = blockType;
    }

    @Override
    public void attachView(SplashView view, boolean firstAttach) {
        super.attachView(view, firstAttach);
        view.applyBlockType(this.blockType);
    }

}
