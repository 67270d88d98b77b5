/*
 * Forwards a SegmentView selection to SegmentHandler as two numbers: first the index fixed at
 * construction, naming which segment view fired, then the list index it reported.
 */
package com.ralderia.app.bindings;

import com.ralderia.classes.views.SegmentView;

public final class SegmentListener implements SegmentView.SelectionListener {

    final SegmentHandler mHandler;
    final int mIndex;


    public SegmentListener(SegmentHandler handler, int index) {
        this.mHandler = handler;
        this.mIndex = index;
    }


    public interface SegmentHandler {
        public void onSegmentIndex(int index, int listIndex);
    }


    @Override
    public void onSelected(int listIndex) {
        mHandler.onSegmentIndex(mIndex, listIndex);
    }
}
