/*
 * Abstract base holding a SpeakerParamsViewModel. Subclasses store it through setViewModel, and
 * getViewModel returns the last value stored, or null before any.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.params.cms.SpeakerParamsViewModel;

public abstract class StateBinding extends ViewDataBinding {

    protected SpeakerParamsViewModel viewModel;

    protected StateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(SpeakerParamsViewModel viewModel);

  public SpeakerParamsViewModel getViewModel() {
    return viewModel;
  }
}
