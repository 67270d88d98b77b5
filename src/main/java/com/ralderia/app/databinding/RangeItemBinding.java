/*
 * Abstract binding holding one RangeItem. RangeItemBindingImpl's setRangeModel stores it and
 * schedules a rebind, and getRangeModel returns the field as stored.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.graphs.settings.ranges.RangeItem;

public abstract class RangeItemBinding extends ViewDataBinding {
    protected RangeItem rangeModel;

    protected RangeItemBinding(Object rootView, View view, int viewTypeId) {
        super(rootView, view, viewTypeId);
    }

    public abstract void setRangeModel(RangeItem rangeModel);

  public RangeItem getRangeModel() {
    return rangeModel;
  }
}
