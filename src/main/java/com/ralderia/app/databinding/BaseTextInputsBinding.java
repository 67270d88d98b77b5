/*
 * Keeps the QuickParamsViewModel of a data-binding layout in a protected field that the subclass
 * reaches directly; setViewModel is left to the subclass, and getViewModel returns the field as it
 * stands, null before any assignment.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.params.qts.QuickParamsViewModel;

/**
 * Binding base of fragment_params_qts: the QuickParamsViewModel the subclass binds.
 */
public abstract class BaseTextInputsBinding extends ViewDataBinding {

    /**
     * Holds null until a subclass's setViewModel assigns it.
     */
    protected QuickParamsViewModel viewModel;

    protected BaseTextInputsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(QuickParamsViewModel viewModel);

  public QuickParamsViewModel getViewModel() {
    return viewModel;
  }
}
