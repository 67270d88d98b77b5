/*
 * Base binding holding a PartViewModelFactory in viewModel, set through the abstract setViewModel
 * and returned by getViewModel. It exposes no view fields and only forwards its constructor
 * arguments to ViewDataBinding.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.parts.factory.PartViewModelFactory;

public abstract class PartsBinding extends ViewDataBinding {
  protected PartViewModelFactory viewModel;

  protected PartsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(PartViewModelFactory viewModel);

  public PartViewModelFactory getViewModel() {
    return viewModel;
  }
}
