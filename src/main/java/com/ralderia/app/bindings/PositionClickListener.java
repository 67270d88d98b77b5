/*
 * Calls PositionClickHandler.onPositionClick with the index fixed at construction whenever a
 * scroll begins, letting one handler serve many scrollable views and tell which one moved.
 */
package com.ralderia.app.bindings;

import com.ralderia.classes.views.Scrollable;

public final class PositionClickListener implements Scrollable.OnBeginScrollListener {

    final PositionClickHandler mHandler;
    final int mIndex;


    public PositionClickListener(PositionClickHandler handler, int index) {
        this.mHandler = handler;
        this.mIndex = index;
    }


    public interface PositionClickHandler {
        void onPositionClick(int index);
    }


    @Override
    public void onBeginScroll() {
        mHandler.onPositionClick(mIndex);
    }


}
