/*
 * Abstract data binding base that stores a PartOptionItem in the protected mViewModel.
 * setViewModel is abstract, and getViewModel returns the stored item, which is null until one is
 * assigned.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.parts.part.PartOptionItem;

public abstract class PartViewBinding extends ViewDataBinding {
  protected PartOptionItem mViewModel;

  protected PartViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(PartOptionItem viewModel);

  public PartOptionItem getViewModel() {
    return mViewModel;
  }
}
