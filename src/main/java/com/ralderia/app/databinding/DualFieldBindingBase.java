/*
 * Keeps the SizeInputViewModel of a data-binding layout in a protected field that the subclass
 * reaches directly; setViewModel is left to the subclass, and getViewModel returns the field as it
 * stands.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.main.dimens.SizeInputViewModel;

/**
 * Binding base of fragment_sdv: the SizeInputViewModel the subclass binds.
 */
public abstract class DualFieldBindingBase extends ViewDataBinding {

    protected SizeInputViewModel viewModel;

    protected DualFieldBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(SizeInputViewModel viewModel);

  public SizeInputViewModel getViewModel() {
    return viewModel;
  }
}
