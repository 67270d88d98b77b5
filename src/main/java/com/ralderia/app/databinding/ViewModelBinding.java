/*
 * Abstract binding base that keeps a TitledItem in viewModel; subclasses implement setViewModel,
 * and getViewModel returns the stored item, null until a subclass assigns one.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.base.adapters.TitledItem;

public abstract class ViewModelBinding extends ViewDataBinding {
  protected TitledItem viewModel;

  protected ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable TitledItem viewModel);

  public TitledItem getViewModel() {
    return viewModel;
  }
}
