/*
 * Keeps the BassViewModel of a data-binding layout in the protected bassModel field; setBassModel
 * is left to the subclass, and getBassModel returns the field as it stands, null before any
 * assignment.
 */
package com.ralderia.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ralderia.ui.main.equalizer.BassViewModel;

/**
 * Binding base of fragment_bass: the BassViewModel the subclass binds.
 */
public abstract class BassFragmentBinding extends ViewDataBinding {
    protected BassViewModel bassModel;

    protected BassFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBassModel(BassViewModel bassModel);

  public BassViewModel getBassModel() {
    return bassModel;
  }
}
