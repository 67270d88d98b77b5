/*
 * Abstract base holding the AlertViewModel for a dialog binding; DualButtonBinding stores it in
 * setViewModel.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.alert.AlertViewModel;

public abstract class ItemBinding extends ViewDataBinding {

    protected AlertViewModel viewModel;

    protected ItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(AlertViewModel viewModel);

  /**
   * Returns null until setViewModel has run.
   */
  public AlertViewModel getViewModel() {
    return viewModel;
  }
}
