/*
 * Relays a CompoundButton checked-state change to CheckedHandler, putting the index fixed at
 * construction in front and passing the button and its new state through unchanged, so one handler
 * can tell many buttons apart.
 */
package com.ralderia.app.bindings;

import android.widget.CompoundButton;

public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {

    final CheckedHandler mHandler;
    final int mIndex;


    public CheckedListener(final CheckedHandler handler, final int index) {
        mHandler = handler;
        mIndex = index;
    }


    public interface CheckedHandler {
        void onCheckedIndex(int index, CompoundButton checkBox, boolean isChecked);
    }


    @Override
    public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        mHandler.onCheckedIndex(mIndex, checkBox, isChecked);
    }


}
