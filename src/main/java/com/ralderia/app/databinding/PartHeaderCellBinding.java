package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.base.adapters.TitledItem;

/**
 * Binding base of a section header in the parts list: the TitledItem the subclass binds.
 */
public abstract class PartHeaderCellBinding extends ViewDataBinding {
    protected TitledItem vm;

    protected PartHeaderCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVm(TitledItem vm);

  public TitledItem getVm() {
    return vm;
  }
}
