/*
 * Declares the abstract binding for a settings item layout holding a DriverViewModel; its only
 * declared accessor is a getter, so the protected field is filled by subclass code.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.main.driver.DriverViewModel;

public abstract class SettingsItemBinding extends ViewDataBinding {
    protected DriverViewModel itemViewModel;

    protected SettingsItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

  public DriverViewModel getItemViewModel() {
    return itemViewModel;
  }
}
