/*
 * Abstract binding base that holds a SpeakerViewModel. Subclasses store it through setViewModel,
 * and getViewModel returns the value stored last.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.params.rms.SpeakerViewModel;

public abstract class ResultBinding extends ViewDataBinding {
  protected SpeakerViewModel viewModel;

  protected ResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(SpeakerViewModel viewModel);

  public SpeakerViewModel getViewModel() {
    return viewModel;
  }
}
