/*
 * Keeps the AddVolumeEditViewModel of a data-binding layout in a protected field that the subclass
 * reaches directly; setViewModel is left to the subclass, and getViewModel returns the field as it
 * stands, null before any assignment.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.addvolumes.edit.AddVolumeEditViewModel;

/**
 * Binding base of fragment_add_volume: the AddVolumeEditViewModel the subclass binds.
 */
public abstract class AddVolumeBindingBase extends ViewDataBinding {

    /**
     * Holds null until a subclass's setViewModel assigns it.
     */
    protected AddVolumeEditViewModel mViewModel;

    protected AddVolumeBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(AddVolumeEditViewModel viewModel);

  public AddVolumeEditViewModel getViewModel() {
    return mViewModel;
  }
}
