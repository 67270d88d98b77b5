/*
 * Data-binding base with no exposed views, holding one bindable FsCalibrationViewModel in
 * vasCalibrationViewModel; a concrete subclass implements setSimpleViewModel, and
 * getVasCalibrationViewModel and getSimpleViewModel both return that same field, null until it is
 * assigned.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.parameters.vas.FsCalibrationViewModel;

public abstract class AbstractSimpleBinding extends ViewDataBinding {
    @Bindable
    protected FsCalibrationViewModel vasCalibrationViewModel;

    protected AbstractSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSimpleViewModel(@Nullable FsCalibrationViewModel SimpleViewModel);

  public FsCalibrationViewModel getVasCalibrationViewModel() {
    return vasCalibrationViewModel;
  }

  public FsCalibrationViewModel getSimpleViewModel() {
    return vasCalibrationViewModel;
  }
}
