/*
 * Forwards a button click from an AttentionView to AttentionHandler with the index fixed at
 * construction, so one handler can serve many such views and tell which one fired.
 */
package com.ralderia.app.bindings;

import com.ralderia.ui.box3d.AttentionView;

public final class AttentionListener implements AttentionView.OnButtonClickListener {

    final AttentionHandler mHandler;
    final int mIndex;


    public AttentionListener(AttentionHandler handler, int index) {
        this.mHandler = handler;
        this.mIndex = index;
    }

    public interface AttentionHandler {
        void onAttentionIndex(int index);
    }


    @Override
    public void onClick() {
        mHandler.onAttentionIndex(mIndex);
    }

}
