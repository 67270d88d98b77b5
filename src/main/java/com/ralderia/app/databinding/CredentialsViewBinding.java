/*
 * Abstract data binding base for a form driven by an MmsSdViewModel. The model is kept in the
 * protected mViewModel, setViewModel is abstract, and getViewModel returns mViewModel as it
 * stands.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.params.mmd.MmsSdViewModel;

public abstract class CredentialsViewBinding extends ViewDataBinding {
  protected MmsSdViewModel mViewModel;

  protected CredentialsViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(MmsSdViewModel viewModel);

  public MmsSdViewModel getViewModel() {
    return mViewModel;
  }
}
