/*
 * Base binding for a form driven by a SpeakerParamsViewModel kept in viewModel; FormBindingImpl
 * supplies setViewModel and holds the form's views in private fields.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.params.bl.SpeakerParamsViewModel;

public abstract class FormBinding2 extends ViewDataBinding {
  protected SpeakerParamsViewModel viewModel;

  protected FormBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(SpeakerParamsViewModel viewModel);

  public SpeakerParamsViewModel getViewModel() {
    return viewModel;
  }
}
