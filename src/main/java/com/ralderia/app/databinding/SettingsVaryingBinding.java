/*
 * Declares the abstract binding for the varying-settings layout, which holds a
 * VaryingSettingsViewModel set by subclasses through setVaryingViewModel; getViewModel and
 * getVaryingViewModel both return the same mViewModel field.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.settings.varying.VaryingSettingsViewModel;

public abstract class SettingsVaryingBinding extends ViewDataBinding {
    protected VaryingSettingsViewModel mViewModel;

    protected SettingsVaryingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setVaryingViewModel(VaryingSettingsViewModel varyingViewModel);

  public VaryingSettingsViewModel getViewModel() {
    return mViewModel;
  }

  public VaryingSettingsViewModel getVaryingViewModel() {
    return mViewModel;
  }
}
