/*
 * Abstract base holding a LimitedProductItem for a purchase panel. LimitedProPanelBinding stores
 * it through setViewModel and reads it when binding and on clicks.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.pro.limited.LimitedProductItem;

public abstract class LimitedProBinding extends ViewDataBinding {

    protected LimitedProductItem viewModel;

    protected LimitedProBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(LimitedProductItem viewModel);

  public LimitedProductItem getViewModel() {
    return viewModel;
  }
}
