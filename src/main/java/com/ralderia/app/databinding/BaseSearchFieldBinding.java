/*
 * Keeps the AirCalculatorViewModel of a data-binding layout in a protected field that the subclass
 * reaches directly; setViewModel is left to the subclass, and getViewModel returns the field as it
 * stands, null before any assignment.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.main.more.AirCalculatorViewModel;

/**
 * Binding base of fragment_temperature: the AirCalculatorViewModel the subclass binds.
 */
public abstract class BaseSearchFieldBinding extends ViewDataBinding {

    /**
     * Holds null until a subclass's setViewModel assigns it.
     */
    protected AirCalculatorViewModel viewModel;

    protected BaseSearchFieldBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(AirCalculatorViewModel viewModel);

  public AirCalculatorViewModel getViewModel() {
    return viewModel;
  }
}
