/*
 * Holds the VdCalibrationViewModel in mViewModel for a concrete binding that implements
 * setSimpleViewModel. Both getters return that same field, so either name reads what the setter
 * stored.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.parameters.xmax.VdCalibrationViewModel;

/**
 * Binding base of fragment_params_xmax: the VdCalibrationViewModel the subclass binds.
 */
public abstract class FragmentParamsXmaxBinding extends ViewDataBinding {

    protected VdCalibrationViewModel mViewModel;

    protected FragmentParamsXmaxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSimpleViewModel(VdCalibrationViewModel viewModel);

  /**
   * Same field as getSimpleViewModel below.
   */
  public VdCalibrationViewModel getViewModel() {
    return mViewModel;
  }

  public VdCalibrationViewModel getSimpleViewModel() {
    return mViewModel;
  }
}
