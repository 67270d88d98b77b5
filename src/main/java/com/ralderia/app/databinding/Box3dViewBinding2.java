/*
 * Abstract data binding base that holds a BoxDimensionsViewModel in a protected field.
 * setViewModel is left abstract for concrete subclasses, and getViewModel returns the field as it
 * stands, which is null until something assigns it.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.box3d.dimen.BoxDimensionsViewModel;

public abstract class Box3dViewBinding2 extends ViewDataBinding {
  protected BoxDimensionsViewModel viewModel;

  protected Box3dViewBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(BoxDimensionsViewModel viewModel);

  public BoxDimensionsViewModel getViewModel() {
    return viewModel;
  }
}
