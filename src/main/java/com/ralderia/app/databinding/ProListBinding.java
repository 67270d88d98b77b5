/*
 * Abstract data-binding base that keeps a ProListViewModel in mViewModel for subclasses to set
 * through setViewModel; getViewModel returns that field.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.pro.list.ProListViewModel;

public abstract class ProListBinding extends ViewDataBinding {
    protected ProListViewModel mViewModel;

    protected ProListBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }

    public abstract void setViewModel(ProListViewModel viewModel);

  public ProListViewModel getViewModel() {
    return mViewModel;
  }
}
