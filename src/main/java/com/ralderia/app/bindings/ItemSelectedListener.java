/*
 * Relays data binding's item-selected callback for an AdapterView to ItemSelectedHandler, putting
 * the index fixed at construction in front of the parent, view, position and id, which pass
 * through unchanged. One handler can thus serve several adapter views.
 */
package com.ralderia.app.bindings;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

public final class ItemSelectedListener implements AdapterViewBindingAdapter.OnItemSelected {

    final ItemSelectedHandler mHandler;
    final int mIndex;


    public ItemSelectedListener(ItemSelectedHandler handler, int index) {
        this.mHandler = handler;
        this.mIndex = index;
    }


    public interface ItemSelectedHandler {
        public void onItemSelectedIndex(int index, AdapterView<?> parent, View view, int position, long id);
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.mHandler.onItemSelectedIndex(mIndex, parent, view, position, id);
    }
}
