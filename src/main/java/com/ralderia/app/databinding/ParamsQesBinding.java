/*
 * Keeps the SpeakerEditorViewModel in the protected viewModel field, for a concrete binding to set
 * through setViewModel and read when binding. getViewModel returns whatever that setter last
 * stored.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.params.qes.SpeakerEditorViewModel;

/**
 * Binding base of fragment_params_qes: the SpeakerEditorViewModel the subclass binds.
 */
public abstract class ParamsQesBinding extends ViewDataBinding {

    protected SpeakerEditorViewModel viewModel;

    protected ParamsQesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(SpeakerEditorViewModel viewModel);

  public SpeakerEditorViewModel getViewModel() {
    return viewModel;
  }
}
