/*
 * Abstract data-binding base that holds a PartHemItem in mViewModel; subclasses implement
 * setViewModel, and getViewModel returns that field.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.parts.part.PartHemItem;

public abstract class PartBinding extends ViewDataBinding {
    protected PartHemItem mViewModel;

    protected PartBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    public abstract void setViewModel(PartHemItem viewModel);

  public PartHemItem getViewModel() {
    return mViewModel;
  }
}
