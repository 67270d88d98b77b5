/*
 * Passes each View click to ViewClickHandler with the index fixed at construction and the clicked
 * view itself, so one handler can serve many views.
 */
package com.ralderia.app.bindings;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    final ViewClickHandler mHandler;
    final int mIndex;


    public ViewClickListener(ViewClickHandler handler, int index) {
        mHandler = handler;
        mIndex = index;
    }


    public interface ViewClickHandler {
        void onViewClickIndex(int index, View clickedView);
    }


    @Override
    public void onClick(View clickedView) {
        mHandler.onViewClickIndex(mIndex, clickedView);
    }
}
