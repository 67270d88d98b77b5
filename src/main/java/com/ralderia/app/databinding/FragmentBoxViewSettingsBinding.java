/*
 * Keeps the BoxViewSettingsViewModel of a data-binding layout in a protected field that the
 * subclass reaches directly; setViewModel is left to the subclass, and getViewModel returns the
 * field as it stands, null before any assignment.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.box3d.settings.BoxViewSettingsViewModel;

/**
 * Binding base of fragment_box_view_settings: the BoxViewSettingsViewModel the subclass binds.
 */
public abstract class FragmentBoxViewSettingsBinding extends ViewDataBinding {
    protected BoxViewSettingsViewModel viewModel;

    protected FragmentBoxViewSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(BoxViewSettingsViewModel viewModel);

  public BoxViewSettingsViewModel getViewModel() {
    return viewModel;
  }
}
