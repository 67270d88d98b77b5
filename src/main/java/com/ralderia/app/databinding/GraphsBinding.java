/*
 * Abstract binding base that holds a WorldViewModel. Subclasses store it through setViewModel, and
 * getViewModel returns the value stored last.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.graphs.simulation.WorldViewModel;

public abstract class GraphsBinding extends ViewDataBinding {
  protected WorldViewModel viewModel;

  protected GraphsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(WorldViewModel viewModel);

  public WorldViewModel getViewModel() {
    return viewModel;
  }
}
