/*
 * Turns a scroll-end event into a call on ActionHandler with the index fixed at construction,
 * letting one handler serve many scrollable views and tell them apart.
 */
package com.ralderia.app.bindings;

import com.ralderia.classes.views.Scrollable;

public final class ActionListener implements Scrollable.OnEndScrollListener {

    final ActionHandler mHandler;
    final int mIndex;


    public ActionListener(ActionHandler handler, int index) {
        this.mHandler = handler;
        this.mIndex = index;
    }


    public interface ActionHandler {
        void onActionIndex(int index);
    }


    @Override
    public void onEndScroll() {
        mHandler.onActionIndex(mIndex);
    }


}
