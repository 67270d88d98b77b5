/*
 * Declares the abstract binding for a header layout that holds a ModeSettingsViewModel; subclasses
 * implement the setter, and the getter returns whatever they stored in the protected field.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.params.mms.ModeSettingsViewModel;

public abstract class HeaderBinding extends ViewDataBinding {
    protected ModeSettingsViewModel headerViewModel;

    protected HeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setHeaderViewModel(ModeSettingsViewModel headerViewModel);

  public ModeSettingsViewModel getHeaderViewModel() {
    return headerViewModel;
  }
}
