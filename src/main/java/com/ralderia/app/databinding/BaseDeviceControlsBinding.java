/*
 * Keeps the SideSettingsViewModel of a data-binding layout in a protected field that the subclass
 * reaches directly; setViewModel is left to the subclass, and getViewModel returns the field as it
 * stands, null before any assignment.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.box3d.side.SideSettingsViewModel;

/**
 * Binding base of fragment_side_info: the SideSettingsViewModel of one box side.
 */
public abstract class BaseDeviceControlsBinding extends ViewDataBinding {

    /**
     * Holds null until a subclass's setViewModel assigns it.
     */
    protected SideSettingsViewModel viewModel;

    protected BaseDeviceControlsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(SideSettingsViewModel viewModel);

  public SideSettingsViewModel getViewModel() {
    return viewModel;
  }
}
