/*
 * Declares the setter for a TitleViewModel and keeps the model in the protected simpleViewModel
 * field. FragmentSolmeviaBinding writes that field in its setter and reads it when binding the
 * title and handling clicks.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.solmevia.TitleViewModel;

/**
 * Binding base of fragment_solmevia: the TitleViewModel the subclass binds.
 */
public abstract class FragmentSolmeViaBinding extends ViewDataBinding {
    protected TitleViewModel simpleViewModel;

    protected FragmentSolmeViaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSimpleViewModel(TitleViewModel simpleViewModel);

  public TitleViewModel getSimpleViewModel() {
    return simpleViewModel;
  }
}
