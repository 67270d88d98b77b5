/*
 * Abstract data-binding base that keeps an AdvancedParamsViewModel in itemModel; subclasses
 * implement setItemModel, and getItemModel returns whatever they stored, null until one is
 * assigned.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.params.re.AdvancedParamsViewModel;

public abstract class DetailBinding extends ViewDataBinding {
  protected AdvancedParamsViewModel itemModel;

  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItemModel(@Nullable AdvancedParamsViewModel itemModel);

  public AdvancedParamsViewModel getItemModel() {
    return itemModel;
  }
}
